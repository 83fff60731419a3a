package com.lanrolio.livewallpapers.ads

import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.ActivityAdBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.utilite.openActivityFinish
import com.lanrolio.livewallpapers.views.DashBoardActivity

/**
 * Loads a portrait app open ad on creation and opens DashBoardActivity once the ad is dismissed or
 * fails to load or to show.
 */
class OpenAppActivity : BaseActivity<ActivityAdBinding>(ActivityAdBinding::inflate) {

    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private val LOG_TAG = "AppOpenManager"

    override fun getViewBinding(): ActivityAdBinding {
        return ActivityAdBinding.inflate(layoutInflater)
    }

    private fun fetchAd() {
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            override fun onAdLoaded(ad: AppOpenAd) {
                super.onAdLoaded(ad)
                appOpenAd = ad
                // The ad is shown as soon as it arrives.
                showAdAvailable()
            }

            /**
             * Called when an app open ad has failed to load.
             *
             * @param loadAdError the error.
             */
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // A failed load goes straight on, so the screen does not wait for an ad.
                moveForward()
            }
        }

        val request: AdRequest = getAdRequest()
        val appOpenId = getString(R.string.OpenApp)
        AppOpenAd.load(
            this, appOpenId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }

    /** Create request for app ads. */
    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    private fun moveForward() {
        openActivityFinish(DashBoardActivity::class.java)
    }

    /** Show ad if available. */
    private fun showAdAvailable() {

        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Navigation waits until the ad is closed.
                moveForward()
                Log.d(LOG_TAG, "onAdDismissedFullScreenContent")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent " + adError.cause)
                moveForward()
            }

            override fun onAdShowedFullScreenContent() {
                Log.d(LOG_TAG, "onAdShowedFullScreenContent")
            }
        }
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        // Does nothing while no ad has loaded.
        appOpenAd?.show(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, so a recreated activity starts a new load.
        fetchAd()

    }
}
