/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, read from the delivered extras: "from"
 * is the sender, "gcm.notification.title" and "gcm.notification.body" the notification's title and
 * body (a message with neither has no notification), and every other string extra not under "gcm."
 * or "google." is data.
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
            // Keys "message_type" and "collapse_key" are kept as data here, unlike Firebase Cloud
            // Messaging, which leaves them out of getData.
            if (value instanceof String && !key.equals("from")
                    && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        String title = extras.getString("gcm.notification.title");
        String body = extras.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    /** The notification part of a message. */
    public static final class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
