/*
 * Holds what each call to the asset module service needs: the app's package name, read once from
 * the context at construction, and a Connection that tracks the bound service. options builds a
 * fresh Bundle on every call, so a caller may add keys to it without affecting any other call.
 */
package app.assets;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Calls the asset module service for the app's package, through the service that connection
 * holds while it is bound.
 */
public final class AssetPackServiceClient {
    public static final core.Logger logger = new core.Logger("AssetPackServiceClient");

    public final String packageName;
    public final Connection connection = new Connection();

    public AssetPackServiceClient(Context context) {
        this.packageName = context.getPackageName();
    }

    /**
     * The options sent with every call: the protocol version of this client.
     */
    public static Bundle options() {
        Bundle options = new Bundle();
        options.putInt("playcore_version_code", core.AssetModuleServiceStub.version);
        return options;
    }

    /**
     * Holds the service while bound; null before and after.
     */
    public static final class Connection implements ServiceConnection {
        /**
         * Null until onServiceConnected runs and null again after onServiceDisconnected, so every
         * use must check it first.
         */
        public core.AssetModuleService service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = (core.AssetModuleService) AssetPackManager.instance.toAssetModuleService(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    }
}
