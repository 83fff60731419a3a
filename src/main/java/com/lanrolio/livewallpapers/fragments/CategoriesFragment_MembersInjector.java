package com.lanrolio.livewallpapers.fragments;

import app.databinding.TwoListBinding;

/**
 * Sets the binding field of a CategoriesFragment from the provider passed in.
 */
public final class CategoriesFragment_MembersInjector implements u5.a_2<CategoriesFragment> {
    private final m6.a_2<TwoListBinding> bindingProvider;

    public CategoriesFragment_MembersInjector(m6.a_2<TwoListBinding> provider) {
        this.bindingProvider = provider;
    }

    public static u5.a_2<CategoriesFragment> create(m6.a_2<TwoListBinding> provider) {
        return new CategoriesFragment_MembersInjector(provider);
    }

    /**
     * Asks the provider for a value on every call, so each injection gets whatever the provider
     * hands out then.
     */
    public void injectMembers(CategoriesFragment categoriesFragment) {
        injectBinding(categoriesFragment, this.bindingProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance; any earlier binding is
     * overwritten.
     */
    public static void injectBinding(CategoriesFragment categoriesFragment, TwoListBinding twoListBinding) {
        categoriesFragment.binding = twoListBinding;
    }
}
