/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package binding;

import dagger.internal.Provider;

public final class SingleArgBinding implements Provider {
    public final Provider source;
    public final int kind;

    public SingleArgBinding(Provider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("SingleArgBinding kind " + kind + " is not in this tree");
    }
}
