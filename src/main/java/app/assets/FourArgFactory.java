/*
 * A provider over four others whose get throws UnsupportedOperationException for every kind; the
 * four providers are only stored, and kind is read only for the message.
 */
package app.assets;

import dagger.internal.Provider;

/**
 * A node of the graph over four providers. The objects of both its kinds are parts of the
 * asset-delivery library that this tree doesn't hold.
 */
public final class FourArgFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public FourArgFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override // Provider
    public Object get() {
        throw new UnsupportedOperationException("FourArgFactory kind " + kind + " is not in this tree");
    }
}
