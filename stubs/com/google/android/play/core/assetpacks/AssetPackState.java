/*
 * Stand-in for the asset-delivery library's AssetPackState (the library is not served here):
 * app.assets.AssetPackStates only names it as the value type of its map.
 */
package com.google.android.play.core.assetpacks;

public abstract class AssetPackState {
}
