package com.lanrolio.livewallpapers

import android.app.Activity
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives screens as their host would: time passes, started screens are started. */
object Screens {

    /** Runs the main looper (and the app's background work) for about ms milliseconds. */
    fun settle(ms: Long) {
        repeat((ms / 50).toInt()) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Waits for the activity that `from` starts, and starts it as the host would. */
    fun next(from: Activity): Activity {
        repeat(400) {
            val intent = shadowOf(from).nextStartedActivity
            if (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                settle(1500)
                return activity
            }
            settle(50)
        }
        throw AssertionError("${from.javaClass.simpleName} started no screen")
    }
}
