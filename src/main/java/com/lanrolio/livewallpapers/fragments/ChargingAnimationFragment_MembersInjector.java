package com.lanrolio.livewallpapers.fragments;

import app.databinding.CategoryGridBinding;

/**
 * Fills the binding field of a ChargingAnimationFragment from the given provider.
 */
public final class ChargingAnimationFragment_MembersInjector implements u5.a_2<ChargingAnimationFragment> {
    private final m6.a_2<CategoryGridBinding> bindingProvider;

    public ChargingAnimationFragment_MembersInjector(m6.a_2<CategoryGridBinding> provider) {
        this.bindingProvider = provider;
    }

    public static u5.a_2<ChargingAnimationFragment> create(m6.a_2<CategoryGridBinding> provider) {
        return new ChargingAnimationFragment_MembersInjector(provider);
    }

    /**
     * The provider is queried once per call, not once per injector, so repeated injections may
     * receive different objects.
     */
    public void injectMembers(ChargingAnimationFragment chargingAnimationFragment) {
        injectBinding(chargingAnimationFragment, this.bindingProvider.get());
    }

    /**
     * Plain field assignment that replaces whatever binding the fragment already held.
     */
    public static void injectBinding(ChargingAnimationFragment chargingAnimationFragment, CategoryGridBinding categoryGridBinding) {
        chargingAnimationFragment.binding = categoryGridBinding;
    }
}
