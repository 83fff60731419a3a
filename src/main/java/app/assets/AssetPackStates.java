/*
 * Abstract snapshot mapping string keys to AssetPackState values, with one total size.
 */
package app.assets;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public abstract class AssetPackStates {
    public abstract Map<String, AssetPackState> getPackStates();

    public abstract long getTotalSize();
}
