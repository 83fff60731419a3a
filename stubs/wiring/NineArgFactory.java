/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package wiring;

import dagger.internal.Provider;

public final class NineArgFactory implements Provider {
    public final Provider[] providers;

    public NineArgFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, Provider eighth, Provider ninth) {
        this.providers = new Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("NineArgFactory is not in this tree");
    }
}
