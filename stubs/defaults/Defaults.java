/*
 * Stand-in for a wiring class of the asset-delivery library (not served here): PROVIDER's object
 * is a part of that library that this tree doesn't hold.
 */
package defaults;

import dagger.internal.Provider;

public final class Defaults implements Provider {
    public static final Defaults PROVIDER = new Defaults();

    private Defaults() {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("Defaults.PROVIDER is not in this tree");
    }
}
