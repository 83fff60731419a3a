/*
 * Stand-in for the asset-delivery library's remote call task: runs one call to the asset module
 * service; an exception it throws fails the task's source.
 */
package core;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource taskSource;

    protected RemoteTask(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (taskSource != null) {
                taskSource.trySetException(e);
            }
        }
    }
}
