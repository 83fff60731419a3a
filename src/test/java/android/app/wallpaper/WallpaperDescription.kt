/*
 * Only getCropHints is defined, and it always returns null, so any shadow code asking for crop
 * hints gets none.
 */
package android.app.wallpaper

/**
 * A host shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class
 * in its fields and methods, so under SDK 35 (android-all has no such class) WallpaperManager
 * can't even be initialised. Its presence lets the shadow load; on SDK 35 no description is ever
 * set, so none is made.
 */
class WallpaperDescription {
    fun getCropHints(): android.util.SparseArray<android.graphics.Rect>? = null
}
