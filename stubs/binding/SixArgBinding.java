/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package binding;

import dagger.internal.Provider;

public final class SixArgBinding implements Provider {
    public final Provider[] providers;

    public SixArgBinding(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth) {
        this.providers = new Provider[]{first, second, third, fourth, fifth, sixth};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("SixArgBinding is not in this tree");
    }
}
