/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, read from the delivered extras: "from"
 * is the sender, "gcm.notification.body" the notification's body (a message without it has no
 * notification), and every other string extra not under "gcm." or "google." is data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.equals("from")
                    && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String body = extras.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    /** The notification part of a message. */
    public static final class Notification {

        private final String body;

        private Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
