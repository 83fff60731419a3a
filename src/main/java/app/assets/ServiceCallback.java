/*
 * Base of the per-call callbacks. Each subclass supplies onResult, and all share this onError,
 * which logs the code and fails the task that the caller waits on.
 */
package app.assets;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes resultSource with the service's answer to one call; an error answer fails it with
 * the error code the service sent.
 */
abstract class ServiceCallback implements core.AssetModuleServiceCallback {
    public final AssetPackServiceClient client;
    public final TaskCompletionSource resultSource;

    ServiceCallback(AssetPackServiceClient client, TaskCompletionSource resultSource) {
        this.client = client;
        this.resultSource = resultSource;
    }

    @Override // core.AssetModuleServiceCallback
    public void onError(Bundle error) {
        // getInt gives 0 when the error Bundle has no such key.
        int errorCode = error.getInt("error_code");
        AssetPackServiceClient.logger.log(Log.ERROR, "onError(%d)", new Object[]{errorCode});
        resultSource.trySetException(new RuntimeException("Asset module service error " + errorCode));
    }
}
