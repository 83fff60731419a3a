package app.assets;

/**
 * A node of the graph over four providers. The objects of both its kinds are parts of the
 * asset-delivery library that this tree doesn't hold.
 */
public final class FourArgFactory implements core.Provider {
    public final core.Provider first;
    public final core.Provider second;
    public final core.Provider third;
    public final core.Provider fourth;
    public final int kind;

    public FourArgFactory(core.Provider first, core.Provider second, core.Provider third, core.Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override // core.Provider
    public Object get() {
        throw new UnsupportedOperationException("FourArgFactory kind " + kind + " is not in this tree");
    }
}
