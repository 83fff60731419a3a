/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is logged and saved in the app
 * preferences under the key "FCM". A received message posts a notification only if it carries a
 * notification payload, and tapping that notification opens MainActivity. showNotification uses a
 * notification channel on Android O and later, and the older builder before that. Each post uses
 * the current notificationID and then increments it, so notifications from one service instance
 * get distinct IDs.
 */
package com.lanrolio.livewallpapers.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.views.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * This is an instance field, so it goes back to 2 whenever the service object is recreated,
     * and a later notification can then reuse an ID and replace an older one.
     */
    private var notificationID = 2

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "From: ${remoteMessage.from}")

        Log.d(TAG, "Message data payload: " + remoteMessage.data)

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // Messages with only a data payload skip this block, so they are logged and never
            // shown.
            Log.d(TAG, "Message Notification Body: ${it.body}")
            // A notification without a body shows its title.
            showNotification(it.body ?: it.title.orEmpty())
        }
    }

    override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: $token")

        // Called on every token refresh, so the stored "FCM" value always holds the latest token
        // this service received.
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {

        Log.e(TAG, "sendRegistrationToServer token: $token")

        // A null token leaves any earlier saved value in place.
        token?.let {
            AppSharedPreferences.saveString(
                this,
                "FCM",
                it
            )
        }
    }

    private fun showNotification(message: String) {

        val intent = Intent(
            this,
            MainActivity::class.java
        )

        // Request code 0 with the same intent matches an existing PendingIntent, so every
        // notification shares one tap action.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */, intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Android O and above need a notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH

            // The channel is created again on each message, but Android applies vibration and
            // light settings only when the channel is first created.
            val channel = NotificationChannel(
                "com.lanrolio.livewallpapers",
                "Notification", importance
            )

            // The pattern waits 500 ms, vibrates 500 ms, pauses 500 ms and vibrates 500 ms, for
            // two seconds in all.
            val pattern = longArrayOf(500, 500, 500, 500)
            channel.vibrationPattern = pattern
            channel.enableVibration(true)
            channel.enableLights(true)

            val notifManager = getSystemService(NotificationManager::class.java)
            notifManager.createNotificationChannel(channel)

            // On this path the message is the content text; before Android O it becomes the title
            // instead.
            val notification = Notification.Builder(
                this,
                "com.lanrolio.livewallpapers"
            )
                .setContentText(message)
                .setSmallIcon(R.drawable.app_icon_notification)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)
                .build()
            // Dismisses the notification once the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

            notifManager.notify(notificationID, notification)
            notificationID++

        } else {

            // Before channels existed, priority and defaults are set on each notification rather
            // than on a channel.
            val notification = Notification.Builder(this)
                .setSmallIcon(R.drawable.app_icon_notification)
                .setContentTitle(message)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)
                .build()
            //Adding some default things to the notification like vibrate,light and sound
            notification.defaults = notification.defaults or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND
            //Flag to auto cancel the notification once it is clicked by the user
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationID, notification)
            notificationID++
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
