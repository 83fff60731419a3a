/*
 * Ends the call's task with whatever Parcelable the service's result holds under the descriptor
 * key, or null when the key is absent; errors go through ServiceCallback.onError.
 */
package app.assets;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes resultSource with the chunk's file descriptor that the service sent.
 */
public final class ChunkFileDescriptorCallback extends ServiceCallback {
    public ChunkFileDescriptorCallback(AssetPackServiceClient client, TaskCompletionSource resultSource) {
        super(client, resultSource);
    }

    @Override // core.AssetModuleServiceCallback
    public void onResult(Bundle result) {
        resultSource.trySetResult(result.getParcelable("chunk_file_descriptor"));
    }
}
