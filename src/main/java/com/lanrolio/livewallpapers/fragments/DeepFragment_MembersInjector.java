/*
 * Fills a DeepFragment's binding field with a FavoritesGridBinding from a Provider; injectMembers
 * fetches from the provider and delegates the assignment to the static injectBinding.
 */
package com.lanrolio.livewallpapers.fragments;

import app.databinding.FavoritesGridBinding;

public final class DeepFragment_MembersInjector implements dagger.MembersInjector<DeepFragment> {
    private final javax.inject.Provider<FavoritesGridBinding> bindingProvider;

    public DeepFragment_MembersInjector(javax.inject.Provider<FavoritesGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static dagger.MembersInjector<DeepFragment> create(javax.inject.Provider<FavoritesGridBinding> provider) {
        return new DeepFragment_MembersInjector(provider);
    }

    /**
     * Calls get() on each use, so injecting two fragments asks the provider twice; whether they
     * share one binding depends on that provider.
     */
    public void injectMembers(DeepFragment deepFragment) {
        injectBinding(deepFragment, this.bindingProvider.get());
    }

    public static void injectBinding(DeepFragment deepFragment, FavoritesGridBinding favoritesGridBinding) {
        deepFragment.binding = favoritesGridBinding;
    }
}
