package com.lanrolio.livewallpapers.fragments;

import app.databinding.HistoryGridBinding;

/**
 * Injects the binding field of a StaticFragment from the provider.
 */
public final class StaticFragment_MembersInjector implements u5.a_2<StaticFragment> {
    private final m6.a_2<HistoryGridBinding> bindingProvider;

    public StaticFragment_MembersInjector(m6.a_2<HistoryGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static u5.a_2<StaticFragment> create(m6.a_2<HistoryGridBinding> provider) {
        return new StaticFragment_MembersInjector(provider);
    }

    /**
     * Pulls from the provider on each call; this injector caches nothing.
     */
    public void injectMembers(StaticFragment staticFragment) {
        injectBinding(staticFragment, this.bindingProvider.get());
    }

    /**
     * Callable without an injector; overwrites any earlier binding.
     */
    public static void injectBinding(StaticFragment staticFragment, HistoryGridBinding historyGridBinding) {
        staticFragment.binding = historyGridBinding;
    }
}
