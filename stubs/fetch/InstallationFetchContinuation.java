/*
 * Stand-in for Firebase Remote Config's fetch step (not served here): once the installation id
 * and token are known, fetches the configs. There is no Remote Config backend here, so a fetch
 * that gets that far answers that the backend has no new configs.
 */
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class InstallationFetchContinuation implements Continuation<List<Task<?>>, Task<b_2.a_2>> {
    public final b_2 handler;
    public final Task<String> id;
    public final Task token;
    public final Date time;
    public final Map customHeaders;

    public InstallationFetchContinuation(b_2 handler, Task<String> id, Task token, Date time, Map customHeaders) {
        this.handler = handler;
        this.id = id;
        this.token = token;
        this.time = time;
        this.customHeaders = customHeaders;
    }

    @Override
    public Task<b_2.a_2> then(Task<List<Task<?>>> all) {
        if (!id.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation ID for fetch.", id.getException()));
        }
        if (!token.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("Firebase Installations failed to get installation auth token for fetch.", token.getException()));
        }
        // The time and customHeaders fields are never read here, unlike the Remote Config fetch,
        // which sends the custom headers with its request and uses the fetch time for its
        // metadata.
        return Tasks.forResult(new b_2.a_2(1, null, null));
    }
}
