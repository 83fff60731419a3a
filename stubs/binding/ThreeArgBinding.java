/*
 * Stand-in for a wiring class of the asset-delivery library (not served here). Kind 3 builds the
 * AssetPackServiceClient for the settings' context (first); the objects of the other kinds are
 * parts of that library that this tree doesn't hold.
 */
package binding;

import dagger.internal.Provider;

import app.assets.AssetPackServiceClient;
import app.assets.AssetPackSettings;

public final class ThreeArgBinding implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public ThreeArgBinding(Provider first, Provider second, Provider third, int kind) {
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
