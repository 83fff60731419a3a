/*
 * Stand-in for the Firebase installations API (not served here; the Firebase host hands it in):
 * the installation's id and auth token.
 */
package installations;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {
    Task<String> getId();

    Task getToken();
}
