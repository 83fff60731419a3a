/*
 * Places a bottom banner ad into a caller's FrameLayout from AppLovin MAX or AdMob, as either a
 * collapsible banner or a fixed one, and hides a loading placeholder once an ad loads or displays.
 * The collapsible and MAX paths build their views in an IO coroutine, and the AdMob path builds
 * them on the calling thread. All three attach the views to the layout through runOnUiThread. A
 * MAX load or display failure, and a collapsible load failure, fall through to showBannerAdmob.
 * trackAdImpression forwards MAX impression revenue to Firebase Analytics.
 */
package com.lanrolio.livewallpapers.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.utilite.isOnline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Banner {

    /**
     * Converts the available width from pixels to dp for an anchored adaptive size. Before layout,
     * the width is 0, so the full screen width is used instead. For example, 1080 px at density
     * 2.75 gives 392 dp after truncation.
     */
    private fun getAdSize(activity: Activity, layout: FrameLayout): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = layout.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    fun collapseBannerShow(
        context: Context,
        layout: FrameLayout,
        activity: Activity,
        loading: LinearLayout
    ) {
        // runCatching swallows any exception from building the view, so a failure leaves the
        // layout without a banner and without a fallback.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {

                if (!activity.isFinishing) {
                    val adRequest = AdRequest.Builder()
                        .addNetworkExtrasBundle(
                            AdMobAdapter::class.java,
                            Bundle().apply {
                                // This network extra asks AdMob for a collapsible banner anchored
                                // at the bottom.
                                putString("collapsible", "bottom")
                            }
                        ).build()

                    val adView = AdView(context)
                    // Forces software rendering for this ad view only.
                    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    val adSize = getAdSize(activity, layout)
                    adView.adSize = adSize
                    adView.adUnitId = context.getString(R.string.banner_collapsible_ad_unit_id)
                    // The view is added and loaded on the UI thread. The trailing argument is 0
                    // here and 1 in showBannerAdmob.
                    activity.runOnUiThread(AdBannerRunnable(layout, adView, adRequest, 0))
                    adView.adListener = CollapseAdListener(context, layout, activity, loading)
                }
            }
        }
    }

    fun showBannerAdmob(
        context: Context,
        layout: FrameLayout,
        activity: Activity,
        loading: LinearLayout
    ) {
        runCatching {

            // Because runCatching is inline, this return exits showBannerAdmob itself, so nothing
            // is shown when offline.
            if (!context.isOnline())
                return
            if (!activity.isFinishing) {
                // Runs on the caller's thread, which is the MAX listener thread when reached as a
                // fallback. It initializes the SDK on every call.
                MobileAds.initialize(context) {}
                val adView = AdView(context)
                adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // Requests the full screen width and a fixed height of 60 dp.
                val adSize = AdSize(AdSize.FULL_WIDTH, 60)
                adView.adSize = adSize
                adView.adUnitId = context.getString(R.string.admob_banner_ad_unit_id)
                val adRequest = AdRequest.Builder().build()
                activity.runOnUiThread(AdBannerRunnable(layout, adView, adRequest, 1))
                adView.adListener = AdmobAdListener(activity, loading)
            }

        }
    }

    fun showBannerMax(
        context: Context,
        layout: FrameLayout,
        activity: Activity,
        loading: LinearLayout
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {

                if (!activity.isFinishing) {
                    // The MAX ad unit id comes from a string resource, and the height comes from a
                    // dimension resource.
                    val adView = MaxAdView(context.getString(R.string.banner_ad_factory), context)
                    val dimen =
                        context.resources.getDimensionPixelSize(R.dimen._60sdp)
                    adView.layoutParams = FrameLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), dimen, Gravity.BOTTOM)
                    // The MAX view is added without clearing the layout, so it sits alongside any
                    // existing children.
                    activity.runOnUiThread {
                        layout.addView(adView)
                        adView.loadAd()
                    }
                    // The revenue listener is attached after the load has been posted to the UI
                    // thread.
                    adView.setRevenueListener(MaxRevenueListener(context, 0))
                    adView.setListener(MaxAdListener(activity, loading, context, layout))
                }

            }
        }
    }


    /**
     * Only the loaded event is handled, so an AdMob failure here leaves the placeholder visible.
     */
    private class AdmobAdListener(
        private val activity: Activity,
        private val loading: LinearLayout
    ) : AdListener() {

        override fun onAdLoaded() {
            super.onAdLoaded()
            activity.runOnUiThread(BannerLayoutRunnable(loading, 1))
        }
    }

    private class MaxAdListener(
        private val activity: Activity,
        private val loading: LinearLayout,
        private val context: Context,
        private val layout: FrameLayout
    ) : MaxAdViewAdListener {

        override fun onAdLoaded(ad: MaxAd?) {

        }

        /**
         * The placeholder is hidden on display rather than on load.
         */
        override fun onAdDisplayed(ad: MaxAd?) {
            activity.runOnUiThread(BannerLayoutRunnable(loading, 2))
        }

        override fun onAdHidden(ad: MaxAd?) {
        }

        override fun onAdClicked(ad: MaxAd?) {
        }

        /**
         * A load failure and a display failure both trigger the same AdMob fallback, using the
         * layout and placeholder captured at construction.
         */
        override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
            showBannerAdmob(context, layout, activity, loading)
        }

        override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
            showBannerAdmob(context, layout, activity, loading)
        }

        override fun onAdExpanded(ad: MaxAd?) {

        }

        override fun onAdCollapsed(ad: MaxAd?) {

        }
    }

    private class CollapseAdListener(
        private val context: Context,
        private val layout: FrameLayout,
        private val activity: Activity,
        private val loading: LinearLayout
    ) : AdListener() {

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            // A failed collapsible load falls back to an AdMob banner in the same layout, which
            // replaces the failed view and is not retried.
            showBannerAdmob(context, layout, activity, loading)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            // Passes 0, matching the value that collapseBannerShow uses for its AdBannerRunnable.
            activity.runOnUiThread(BannerLayoutRunnable(loading, 0))
        }
    }

    @JvmStatic
    fun addAndLoadCollapsibleAd(layout: FrameLayout, adView: AdView, adRequest: AdRequest) {
        layout.addView(adView)
        adView.loadAd(adRequest)
    }

    @JvmStatic
    fun addAndLoadAd(layout: FrameLayout, adView: AdView, adRequest: AdRequest) {
        // Clears the layout first, which drops a failed MAX view before the AdMob banner is added.
        layout.removeAllViews()
        layout.addView(adView)
        adView.loadAd(adRequest)
    }

    @JvmStatic
    fun hideCollapseLoading(loading: LinearLayout) {
        // Unlike the other two hide methods, this one keeps the placeholder's children and only
        // hides it.
        loading.visibility = View.GONE
    }

    @JvmStatic
    fun hideAdmobLoading(loading: LinearLayout) {
        loading.visibility = View.GONE
        loading.removeAllViews()
    }

    @JvmStatic
    fun hideMaxLoading(loading: LinearLayout) {
        loading.visibility = View.GONE
        loading.removeAllViews()
    }

    @JvmStatic
    fun trackAdImpression(context: Context, impressionData: MaxAd?) {
        // A null impression is ignored and nothing is logged.
        if (impressionData != null) {
            val impressionRevenue = impressionData
                .revenue // In USD (Ex: $0.001 = 0.001)
            val analytics = FirebaseAnalytics.getInstance(context)

            // The keys follow the ad_impression parameter names used by Firebase Analytics, with
            // the revenue as value and a fixed currency of USD.
            val bundle: Bundle? = Bundle().apply {
                putString("ad_platform", "appLovin")
                putString("ad_source", impressionData.networkName)
                putString("ad_format", impressionData.format.label)
                putString("ad_unit_name", impressionData.adUnitId)
                putDouble("value", impressionRevenue)
                putString("currency", "USD")
            }

            analytics.logEvent("ad_impression", bundle)

        }
    }
}
