/*
 * Stand-in for a continuation shared by several Firebase call sites (kind picks which): kind 22
 * turns the delivery of a message to the messaging service into the broadcast's result code.
 */
package callbacks;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskContinuation implements Continuation<Object, Integer> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Integer then(Task<Object> task) {
        if (kind != 22) {
            throw new UnsupportedOperationException("TaskContinuation kind " + kind + " is not in this tree");
        }
        return task.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }
}
