/*
 * Starts LockScreenActivity when a power-connected broadcast arrives and ignores every other
 * action it receives.
 */
package com.lanrolio.livewallpapers.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lanrolio.livewallpapers.views.LockScreenActivity

class MyBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_POWER_CONNECTED) {
            val lockScreenIntent = Intent(context, LockScreenActivity::class.java)
            // A receiver's context is not an activity and has no task of its own, so the new-task
            // flag is needed to start one.
            context.startActivity(lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
