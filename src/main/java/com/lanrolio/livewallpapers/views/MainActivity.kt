/*
 * Runs the splash screen: it hides the status bar, shows the app icon and asks the store for
 * update info before anything else starts. When the check succeeds, startup either continues
 * through initSDK or sends the user to the store. When the check fails, startup continues through
 * initSDK. initSDK fetches two API lists on a background coroutine and then posts a runnable to
 * the main thread, while the ad SDKs start alongside. The companion's static methods receive the
 * activity as an argument. startSplashAnimation fades the icon in and, when the fade ends, picks
 * the next screen from stored flags.
 */
package com.lanrolio.livewallpapers.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.databinding.IconFrameBinding as ActivityMainBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.ads.OpenAppActivity
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivityFinish
import com.lanrolio.livewallpapers.utilite.showLongToast
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.sendEvent("Splash_Screen")

        // insetsController exists only from API 30 (R), so older devices keep their status bar;
        // the ?. call skips a null controller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }
        Glide.with(this).load(Uri.parse("file:///android_asset/new_icon.webp")).into(binding.icon)

        val appUpdateManager = AppUpdateManagerFactory.create(this)

        // Task that delivers the store's update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Send the user to the store once the published build is three or more versions ahead.
        appUpdateInfoTask.addOnSuccessListener(MainActivitySdkCallback(this))

        // A second instance of the same callback class is attached for the failure case;
        // onUpdateCheckFailed below continues startup with initSDK whatever the error was.
        appUpdateInfoTask.addOnFailureListener(MainActivitySdkCallback(this))
    }

    /**
     * Called only from the two update-check handlers below. The API calls run one after the other
     * on Dispatchers.IO, and the runnable is posted only after both return; the ad SDK setup
     * further down starts at once without waiting for them.
     */
    private fun initSDK() {
        CoroutineScope(Dispatchers.IO).launch {
            ApiCalls.callDiscoverListApi()
            ApiCalls.callChargingAnimation()
            runOnUiThread(BaseActivityRunnable(this@MainActivity, 0))
        }

        // Initialize the ad SDKs
        MobileAds.initialize(this) {}

        // The mediation provider is set before initializeSdk so it is already in place when
        // initialization begins.
        AppLovinSdk.getInstance(this).mediationProvider = "max"
        AppLovinSdk.getInstance(this).initializeSdk(MainActivitySdkCallback(this))
    }

    /**
     * Posting through runOnUiThread lets this be called from any thread; onSplashReady below calls
     * it.
     */
    fun moveToNext(){
        runOnUiThread(BaseActivityRunnable(this, 1))
    }

    private fun moveToPlayStore() {
        showLongToast("Exciting update is here! please update")
        CoroutineScope(Dispatchers.IO).launch {
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // NO_HISTORY keeps the store page off the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(goToMarket)
                finish()
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    )
                )
                finish()
            }
        }
    }

    companion object {
        /** The store's update info: continue startup, or send the user to the store. */
        @JvmStatic
        fun onUpdateCheckResult(activity: MainActivity, updateInfo: AppUpdateInfo): Unit = with(activity) {
            // Example: an availableVersionCode of 58 gives 2, which is under 3, so startup
            // continues; 59 gives 3 and sends the user to the store.
            if (updateInfo.availableVersionCode() - 56 < 3) {
                initSDK()
            } else {
                moveToPlayStore()
            }
        }

        @JvmStatic
        fun onUpdateCheckFailed(activity: MainActivity, exception: Exception) {
            activity.initSDK()
        }

        @JvmStatic
        fun onAppLovinReady(activity: MainActivity, configuration: AppLovinSdkConfiguration) {
            MAXMediationRewardedAd.loadAd(activity)
        }

        /** Both API calls have returned: the splash moves on. */
        @JvmStatic
        fun onSplashReady(activity: MainActivity) {
            activity.moveToNext()
        }

        @JvmStatic
        fun startSplashAnimation(activity: MainActivity): Unit = with(activity) {
            val fadeInSharedElement: Animation = AlphaAnimation(0.0f, 1.0f)
            fadeInSharedElement.interpolator = DecelerateInterpolator()
            fadeInSharedElement.duration = 2000

            val transitionAnimationSet = AnimationSet(false)
            transitionAnimationSet.addAnimation(fadeInSharedElement)

            binding.icon.startAnimation(transitionAnimationSet)
            binding.icon.visibleOrGone(true)

            transitionAnimationSet.setAnimationListener(object :
                Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // The first run (agreement not yet accepted) goes to the agreement screen
                        if (!AppSharedPreferences.getBool(activity, Utility.isAgreement)) {
                            // isAppOpen is already set on the first run, so once the agreement is
                            // accepted, the next launch without a subscription shows the app-open
                            // screen.
                            AppSharedPreferences.setBool(activity, "isAppOpen", true)
                            activity.openActivityFinish(AgreementActivity::class.java)
                        // Returning users without a subscription go through the app-open ad screen first
                        } else if (!AppSharedPreferences.getBool(activity, "isSubscription") && AppSharedPreferences.getBool(activity, "isAppOpen")) {
                            activity.openActivityFinish(OpenAppActivity::class.java)
                        } else {
                            // Reached when a subscription is stored or isAppOpen is false; setting
                            // isAppOpen sends a later launch without a subscription to
                            // OpenAppActivity.
                            AppSharedPreferences.setBool(activity, "isAppOpen", true)
                            activity.openActivityFinish(DashBoardActivity::class.java)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }
}
