/*
 * Shows a subscription screen. On creation it logs an event, fades in the container, starts an
 * animation on a background coroutine, then attaches click listeners, each built from this
 * activity and a distinct index. The companion functions each take the activity and a clicked
 * view. They start a weekly or yearly subscription, open the policy or terms page, restore a
 * purchase, or leave the screen. Leaving, by back press or closeScreen, goes through moveBack,
 * whose result depends on the "from" extra in the launching intent.
 */
package com.lanrolio.livewallpapers.views

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.LottieSplashBinding as ActivitySubsciptionBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivityFinish
import com.lanrolio.livewallpapers.utilite.openLink
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SubscriptionActivity :
    BaseActivity<ActivitySubsciptionBinding>(ActivitySubsciptionBinding::inflate) {
    /**
     * Reads the "from" extra on each call. "fromSplash" opens the dashboard through
     * openActivityFinish, while any other value, or no extra at all, just finishes this activity.
     */
    private fun moveBack() {
        when (intent?.getStringExtra("from")) {
            "fromSplash" -> {
                openActivityFinish(DashBoardActivity::class.java)
            }

            else -> {
                finish()
            }
        }
    }

    /**
     * Routes the system back press through the same path as closeScreen, so a screen opened from
     * the splash leads to the dashboard instead of simply closing.
     */
    override fun onBackPressed() {
        moveBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.sendEvent("Subscription_Screen")
        binding.container.startAnimation(
            AnimationUtils.loadAnimation(this, R.anim.fade_in1)
        )
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching swallows any exception from these view calls, so the coroutine ends
            // quietly instead of failing.
            runCatching {
                // isForceDarkAllowed exists only from API 29 (Q), so older devices skip it and
                // only play the animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.animationView.isForceDarkAllowed = false // Disabling the dark mode
                }
                binding.animationView.playAnimation()
            }
        }

        binding.actionButton.setOnClickListener(SubscriptionClickListener(this, 0))

        binding.container.setOnClickListener(SubscriptionClickListener(this, 1))

        binding.termsLinkTextView.setOnClickListener(SubscriptionClickListener(this, 3))

        binding.restoreTextView.setOnClickListener(SubscriptionClickListener(this, 4))

        binding.privacyLinkTextView.setOnClickListener(SubscriptionClickListener(this, 2))

        binding.backTextView.setOnClickListener(SubscriptionClickListener(this, 5))
    }

    override fun getViewBinding(): ActivitySubsciptionBinding =
        ActivitySubsciptionBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun subscribeWeekly(activity: SubscriptionActivity, view: View): Unit = with(activity) {
            // The button is disabled before subscribe runs, and the timer starts only after
            // subscribe returns. It is re-enabled about one second later, so a call taking 2 s
            // keeps it off for roughly 3 s.
            binding.actionButton.isEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                subscribe("go_premium_weekly")
                // Create a timer to re-enable the button after loading
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask.run executes on the Timer's own thread, so the view change is
                        // posted to the UI thread.
                        runOnUiThread {
                            binding.actionButton.isEnabled = true
                        }
                    }
                }, 1000) // 1000 milliseconds (1 seconds) delay
            }
        }

        @JvmStatic
        fun subscribeYearly(activity: SubscriptionActivity, view: View): Unit = with(activity) {
            // Follows the same steps as subscribeWeekly but disables and later re-enables the
            // container view rather than the action button.
            binding.container.isEnabled = false
            CoroutineScope(Dispatchers.IO).launch {
                subscribe("go_premium_yearly")
                // Create a timer to re-enable the button after loading
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            binding.container.isEnabled = true
                        }
                    }
                }, 1000) // 1000 milliseconds (1 seconds) delay
            }
        }

        @JvmStatic
        fun openPrivacyPolicy(activity: SubscriptionActivity, view: View): Unit = with(activity) {
            openLink("http://apps.example/wallpapers/privacy-policy.html")
        }

        @JvmStatic
        fun openTermsAndConditions(activity: SubscriptionActivity, view: View): Unit = with(activity) {
            openLink("http://apps.example/wallpapers/terms-and-conditions.html")
        }

        @JvmStatic
        fun restorePurchase(activity: SubscriptionActivity, view: View): Unit = with(activity) {
            // checkPurchase runs inside an IO coroutine, so the click handler returns at once.
            CoroutineScope(Dispatchers.IO).launch {
                checkPurchase()
            }
        }

        @JvmStatic
        fun closeScreen(activity: SubscriptionActivity, view: View): Unit = with(activity) {
            moveBack()
        }
    }
}
