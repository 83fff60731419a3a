/*
 * Stand-in for the asset-delivery library's interface to the Play Store's asset module service
 * (not here): the three calls that app.assets sends, each answered through a callback.
 */
package core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AssetModuleService extends IInterface {
    String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, AssetModuleServiceCallback callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, AssetModuleServiceCallback callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle module, Bundle options, AssetModuleServiceCallback callback) throws RemoteException;
}
