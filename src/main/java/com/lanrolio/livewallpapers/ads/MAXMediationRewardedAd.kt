/*
 * Holds one process-wide AppLovin MAX rewarded ad and exposes a load-then-show flow. loadAd must
 * run first: it creates the instance, attaches a listener that tracks load state and retries on
 * failure, and starts loading. showAd acts only when the ad reports isReady, then replaces that
 * listener with one that forwards display, failure, completion and dismissal events to the
 * caller's RewardedAdListener. recordAdImpression separately logs an ad_impression event to
 * Firebase Analytics.
 */
package com.lanrolio.livewallpapers.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R

/**
 * The object keeps a reference to an ad created with an Activity, which this annotation silences
 * lint about.
 */
@SuppressLint("StaticFieldLeak")
object MAXMediationRewardedAd {
    /**
     * This reference is shared by loadAd and showAd. It is set to null when a shown ad is hidden,
     * after which showAd does nothing until loadAd runs again.
     */
    private var rewardedAd: MaxRewardedAd? = null

    /**
     * Set true on load and false on load failure; showAd checks isReady instead of this flag.
     */
    var isRewardedLoaded = false
    fun loadAd(context: Context){
        // The context must be an Activity or null, because the cast throws for any other Context.
        rewardedAd = MaxRewardedAd.getInstance(
            /* adUnitId = */ context.getString(R.string.applovin_rewarded),
            /* activity = */ context as Activity?
        )
        rewardedAd?.setListener(object: MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                isRewardedLoaded = true
            }

            override fun onAdDisplayed(ad: MaxAd?) {
            }

            override fun onAdHidden(ad: MaxAd?) {
            }

            override fun onAdClicked(ad: MaxAd?) {
            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError) {
                // Each failure immediately asks the same instance to load again.
                isRewardedLoaded = false
                rewardedAd?.loadAd()
            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            }

            override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
            }

            override fun onRewardedVideoStarted(ad: MaxAd?) {
            }

            override fun onRewardedVideoCompleted(ad: MaxAd?) {
            }
        })
        rewardedAd?.loadAd()
    }

    fun showAd(context: Context, listener: RewardedAdListener) {
        // When the ad is not ready, the method returns without calling any listener method, so
        // callers get no callback at all.
        if (rewardedAd?.isReady == true) {
            rewardedAd?.showAd()
            rewardedAd?.setRevenueListener(MaxRevenueListener(context, 1))
            // This replaces the load-time listener, so later loads no longer update
            // isRewardedLoaded.
            rewardedAd?.setListener(object : MaxRewardedAdListener {
                override fun onRewardedVideoStarted(ad: MaxAd?) = Unit

                override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
                }

                // The reward is granted when the video completes; onUserRewarded above is left
                // empty.
                override fun onRewardedVideoCompleted(ad: MaxAd?) {
                    listener.onRewardedAdEarned(ad)
                }

                override fun onAdLoaded(ad: MaxAd?) = Unit

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) = Unit

                override fun onAdDisplayed(ad: MaxAd?) {
                    listener.onRewardedAdDisplayed()
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError) {
                    // A display failure starts a reload on the same instance before the caller is
                    // notified.
                    rewardedAd?.loadAd()
                    listener.onRewardedAdFailedToShow(error)
                }

                override fun onAdHidden(ad: MaxAd) {
                    rewardedAd = null
                    // Dismissal is reported only after the reference is cleared, so a caller that
                    // reacts by calling showAd finds no ad.
                    listener.onRewardedAdDismissed()
                }

                override fun onAdClicked(ad: MaxAd?) = Unit
            })

        }
    }

    /**
     * From this object, only the displayed, failed-to-show, dismissed and earned methods are ever
     * called.
     */
    interface RewardedAdListener {
        fun onRewardedAdLoaded(ad: MaxAd)
        fun onRewardedAdFailedToLoad(error: MaxError)
        fun onRewardedAdDisplayed()
        fun onRewardedAdFailedToShow(error: MaxError)
        fun onRewardedAdDismissed()
        fun onRewardedAdEarned(ad: MaxAd?)
    }

    @JvmStatic
    fun recordAdImpression(context: Context, ad: MaxAd?) {
        // Report the ad's revenue to Firebase as an ad impression
        ad?.let {
            val revenue = it.revenue

            val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

            val params = Bundle().apply {
                putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
                putString(FirebaseAnalytics.Param.AD_SOURCE, it.networkName)
                putString(FirebaseAnalytics.Param.AD_FORMAT, it.format.label)
                putString(FirebaseAnalytics.Param.AD_UNIT_NAME, it.adUnitId)
                putDouble(FirebaseAnalytics.Param.VALUE, revenue)
                // The currency is fixed as USD and is paired with the MaxAd revenue value put
                // under VALUE.
                putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            }
            firebaseAnalytics.logEvent("ad_impression", params)
        }
    }
}
