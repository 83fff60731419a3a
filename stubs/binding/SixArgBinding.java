/*
 * Stand-in for a wiring class of the asset-delivery library (not served here); its object is a
 * part of that library that this tree doesn't hold.
 */
package binding;

public final class SixArgBinding implements core.Provider {
    public final core.Provider[] providers;

    public SixArgBinding(core.Provider first, core.Provider second, core.Provider third, core.Provider fourth, core.Provider fifth, core.Provider sixth) {
        this.providers = new core.Provider[]{first, second, third, fourth, fifth, sixth};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("SixArgBinding is not in this tree");
    }
}
