/*
 * Runs one remote call to the asset module service about a single chunk, identified by session id,
 * module name, slice id and chunk number. The type field picks the call: 0 reports that the chunk
 * was transferred, and any other value asks for the chunk's file descriptor. Both paths send the
 * client's package name and the same four-key Bundle, and hand resultSource to a callback of their
 * own kind instead of completing it here.
 */
package app.assets;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChunkTransferTask extends core.RemoteTask {
    /**
     * Only 0 is special-cased; every other value takes the default branch.
     */
    public final int type;
    public final int chunkNumber;
    public final AssetPackServiceClient client;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final TaskCompletionSource resultSource;

    public ChunkTransferTask(AssetPackServiceClient client, TaskCompletionSource taskSource, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource resultSource, int type) {
        super(taskSource);
        this.type = type;
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.resultSource = resultSource;
    }

    @Override // core.RemoteTask
    public final void execute() {
        switch (this.type) {
            case 0:
                try {
                    // The service is read from the client's connection when execute runs, not at
                    // construction.
                    core.AssetModuleService service = this.client.connection.service;
                    String packageName = this.client.packageName;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    service.notifyChunkTransferred(packageName, bundle, AssetPackServiceClient.options(), new ChunkTransferredCallback(this.client, this.resultSource));
                    return;
                } catch (RemoteException e) {
                    // This branch only logs the RemoteException; unlike the default branch it does
                    // not touch resultSource.
                    AssetPackServiceClient.logger.logError(e, "notifyChunkTransferred");
                    return;
                }
            default:
                try {
                    core.AssetModuleService service = this.client.connection.service;
                    String packageName = this.client.packageName;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    service.getChunkFileDescriptor(packageName, bundle, AssetPackServiceClient.options(), new ChunkFileDescriptorCallback(this.client, this.resultSource));
                    return;
                } catch (RemoteException e) {
                    AssetPackServiceClient.logger.log(Log.ERROR, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.moduleName, this.sliceId, this.chunkNumber, this.sessionId});
                    // The RemoteException is wrapped and set on resultSource, so whoever listens
                    // on it sees the failure.
                    this.resultSource.setException(new RuntimeException(e));
                    return;
                }
        }
    }
}
