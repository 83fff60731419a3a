/*
 * Injects a SearchGridBinding into a LiveFragment's binding field; create() and the constructor
 * store a Provider, and injectMembers resolves it and passes the result to injectBinding.
 */
package com.lanrolio.livewallpapers.fragments;

import app.databinding.SearchGridBinding;

public final class LiveFragment_MembersInjector implements dagger.MembersInjector<LiveFragment> {
    private final javax.inject.Provider<SearchGridBinding> bindingProvider;

    public LiveFragment_MembersInjector(javax.inject.Provider<SearchGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static dagger.MembersInjector<LiveFragment> create(javax.inject.Provider<SearchGridBinding> provider) {
        return new LiveFragment_MembersInjector(provider);
    }

    public void injectMembers(LiveFragment liveFragment) {
        injectBinding(liveFragment, this.bindingProvider.get());
    }

    /**
     * Assigns without a null check, so the fragment gets exactly what was passed, including null.
     */
    public static void injectBinding(LiveFragment liveFragment, SearchGridBinding searchGridBinding) {
        liveFragment.binding = searchGridBinding;
    }
}
