/*
 * Loads a native ad from the ad unit named by the Native string resource and shows it inside a
 * caller-supplied FrameLayout. showNativeAdvancedAd starts the load, the loader callback hands the
 * ad to onNativeAdLoaded, and that method inflates a layout and passes it to adViewInitializer to
 * fill the asset views. The object holds one shared currentNativeAd for every call, so each newly
 * shown ad destroys the one shown before it, whatever frame it was in.
 */
package com.lanrolio.livewallpapers.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import com.lanrolio.livewallpapers.utilite.isOnline
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.utilite.visibleOrInvisible

object NativeAd {

    // The ad currently on screen; destroyed when a newer one replaces it.
    private var currentNativeAd: com.google.android.gms.ads.nativead.NativeAd? = null

    private fun adViewInitializer(
        ad: com.google.android.gms.ads.nativead.NativeAd, adView: NativeAdView, withMedia: Boolean
    ) {
        // Any missing view or failed cast is swallowed here, and then setNativeAd is never
        // reached.
        runCatching {
            if (withMedia) {
                adView.mediaView = adView.findViewById<MediaView>(R.id.adMedia)
            }
            adView.headlineView = adView.findViewById(R.id.adHeadline)
            adView.callToActionView = adView.findViewById(R.id.adCallToAction)
            adView.iconView = adView.findViewById(R.id.adIcon)
            adView.bodyView = adView.findViewById(R.id.adBody)

            (adView.headlineView as TextView).text = ad.headline
            // A missing body turns invisible so it keeps its layout space, while a missing icon
            // turns gone and collapses.
            if (ad.body == null) {
                adView.bodyView?.visibleOrInvisible(false)
            } else {
                adView.bodyView?.visibleOrGone(true)
                (adView.bodyView as TextView).text = ad.body
            }
            if (ad.callToAction == null) {
                adView.callToActionView?.visibleOrInvisible(false)
            } else {
                adView.callToActionView?.visibleOrGone(true)
                (adView.callToActionView as Button).text = ad.callToAction
            }
            if (ad.icon == null) {
                adView.iconView?.visibleOrGone(false)
            } else {
                (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
                adView.iconView?.visibleOrGone(true)
            }
            // This runs last so the SDK registers the asset views already assigned above.
            adView.setNativeAd(ad)
        }
    }

    private fun onNativeAdLoaded(
        activity: Activity,
        withMedia: Boolean,
        adFrame: FrameLayout,
        nativeAd: com.google.android.gms.ads.nativead.NativeAd
    ) {
        // The ad arrives asynchronously, so the activity may already be leaving; the ad is
        // destroyed rather than attached to a dying window.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            nativeAd.destroy()
            return
        }
        // The previous ad is released before the reference is overwritten, so only one ad is held
        // at a time.
        currentNativeAd?.destroy()
        currentNativeAd = nativeAd
        activity.runOnUiThread {
            // withMedia picks the layout and also decides whether adViewInitializer assigns the
            // media view.
            val adView = if (withMedia) {
                activity.layoutInflater.inflate(R.layout.ad_unified_media, null) as NativeAdView
            } else {
                activity.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            }
            adViewInitializer(nativeAd, adView, withMedia)
            // Clearing first keeps the frame at a single ad view when this runs more than once.
            adFrame.removeAllViews()
            adFrame.addView(adView)
        }
    }

    @SuppressLint("InflateParams")
    fun showNativeAdvancedAd(
        activity: Activity,
        context: Context,
        adFrame: FrameLayout,
        withMedia: Boolean
    ) {
        // The early returns exit showNativeAdvancedAd itself, because runCatching is inline;
        // exceptions from building or loading are dropped.
        runCatching {
            if (activity.isFinishing) {
                return
            }
            if (!context.isOnline()) {
                return
            }
            val builder = AdLoader.Builder(activity, context.getString(R.string.Native))
            builder.forNativeAd { nativeAd ->
                onNativeAdLoaded(activity, withMedia, adFrame, nativeAd)
            }
            val adOptions = NativeAdOptions.Builder().build()
            builder.withNativeAdOptions(adOptions)
            // Load failures are ignored, so the frame keeps whatever it already showed.
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }).build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }
}
