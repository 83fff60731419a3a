package com.lanrolio.livewallpapers

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import org.junit.Assert.assertTrue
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

    /** Waits for the intent of the screen that `from` starts, without starting it. */
    fun started(from: Activity): Intent {
        repeat(100) {
            shadowOf(from).nextStartedActivity?.let { return it }
            settle(50)
        }
        throw AssertionError("${from.javaClass.simpleName} started no screen")
    }

    /** Runs the ad screen that `from` opened for a result, and hands its result back to `from`. */
    fun throughAd(from: Activity): Activity {
        val ad = next(from)
        shadowOf(from).receiveResult(ad.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        settle(500)
        return ad
    }

    /** Subscribes through the purchase flow, which the store stand-in answers "already owned". */
    fun subscribe(activity: BaseActivity<*>) {
        BillingClient.setTestResponse(BillingResponseCode.ITEM_ALREADY_OWNED)
        try {
            activity.subscribe("go_premium_weekly")
            settle(1000)
        } finally {
            BillingClient.setTestResponse(BillingResponseCode.USER_CANCELED)
        }
        assertTrue(AppSharedPreferences.getBool(activity, "isSubscription"))
    }
}
