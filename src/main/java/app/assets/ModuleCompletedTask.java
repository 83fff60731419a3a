/*
 * Tells the asset module service that a module finished within a session; the Bundle carries only
 * the session id and module name. The pack version is not sent: it is passed, with the session id
 * and module name, to the callback that gets the reply along with resultSource. A RemoteException
 * is logged and nothing more is done.
 */
package app.assets;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleCompletedTask extends core.RemoteTask {
    public final int sessionId;
    public final int packVersion;
    public final String moduleName;
    public final AssetPackServiceClient client;
    public final TaskCompletionSource resultSource;

    public ModuleCompletedTask(AssetPackServiceClient client, TaskCompletionSource taskSource, int sessionId, String moduleName, TaskCompletionSource resultSource, int packVersion) {
        super(taskSource);
        this.client = client;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.resultSource = resultSource;
        this.packVersion = packVersion;
    }

    @Override // core.RemoteTask
    public final void execute() {
        try {
            core.AssetModuleService service = this.client.connection.service;
            String packageName = this.client.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            service.notifyModuleCompleted(packageName, bundle, AssetPackServiceClient.options(), new ModuleCompletedCallback(this.client, this.resultSource, this.sessionId, this.moduleName, this.packVersion));
        } catch (RemoteException e) {
            AssetPackServiceClient.logger.logError(e, "notifyModuleCompleted");
        }
    }
}
