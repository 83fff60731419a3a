/*
 * Stand-in for Firebase messaging's request deduplicator (not served here): b holds the request
 * running for each key, which is removed once it completes.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class y_2 {
    public final Map<String, Task<?>> b = new HashMap<>();
}
