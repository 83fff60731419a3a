/*
 * An immutable AssetPackDetails whose getters return exactly the three values given to the
 * constructor; name and errorMessage may be null, and status is passed through unchecked.
 */
package app.assets;

import androidx.annotation.Nullable;

public final class AssetPackDetailsValue extends AssetPackDetails {
    private final int status;
    @Nullable
    private final String name;
    @Nullable
    private final String errorMessage;

    public AssetPackDetailsValue(int status, @Nullable String name, @Nullable String errorMessage) {
        this.status = status;
        this.name = name;
        this.errorMessage = errorMessage;
    }

    @Nullable
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Nullable
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getStatus() {
        return status;
    }
}
