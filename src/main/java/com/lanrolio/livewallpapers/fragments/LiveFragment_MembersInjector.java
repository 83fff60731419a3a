package com.lanrolio.livewallpapers.fragments;

import app.databinding.SearchGridBinding;

/**
 * Injects the binding field of a LiveFragment from the provider.
 */
public final class LiveFragment_MembersInjector implements u5.a_2<LiveFragment> {
    private final m6.a_2<SearchGridBinding> bindingProvider;

    public LiveFragment_MembersInjector(m6.a_2<SearchGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static u5.a_2<LiveFragment> create(m6.a_2<SearchGridBinding> provider) {
        return new LiveFragment_MembersInjector(provider);
    }

    /**
     * Each call pulls a new value from the provider; nothing is cached here.
     */
    public void injectMembers(LiveFragment liveFragment) {
        injectBinding(liveFragment, this.bindingProvider.get());
    }

    /**
     * Usable without an instance; replaces any binding already set.
     */
    public static void injectBinding(LiveFragment liveFragment, SearchGridBinding searchGridBinding) {
        liveFragment.binding = searchGridBinding;
    }
}
