/*
 * Stand-in for a wiring class of the asset-delivery library (not served here). Kind 3 builds the
 * AssetPackServiceClient for the settings' context (first); the objects of the other kinds are
 * parts of that library that this tree doesn't hold.
 */
package binding;

import app.assets.AssetPackServiceClient;
import app.assets.AssetPackSettings;

public final class ThreeArgBinding implements core.Provider {
    public final core.Provider first;
    public final core.Provider second;
    public final core.Provider third;
    public final int kind;

    public ThreeArgBinding(core.Provider first, core.Provider second, core.Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3) {
            return new AssetPackServiceClient(((AssetPackSettings) first.get()).context);
        }
        throw new UnsupportedOperationException("ThreeArgBinding kind " + kind + " is not in this tree");
    }
}
