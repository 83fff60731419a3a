/*
 * Helpers that let Robolectric tests move through the app's screens in order. settle advances the
 * main looper in 50 ms steps while real time also passes, and settleUntil repeats that until a
 * condition holds. started and next catch the intent an activity fires and build the activity it
 * names. throughAd and subscribe build on next and settle for the ad screen and the purchase flow,
 * and installBrowser registers a handler so http(s) view intents resolve. Tests call next after
 * the action that starts a screen, because it only reads the queue of started activities.
 */
package com.lanrolio.livewallpapers

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives screens as their host would: time passes, started screens are started. */
object Screens {

    /** Runs the main looper (and the app's background work) for about ms milliseconds. */
    fun settle(ms: Long) {
        // Each 50 ms of looper time is paired with a 25 ms real sleep, so work on real background
        // threads can finish and post back. settle(1000) runs 20 rounds, about half a second of
        // wall time; values under 50 do nothing, and any remainder over a multiple of 50 is
        // dropped.
        repeat((ms / 50).toInt()) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Settles until done() holds (at most about ms milliseconds); true when it does. */
    fun settleUntil(ms: Long = 8000, done: () -> Boolean): Boolean {
        repeat((ms / 100).toInt()) {
            // Checks before each 100 ms step, so a condition that already holds returns without
            // settling; the final check covers the last step.
            if (done()) return true
            settle(100)
        }
        return done()
    }

    /** Waits for the next intent that `from` starts. */
    fun started(from: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so each call consumes one start; the
        // lambda stores it before testing for null.
        settleUntil(20000) { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        // After about 20 s of looper time with nothing started, the test fails with the source
        // screen's name.
        return intent ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    /** Waits for the activity that `from` starts, and starts it as the host would. */
    fun next(from: Activity): Activity {
        val intent = started(from)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        settle(1500)
        return activity
    }

    /** Installs a browser, so that the app's http(s) links find an app that opens them. */
    fun installBrowser() {
        // The component only has to be registered with a VIEW filter for both schemes for intent
        // resolution to find it.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packageManager.addActivityIfNotPresent(browser)
        packageManager.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** Runs the ad screen that `from` opened for a result, and hands its result back to `from`. */
    fun throughAd(from: Activity): Activity {
        val ad = next(from)
        // Robolectric does not deliver an activity's result by itself. The ad's result code and
        // data are therefore passed to from's onActivityResult by hand, matched by the intent that
        // started the ad.
        shadowOf(from).receiveResult(ad.intent, shadowOf(ad).resultCode, shadowOf(ad).resultIntent)
        settle(500)
        return ad
    }

    /** Subscribes through the purchase flow, which the store stand-in answers "already owned". */
    fun subscribe(activity: BaseActivity<*>) {
        // The response is put back to USER_CANCELED in finally even if subscribe throws, so later
        // tests start from a cancelled purchase.
        BillingClient.setTestResponse(BillingResponseCode.ITEM_ALREADY_OWNED)
        try {
            activity.subscribe("go_premium_weekly")
            settle(1000)
        } finally {
            BillingClient.setTestResponse(BillingResponseCode.USER_CANCELED)
        }
        // The flow must have stored the subscription flag in shared preferences.
        assertTrue(AppSharedPreferences.getBool(activity, "isSubscription"))
    }
}
