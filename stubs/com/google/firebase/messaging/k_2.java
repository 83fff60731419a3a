/*
 * Stand-in for Firebase messaging's broadcast processor (not served here): a(context, intent)
 * delivers a message intent to the app's messaging service; c is the lock of that delivery.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class k_2 {
    public static final Object c = new Object();

    private k_2() {
    }

    /** Completes once the service is started with the intent; fails when no service takes it. */
    public static Task<Object> a(Context context, Intent intent) {
        synchronized (c) {
            Intent message = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            if (context.startService(message) == null) {
                return Tasks.forException(new IllegalStateException("no messaging service takes " + intent.getAction()));
            }
            return Tasks.forResult(null);
        }
    }
}
