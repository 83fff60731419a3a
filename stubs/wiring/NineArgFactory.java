/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package wiring;

public final class NineArgFactory implements core.Provider {
    public final core.Provider[] providers;

    public NineArgFactory(core.Provider first, core.Provider second, core.Provider third, core.Provider fourth, core.Provider fifth, core.Provider sixth, core.Provider seventh, core.Provider eighth, core.Provider ninth) {
        this.providers = new core.Provider[]{first, second, third, fourth, fifth, sixth, seventh, eighth, ninth};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("NineArgFactory is not in this tree");
    }
}
