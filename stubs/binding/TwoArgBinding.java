/*
 * Stand-in for a wiring class of the asset-delivery library (not served here). Kind 2 builds the
 * AssetPackStorage from the settings (first) and the packs' root directory (second); the objects
 * of the other kinds are parts of that library that this tree doesn't hold.
 */
package binding;

import dagger.internal.Provider;

import java.io.File;

import app.assets.AssetPackSettings;
import app.assets.AssetPackStorage;

public final class TwoArgBinding implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public TwoArgBinding(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2) {
            return new AssetPackStorage((AssetPackSettings) first.get(), (File) second.get());
        }
        throw new UnsupportedOperationException("TwoArgBinding kind " + kind + " is not in this tree");
    }
}
