/*
 * Stand-in for the asset-delivery library's internal binder converter: turns the binder of the
 * bound asset module service into the interface calls go through.
 */
package core;

import android.os.IBinder;

public interface SyncListener {
    Object toAssetModuleService(IBinder binder);
}
