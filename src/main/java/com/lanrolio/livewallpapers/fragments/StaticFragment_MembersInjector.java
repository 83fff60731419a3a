/*
 * Writes a HistoryGridBinding from a Provider into a StaticFragment's binding field, with
 * injectMembers resolving the provider and injectBinding doing the assignment.
 */
package com.lanrolio.livewallpapers.fragments;

import app.databinding.HistoryGridBinding;

public final class StaticFragment_MembersInjector implements dagger.MembersInjector<StaticFragment> {
    private final javax.inject.Provider<HistoryGridBinding> bindingProvider;

    public StaticFragment_MembersInjector(javax.inject.Provider<HistoryGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static dagger.MembersInjector<StaticFragment> create(javax.inject.Provider<HistoryGridBinding> provider) {
        return new StaticFragment_MembersInjector(provider);
    }

    public void injectMembers(StaticFragment staticFragment) {
        injectBinding(staticFragment, this.bindingProvider.get());
    }

    /**
     * Public and static so a caller holding a binding can set it directly, bypassing the provider.
     */
    public static void injectBinding(StaticFragment staticFragment, HistoryGridBinding historyGridBinding) {
        staticFragment.binding = historyGridBinding;
    }
}
