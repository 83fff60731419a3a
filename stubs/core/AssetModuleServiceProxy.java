/*
 * Stand-in for the asset-delivery library's binder proxy: sends each call to the remote asset
 * module service as a one-way transaction (package name, bundles, callback binder); the service
 * answers by transacting on that callback binder (1 result, 2 error, each with a bundle).
 */
package core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AssetModuleServiceProxy implements AssetModuleService {
    private final IBinder remote;

    public AssetModuleServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, AssetModuleServiceCallback callback) throws RemoteException {
        send(1, packageName, chunk, options, callback);
    }

    @Override
    public void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, AssetModuleServiceCallback callback) throws RemoteException {
        send(2, packageName, chunk, options, callback);
    }

    @Override
    public void notifyModuleCompleted(String packageName, Bundle module, Bundle options, AssetModuleServiceCallback callback) throws RemoteException {
        send(3, packageName, module, options, callback);
    }

    private void send(int code, String packageName, Bundle request, Bundle options, AssetModuleServiceCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            data.writeBundle(request);
            data.writeBundle(options);
            data.writeStrongBinder(new CallbackBinder(callback));
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    private static final class CallbackBinder extends Binder {
        private final AssetModuleServiceCallback callback;

        CallbackBinder(AssetModuleServiceCallback callback) {
            this.callback = callback;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == 1) {
                callback.onResult(data.readBundle(getClass().getClassLoader()));
            } else if (code == 2) {
                callback.onError(data.readBundle(getClass().getClassLoader()));
            } else {
                return false;
            }
            return true;
        }
    }
}
