/*
 * Supplies a ChargingAnimationFragment with its CategoryGridBinding: injectMembers pulls one
 * instance from the stored Provider and hands it to injectBinding, which writes the fragment's
 * binding field.
 */
package com.lanrolio.livewallpapers.fragments;

import app.databinding.CategoryGridBinding;

public final class ChargingAnimationFragment_MembersInjector implements dagger.MembersInjector<ChargingAnimationFragment> {
    private final javax.inject.Provider<CategoryGridBinding> bindingProvider;

    /**
     * The provider is kept rather than resolved here, so get() runs once per injected fragment.
     */
    public ChargingAnimationFragment_MembersInjector(javax.inject.Provider<CategoryGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static dagger.MembersInjector<ChargingAnimationFragment> create(javax.inject.Provider<CategoryGridBinding> provider) {
        return new ChargingAnimationFragment_MembersInjector(provider);
    }

    public void injectMembers(ChargingAnimationFragment chargingAnimationFragment) {
        injectBinding(chargingAnimationFragment, this.bindingProvider.get());
    }

    /**
     * Can be called without an injector instance; the value is stored as given, with no null
     * check.
     */
    public static void injectBinding(ChargingAnimationFragment chargingAnimationFragment, CategoryGridBinding categoryGridBinding) {
        chargingAnimationFragment.binding = categoryGridBinding;
    }
}
