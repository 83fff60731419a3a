/*
 * Binds a list of Wallpaper items into RecyclerView rows of two kinds: items with viewType 1
 * become native-ad cards, and other items become wallpaper thumbnail cards with a premium badge.
 * Wallpaper rows load their thumbnail through Utility.loadImageWithGlide. A thumbnail click opens
 * the activity's set-wallpaper dialog, and a badge click opens SubscriptionActivity. Ad rows
 * request an ad only while the item's adFlag is false. On a load failure, or two seconds after an
 * impression, the listener re-enables scrolling, hides the activity's ad loader and sets adFlag to
 * true, so later binds of that row skip the request. The adapter keeps a single NativeAd in
 * currentNativeAd and destroys it when a newer ad replaces it.
 */
package com.lanrolio.livewallpapers.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.a.p_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.customclasses.CustomImageView
import com.lanrolio.livewallpapers.pojoclasses.Wallpaper
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.utilite.visibleOrInvisible
import com.lanrolio.livewallpapers.views.StaticWallpaperCardActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * context serves Glide, the ad loader and the dialog, while activity serves lifecycle checks,
 * ad-view inflation and navigation. When arrayList is null, counts are 0 and position lookups
 * return null.
 */
class StaticWallpaperCardRecyclerAdapter(
    private val context: StaticWallpaperCardActivity?,
    val arrayList: ArrayList<Wallpaper?>?,
    private val activity: Activity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds one ad for the whole adapter, even if several ad rows exist, so each newly loaded ad
     * destroys the previous one.
     */
    private var currentNativeAd: NativeAd? = null

    /**
     * Registers every asset view on adView and fills in the ad's text before binding. The headline
     * and body must be TextViews and the call to action a Button, or the casts throw. A missing
     * body or call to action is passed to visibleOrInvisible(false), while a missing icon goes to
     * visibleOrGone(false).
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd?, adView: NativeAdView
    ) {
        val mediaView: MediaView? = adView.findViewById(R.id.media_view)
        // Asset views have to be registered before setNativeAd so the SDK can render into them and
        // track clicks on them.
        adView.mediaView = mediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        (adView.headlineView as TextView).text = nativeAd?.headline
        if (nativeAd?.body == null) {
            adView.bodyView?.visibleOrInvisible(false)
        } else {
            adView.bodyView?.visibleOrGone(true)
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd?.callToAction == null) {
            adView.callToActionView?.visibleOrInvisible(false)
        } else {
            adView.callToActionView?.visibleOrGone(true)
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd?.icon == null) {
            adView.iconView?.visibleOrGone(false)
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibleOrGone(true)
        }


        // Associate the native ad view with the native ad object.
        if (nativeAd != null) {
            // This runs last, after all assets are set. With a null ad the view is filled but
            // never bound.
            adView.setNativeAd(nativeAd)
        }
    }

    /**
     * If context is null, the builder is null and every later ?. call is skipped, so no request is
     * made for this row.
     */
    @SuppressLint("InflateParams")
    private fun showNativeAdvancedAd(frameLayout: FrameLayout, position: Int) {
        val builder: AdLoader.Builder? = if (context != null) {
            AdLoader.Builder(context, context.getString(R.string.admob_native_id))
        } else {
            null
        }
        // The load callback is built from this adapter and the target frameLayout.
        builder?.forNativeAd(p_2(this, frameLayout, 16))
        val adOptions =
            NativeAdOptions.Builder().build()

        builder?.withNativeAdOptions(adOptions)

        val adLoader: AdLoader? = builder?.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // This local activity shadows the adapter's activity field. The cast assumes
                // context is non-null.
                val activity = (context as StaticWallpaperCardActivity)
                activity.enableScroll(true)
                activity.hideAdLoader()
                // Setting adFlag to true stops onBindViewHolder from requesting another ad for
                // this position.
                val model: Wallpaper? = arrayList?.get(position)
                model?.adFlag = true
            }

            override fun onAdImpression() {
                super.onAdImpression()

                // The total is 2000 ms with 1000 ms ticks. Because onTick is empty, only onFinish
                // matters, and it runs about two seconds after the impression.
                val timer = object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    override fun onFinish() {
                        val activity = (context as StaticWallpaperCardActivity)
                        activity.enableScroll(true)
                        activity.hideAdLoader()
                        val model: Wallpaper? = arrayList?.get(position)
                        model?.adFlag = true
                    }
                }
                timer.start()
            }
        })?.build()
        adLoader?.loadAd(AdRequest.Builder().build())
    }

    /**
     * JvmStatic makes this callable as a static method, and with(adapter) gives access to the
     * adapter's private members.
     */
    companion object {
        /** A native ad for the ad card in frameLayout has loaded. */
        @JvmStatic
        fun onNativeAdLoaded(adapter: StaticWallpaperCardRecyclerAdapter, frameLayout: FrameLayout, nativeAd: NativeAd) = with(adapter) {
            // Drop the ad if the activity is going away.
            if (activity?.isDestroyed == true || activity?.isFinishing == true || activity?.isChangingConfigurations == true) {
                // An ad that arrives while the activity is finishing, destroyed or changing
                // configuration is released instead of shown.
                nativeAd.destroy()
                return@with
            }
            // Destroy the previous ad before replacing it.
            currentNativeAd?.destroy()
            currentNativeAd = nativeAd
            // The view is inflated without a parent so it can be added to frameLayout once
            // removeAllViews clears the older ad view.
            val adView = activity?.layoutInflater?.inflate(
                R.layout.ad_unified, null
            ) as NativeAdView
            populateUnifiedNativeAdView(nativeAd, adView)
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentObject = arrayList?.get(position)
        // A null list or null item maps to type 0, which is a wallpaper row.
        return currentObject?.viewType ?: 0
    }

    override fun getItemCount(): Int {
        return arrayList?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Only 1 produces an ad card, and every other type gets a wallpaper holder.
        // onBindViewHolder, however, fills only types 0 and 1.
        return if (viewType == 1) {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_native_ad_card_list, parent, false)
            NativeViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_static_wallpaper_card_row, parent, false)
            ViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = arrayList?.get(position)
        if (model?.viewType == 0) {
            // A failed cast or load error is logged, and the row is left partly bound.
            try {
                val viewHolder = holder as ViewHolder
                context?.let {
                    Utility.loadImageWithGlide(
                        it,
                        model?.thumb_path,
                        viewHolder.imageView,
                        viewHolder.animation,
                        viewHolder.percentage
                    )
                }
                viewHolder.imageView.setOnClickListener {
                    (context as StaticWallpaperCardActivity).showSetWallpaperDialog()
                }
                // Subscribers never see the badge. For everyone else it shows unless is_premium is
                // 0, so 1 shows it and a null model also shows it.
                if (context != null && AppSharedPreferences.getBool(context, "isSubscription")) {
                    viewHolder.subscription.visibleOrGone(false)
                } else {
                    if (model?.is_premium == 0) {
                        viewHolder.subscription.visibleOrGone(false)
                    } else {
                        viewHolder.subscription.visibleOrGone(true)
                    }
                }
                viewHolder.subscription.setOnClickListener {
                    activity?.openActivity(SubscriptionActivity::class.java)
                }
            } catch (e: Exception) {
                Log.e("Error", e.message.toString())
            }
        } else if (model?.viewType == 1) {

            val nativeHolder = holder as NativeViewHolder

            // A null adFlag, meaning no item, is not false, so no ad is requested.
            CoroutineScope(Dispatchers.Main).launch {
                val adFlag = getAdFlag(position)
                if (adFlag == false) {
                    showNativeAdvancedAd(
                        nativeHolder.frame, position
                    )
                }
            }
        }

    }

    /**
     * frame is the container that receives the inflated NativeAdView.
     */
    class NativeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val frame: FrameLayout = itemView.findViewById(R.id.nativeAd)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: CustomImageView = itemView.findViewById(R.id.imageView)
        val subscription: CardView = itemView.findViewById(R.id.subscription)
        val animation: ProgressBar = itemView.findViewById(R.id.animation)
        val percentage: TextView = itemView.findViewById(R.id.percentage)
    }

    fun insertNewItem(item: Wallpaper) {
        // The item is appended at the end. With 5 items, insertIndex is 5 and the notified range
        // is (5, 1). A null list gives index 0 with a count of 0.
        val insertIndex: Int = arrayList?.size ?: 0
        arrayList?.add(insertIndex, item)
        // Exactly one item is appended when the list exists.
        notifyItemRangeInserted(insertIndex, if (arrayList != null) 1 else 0)
    }

    fun getSize(): Int {
        return arrayList?.size ?: 0
    }

    /**
     * These lookups return null when the list or the item is null. A position outside the list
     * still throws from ArrayList.get.
     */
    fun isPremium(position: Int): Int? {
        val model = arrayList?.get(position)
        return model?.is_premium
    }

    fun getPath(position: Int): String? {
        val model = arrayList?.get(position)
        return model?.file_path
    }

    /**
     * The result is null for a missing item, which onBindViewHolder treats as "do not load".
     */
    fun getAdFlag(position: Int): Boolean? {
        val model = arrayList?.get(position)
        return model?.adFlag
    }
}
