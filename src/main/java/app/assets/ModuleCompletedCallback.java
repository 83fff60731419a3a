/*
 * Answers the service's module-completion call. On a result it logs the module name, session id
 * and pack version at INFO, then completes the task with null. The three fields serve only that
 * log line.
 */
package app.assets;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes resultSource once the service took the module's completion, logging the pack version
 * it was completed at.
 */
public final class ModuleCompletedCallback extends ServiceCallback {
    public final int sessionId;
    public final String moduleName;
    public final int packVersion;

    public ModuleCompletedCallback(AssetPackServiceClient client, TaskCompletionSource resultSource, int sessionId, String moduleName, int packVersion) {
        super(client, resultSource);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.packVersion = packVersion;
    }

    @Override // core.AssetModuleServiceCallback
    public void onResult(Bundle result) {
        AssetPackServiceClient.logger.log(Log.INFO, "onNotifyModuleCompleted(%s, session=%d, version=%d)", new Object[]{moduleName, sessionId, packVersion});
        // The log line is written first, so it appears even when the task was already complete and
        // trySetResult does nothing.
        resultSource.trySetResult(null);
    }
}
