/*
 * Completes the call's task with null as soon as the service answers; the result Bundle is not
 * read, and errors go through ServiceCallback.onError.
 */
package app.assets;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkTransferredCallback extends ServiceCallback {
    public ChunkTransferredCallback(AssetPackServiceClient client, TaskCompletionSource resultSource) {
        super(client, resultSource);
    }

    @Override // core.AssetModuleServiceCallback
    public void onResult(Bundle result) {
        resultSource.trySetResult(null);
    }
}
