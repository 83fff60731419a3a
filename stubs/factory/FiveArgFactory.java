/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package factory;

import dagger.internal.Provider;

public final class FiveArgFactory implements Provider {
    public final Provider[] providers;
    public final int kind;

    public FiveArgFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, int kind) {
        this.providers = new Provider[]{first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("FiveArgFactory kind " + kind + " is not in this tree");
    }
}
