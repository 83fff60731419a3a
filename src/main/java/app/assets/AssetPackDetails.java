/*
 * Abstract read-only view of a pack's name, status and error message; the name and message may be
 * null.
 */
package app.assets;

import androidx.annotation.Nullable;

public abstract class AssetPackDetails {
    public static final int NO_ERROR = 0;

    static {
        new AssetPackDetailsValue(1, null, null);
    }

    @Nullable
    public abstract String getErrorMessage();

    @Nullable
    public abstract String getName();

    public abstract int getStatus();
}
