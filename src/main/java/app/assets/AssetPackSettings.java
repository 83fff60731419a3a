/*
 * Keeps a long-lived context for the asset pack code and reads the installed app's version code
 * from the package manager.
 */
package app.assets;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What an asset pack component is built for: the app's context. It is also the source of the
 * app's version, against which stored packs are checked.
 */
public final class AssetPackSettings {
    public final Context context;

    public AssetPackSettings(Context context) {
        // Prefers the application context, and falls back to the given one only when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The installed app's version code; -1 if the package can't be read.
     */
    public int getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AssetPackClient.logger.logError(e, "getVersion");
            return -1;
        }
    }
}
