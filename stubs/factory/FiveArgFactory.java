/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package factory;

public final class FiveArgFactory implements core.Provider {
    public final core.Provider[] providers;
    public final int kind;

    public FiveArgFactory(core.Provider first, core.Provider second, core.Provider third, core.Provider fourth, core.Provider fifth, int kind) {
        this.providers = new core.Provider[]{first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("FiveArgFactory kind " + kind + " is not in this tree");
    }
}
