/*
 * Runs as a foreground service that posts a charging-animation notification and, while alive,
 * keeps a MyBroadcastReceiver registered for battery, power, phone-state and boot actions.
 * onCreate builds the notification first, so startForeground is called before the receiver is
 * registered. onDestroy unregisters the same receiver instance held in the receiver field. Tapping
 * the notification opens MainActivity, and the service offers no binding.
 */
package com.lanrolio.livewallpapers.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.telephony.TelephonyManager

import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.views.MainActivity

class Services : Service() {
    val notificationChannelId = "com.lanrolio.livewallpapers"
    val channelName = "Notification"
    var notification: Notification? = null
    /**
     * Set in addBroadcastReceiver and read in onDestroy; it stays null until onCreate has run.
     */
    var receiver: MyBroadcastReceiver? = null

    private fun addBroadcastReceiver() {
        receiver = MyBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_BATTERY_LOW)
        filter.addAction(Intent.ACTION_POWER_CONNECTED)
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        filter.addAction(Intent.ACTION_BOOT_COMPLETED)
        registerReceiver(receiver, filter)
    }

    private fun initNotification() {
        // Removes any foreground notification already shown (true drops it) before a new one is
        // built and posted.
        stopForeground(true)

        // Request code 0 with the immutable flag; recent Android versions require a PendingIntent
        // to state its mutability.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        val icon: Int = R.drawable.player_start_bg
        // Notification channels exist from Android O onward, so there the builder takes a channel
        // id and importance comes from the channel; older versions set priority on the
        // notification itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationChannelId, channelName, NotificationManager.IMPORTANCE_HIGH
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)

            val builder = Notification.Builder(this, notificationChannelId)
            builder.setContentText("Charging Animation")
                .setSmallIcon(icon)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)

            notification = builder.build()
            // Both branches post with id 1 and then promote the service with the same id, so the
            // foreground call replaces the same notification instead of adding a second.
            manager.notify(1, notification)
            startForeground(1, notification)
        } else {
            notification = Notification.Builder(this)
                .setSmallIcon(icon)
                .setContentTitle("Charging Animation")
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentIntent(pendingIntent)
                .build()

            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(1, notification)
            startForeground(1, notification)
        }
    }


    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        initNotification()
        addBroadcastReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Asks the system to restart the service after it is killed and deliver the last intent
        // again.
        return START_REDELIVER_INTENT
    }

}
