/*
 * Sets the TwoListBinding field of a CategoriesFragment from a Provider, following Dagger's
 * MembersInjector contract: injectMembers resolves the provider and injectBinding does the
 * assignment.
 */
package com.lanrolio.livewallpapers.fragments;

import app.databinding.TwoListBinding;

public final class CategoriesFragment_MembersInjector implements dagger.MembersInjector<CategoriesFragment> {
    /**
     * Queried once per injectMembers call, so each injected fragment receives whatever the
     * provider returns at that moment.
     */
    private final javax.inject.Provider<TwoListBinding> bindingProvider;

    public CategoriesFragment_MembersInjector(javax.inject.Provider<TwoListBinding> provider) {
        this.bindingProvider = provider;
    }

    public static dagger.MembersInjector<CategoriesFragment> create(javax.inject.Provider<TwoListBinding> provider) {
        return new CategoriesFragment_MembersInjector(provider);
    }

    public void injectMembers(CategoriesFragment categoriesFragment) {
        injectBinding(categoriesFragment, this.bindingProvider.get());
    }

    /**
     * Static so a binding can be assigned directly without a provider; it writes the fragment's
     * binding field, which therefore cannot be private.
     */
    public static void injectBinding(CategoriesFragment categoriesFragment, TwoListBinding twoListBinding) {
        categoriesFragment.binding = twoListBinding;
    }
}
