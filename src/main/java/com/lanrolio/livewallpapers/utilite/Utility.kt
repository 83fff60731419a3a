/*
 * Holds shared-preference key names, screen-origin tags and small helpers used across the app.
 * loadImageWithGlide registers a download-progress listener for the URL with
 * ProgressAppGlideModule before it starts the Glide request. The percentage label then updates
 * while the file loads, and the label and spinner are both hidden once the request succeeds or
 * fails. showNoInternetDialog posts to the UI thread and builds the offline dialog there, and the
 * dialog's button dismisses it. The analytics, memory and byte-formatting helpers are independent
 * and keep no state.
 */
package com.lanrolio.livewallpapers.utilite

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import com.lanrolio.livewallpapers.customclasses.ProgressAppGlideModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.CharacterIterator
import java.text.StringCharacterIterator

object Utility {
    //SharePreference

    const val ANIMATION_URL = "ANIMATION_URL"
    const val FCM = "FCM"
    const val isAgreement = "isAgreement"
    const val isShownRating = "isShownRating"
    const val isSubscription = "isSubscription"
    const val isAutoOn = "isAutoOn"
    const val isAppOpen = "isAppOpen"
    const val languageKey = "languageKey"
    const val languageByNameKey = "languageByNameKey"
    const val isWallpaperChanged = "isWallpaperChanged"

    const val fromSplash = "fromSplash"
    const val fromDiscover = "fromDiscover"
    const val fromCatalog = "fromCatalog"
    const val fromSetting = "fromSetting"

    //Asset address
    const val assetAddress = "file:///android_asset/"

    /**
     * Does nothing when activity is null, and runCatching swallows any exception thrown while the
     * request is set up.
     */
    fun loadImageWithGlide(
        activity: Activity?, animationUrl: String?, imageView: ImageView, animation: ProgressBar,
        percentage: TextView
    ) {
        if (activity != null) {
            runCatching {
                if (animationUrl != null) {
                    ProgressAppGlideModule.expect(animationUrl, object : ProgressAppGlideModule.UIonProgressListener {

                        override fun getGranularityPercentage(): Float {
                            return 1f
                        }

                        override fun onProgress(bytesRead: Long, expectedLength: Long) {
                            // Gives the percent as a whole number. For example, 250,000 of
                            // 1,000,000 bytes gives 100*250000/1000000 = 25, shown as "25%".
                            // Multiplying before dividing keeps the integer division from cutting
                            // every partial value down to 0.
                            val percent = "${100 * bytesRead / expectedLength}%"
                            // The text change is posted with runOnUiThread, so the view is touched
                            // on the UI thread whatever thread reports progress.
                            activity.runOnUiThread(Runnable {
                                percentage.text = percent
                            })
                        }
                    })
                }

                val requestOptions = RequestOptions()
                // Keeps the image untransformed and at its source size. It is decoded as RGB_565,
                // which uses 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha.
                requestOptions.dontTransform()
                    .format(DecodeFormat.PREFER_RGB_565)
                    .override(Target.SIZE_ORIGINAL)

                // DiskCacheStrategy.ALL caches both the downloaded data and the decoded resource
                // on disk.
                Glide.with(activity).load(Uri.parse(animationUrl)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(requestOptions).listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean
                        ): Boolean {
                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            imageView.setImageResource(R.drawable.ic_no_video)

                            animation.visibleOrGone(false)
                            percentage.visibleOrGone(false)
                            // Returning true keeps Glide from replacing the fallback icon with
                            // its own error drawable, of which there is none.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // CENTER_CROP fills the view, unlike the CENTER_INSIDE used for the
                            // fallback icon. Returning false below lets Glide put the resource
                            // into imageView itself.
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            animation.visibleOrGone(false)
                            percentage.visibleOrGone(false)
                            return false
                        }

                    }).into(imageView)
            }
        }
    }

    /**
     * Silently does nothing for a null context.
     */
    private fun showOfflineDialog(context: Context?) {
        if (context != null) {
            val dialog = Dialog(context)
            // The title feature must be requested before setContentView. The transparent window
            // background lets the layout's own shape show through.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Being cancelable lets the back press close the dialog as well as btnClose.
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.layout_offline_dialog)

            val btnClose = dialog.findViewById<AppCompatButton>(R.id.btnClose)
            btnClose.setOnClickListener { onDialogButtonClick(dialog, it) }
            dialog.show()
        }
    }

    private fun onDialogButtonClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    //send the event to Firebase
    fun sendEvent(event: String) {
        // Analytics failures are swallowed, so logging an event never throws into the caller.
        runCatching {
            val fireBaseAnalytics = Firebase.analytics
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "")
            fireBaseAnalytics.logEvent(event, bundle)
        }
    }

    fun freeMemory() {
        // Runs in a new IO-dispatcher coroutine and returns at once. The returned Job is
        // discarded, and the gc calls only ask the runtime to collect.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                System.runFinalization()
                Runtime.getRuntime().gc()
                System.gc()
            }
        }
    }

    /**
     * Formats a byte count with steps of 1000: each loop pass divides by 1000 and moves to the
     * next prefix. For example, 1,500,000 meets the 999,950 test once, becomes 1500 with prefix M,
     * and prints 1500/1000.0 as "1.5 MB". A value of 1500 skips the loop and prints "1.5 kB".
     * String.format uses the default locale, so the decimal separator can vary.
     */
    fun humanReadableByteCountBin(bytes: Long): String {
        var value = bytes
        if (-1000 < value && value < 1000) {
            return "$value B"
        }
        val ci: CharacterIterator = StringCharacterIterator("kMGTPE")
        // The 999,950 bound moves up a prefix before the printed value could round to "1000.0". So
        // 999,950 becomes 999 and prints "1.0 MB" rather than "1000.0 kB".
        while (value <= -999950 || value >= 999950) {
            value /= 1000
            ci.next()
        }
        return String.format("%.1f %cB", value / 1000.0, ci.current())
    }

    //show no internet message
    fun showNoInternetDialog(context: Context?, activity: Activity?) {
        // The activity is needed only to reach the UI thread. The dialog itself is built from
        // context, so a null context shows nothing.
        if (activity != null) {
            runCatching {
                activity.runOnUiThread {
                    showOfflineDialog(context)
                }
            }
        }
    }

}
