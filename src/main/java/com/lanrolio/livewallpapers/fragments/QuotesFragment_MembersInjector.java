/*
 * Gives a QuotesFragment its DownloadsGridBinding: the Provider held by the injector is queried in
 * injectMembers and the result written by injectBinding.
 */
package com.lanrolio.livewallpapers.fragments;

import app.databinding.DownloadsGridBinding;

public final class QuotesFragment_MembersInjector implements dagger.MembersInjector<QuotesFragment> {
    private final javax.inject.Provider<DownloadsGridBinding> bindingProvider;

    public QuotesFragment_MembersInjector(javax.inject.Provider<DownloadsGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static dagger.MembersInjector<QuotesFragment> create(javax.inject.Provider<DownloadsGridBinding> provider) {
        return new QuotesFragment_MembersInjector(provider);
    }

    /**
     * Each call resolves the provider anew and overwrites any binding already set on the fragment.
     */
    public void injectMembers(QuotesFragment quotesFragment) {
        injectBinding(quotesFragment, this.bindingProvider.get());
    }

    public static void injectBinding(QuotesFragment quotesFragment, DownloadsGridBinding downloadsGridBinding) {
        quotesFragment.binding = downloadsGridBinding;
    }
}
