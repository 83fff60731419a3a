/*
 * Previews a video wallpaper and leads the user to applying it, depending on subscription and
 * premium status. The file path and premium flag come from the launching intent, and the video
 * plays looped and fitted inside its view. The main button then chooses one of three routes: apply
 * at once, show an interstitial screen first, or offer a bottom sheet with a rewarded ad or a
 * subscription. Every applying route ends in moveToEngine, usually after resetWallpaper clears the
 * current wallpaper, and both of these run on IO coroutines. The companion functions take the
 * activity as a parameter and run inside with(activity), which lets them reach its private
 * members.
 */
package com.lanrolio.livewallpapers.views

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.media.MediaPlayer
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.VideoItemBinding as ActivityLiveWallpaperPreviewBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.ads.InterstitialActivity
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.engine.MovieLiveWallpaperService
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.setIndeterminateTintCompat
import com.lanrolio.livewallpapers.utilite.showLongToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveWallPaperPreviewActivity :
    BaseActivity<ActivityLiveWallpaperPreviewBinding>(ActivityLiveWallpaperPreviewBinding::inflate) {
    /**
     * Created in getIntentData and shown while a rewarded ad is pending; the safe calls make show
     * and dismiss do nothing while it is still null.
     */
    var loadingDialog: IndeterminateProgressDialog? = null
    private var path = ""
    /**
     * A value of 1 puts the wallpaper behind the rewarded-ad or subscription choice for users
     * without a subscription; the default 0 applies when the extra is absent.
     */
    private var isPremium = 0

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * activity is started; only a RESULT_OK from the interstitial screen leads to applying the
     * wallpaper.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            moveToEngine()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.sendEvent("LivePreview_Screen")
        getIntentData()
    }

    private fun getIntentData() {
        loadingDialog = IndeterminateProgressDialog(this)
        path = intent.getStringExtra("file_path").toString()
        isPremium = intent.getIntExtra("is_premium", 0)
        setUI()
    }


    private fun initVideoView() {
        // Any exception while starting playback or attaching listeners shows a toast and closes
        // the screen instead of leaving a broken preview.
        runCatching {
            binding.videoView.playUrl(path)
            binding.videoView.progressBar.setIndeterminateTintCompat(
                ContextCompat.getColor(this, R.color.blue)
            )
            binding.videoView.setMpPreparedListener(MediaPreparedListener(this, 1))

        }.onFailure {
            showLongToast("Something went wrong. Try again!")
            finish()
        }
    }

    private fun setUI() {
        initVideoView()
        binding.button.setOnClickListener(LiveWallPaperPreviewClickListener(this, 0))
        binding.imageView.setOnClickListener(LiveWallPaperPreviewClickListener(this, 1))
    }

    @SuppressLint("InflateParams")
    private fun rewardedDialog() {
        binding.button.isEnabled = true
        val dialog = BottomSheetDialog(this)
        val view: View = layoutInflater.inflate(R.layout.bottom_sheet, null)
        dialog.setContentView(view)
        val adsBtn: AppCompatButton = view.findViewById(R.id.adsBtn)
        val subsBtn: AppCompatButton = view.findViewById(R.id.subBtn)
        dialog.show()
        adsBtn.setOnClickListener(LiveWallPaperBottomSheetClickListener(dialog, this, 0))
        subsBtn.setOnClickListener(LiveWallPaperBottomSheetClickListener(dialog, this, 1))
    }

    /**
     * Re-enables the button, then hands the path to MovieLiveWallpaperService on an IO coroutine;
     * the scope is not tied to the activity, and runCatching discards any exception.
     */
    private fun moveToEngine() {
        binding.button.isEnabled = true
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                MovieLiveWallpaperService().setToWallPaper(
                    this@LiveWallPaperPreviewActivity,
                    Uri.parse(path).toString()
                )
            }
        }
    }

    /**
     * Clears the current system wallpaper on a background coroutine and discards any failure.
     */
    private fun resetWallpaper() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                WallpaperManager.getInstance(this@LiveWallPaperPreviewActivity).clear()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The banner loads only for users whose "isSubscription" flag is false, and this check
        // repeats on every resume.
        runCatching {
            if (!AppSharedPreferences.getBool(
                    this@LiveWallPaperPreviewActivity,
                    "isSubscription"
                )
            ) {
                Banner.showBannerMax(
                    this,
                    binding.bannerView,
                    this,
                    binding.bannerLoading.loadingRoot
                )
            }
        }
    }

    override fun getViewBinding(): ActivityLiveWallpaperPreviewBinding =
        ActivityLiveWallpaperPreviewBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun onVideoPrepared(activity: LiveWallPaperPreviewActivity, mp: MediaPlayer): Unit = with(activity) {
            mp.isLooping = true
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            val screenWidth = binding.videoView.width
            val screenHeight = binding.videoView.height

            // Fit the video inside the view while keeping its aspect ratio
            val widthRatio = screenWidth.toFloat() / videoWidth
            val heightRatio = screenHeight.toFloat() / videoHeight
            // The smaller ratio makes the video fit in both directions: a 1920x1080 video in a
            // 1080x1920 view gives ratios 0.5625 and about 1.78, so the scale is 0.5625 and the
            // new size is 1080x607 after truncation.
            val scale = minOf(widthRatio, heightRatio)

            val newWidth = videoWidth * scale
            val newHeight = videoHeight * scale

            val layoutParams = binding.videoView.layoutParams
            layoutParams.width = newWidth.toInt()
            layoutParams.height = newHeight.toInt()

            binding.videoView.layoutParams = layoutParams
        }

        @JvmStatic
        fun onPlayClicked(activity: LiveWallPaperPreviewActivity, view: View): Unit = with(activity) {
            // Disabled first so that repeated taps cannot start a second flow; moveToEngine and
            // the premium branch turn it back on.
            binding.button.isEnabled = false
            runCatching {
                if (!AppSharedPreferences.getBool(
                        this,
                        "isSubscription"
                    )
                ) {
                    // Non-subscribers get the bottom sheet for premium items; other items clear
                    // the wallpaper and go through InterstitialActivity, whose result
                    // resultLauncher handles.
                    if (isPremium == 1) {
                        rewardedDialog()
                        binding.button.isEnabled = true
                    } else {
                        resetWallpaper()
                        resultLauncher.launch(
                            Intent(
                                this,
                                InterstitialActivity::class.java
                            )
                        )
                    }
                } else {
                    resetWallpaper()
                    moveToEngine()
                }
            }
        }

        @JvmStatic
        fun onCloseClicked(activity: LiveWallPaperPreviewActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onWatchAdClicked(sheet: BottomSheetDialog, activity: LiveWallPaperPreviewActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            loadingDialog?.show()
            // With an ad ready, the wallpaper is applied after the ad is dismissed or fails to
            // show, and a new ad is requested each time for later use; the earned callback is left
            // empty. Without an ad ready, a load is requested and the wallpaper is applied
            // straight away, without clearing first.
            if (MAXMediationRewardedAd.isRewardedLoaded) {
                MAXMediationRewardedAd.showAd(
                    this,
                    object : MAXMediationRewardedAd.RewardedAdListener {
                        override fun onRewardedAdLoaded(ad: MaxAd) {}
                        override fun onRewardedAdDisplayed() {}
                        override fun onRewardedAdDismissed() {
                            MAXMediationRewardedAd.loadAd(activity)
                            runCatching {
                                loadingDialog?.dismiss()
                            }
                            resetWallpaper()
                            moveToEngine()
                        }

                        override fun onRewardedAdFailedToLoad(error: MaxError) {}
                        override fun onRewardedAdFailedToShow(error: MaxError) {
                            MAXMediationRewardedAd.loadAd(activity)
                            resetWallpaper()
                            moveToEngine()
                        }

                        override fun onRewardedAdEarned(ad: MaxAd?) {}
                    })
            } else {
                MAXMediationRewardedAd.loadAd(this)
                runCatching {
                    loadingDialog?.dismiss()
                }
                moveToEngine()
            }
        }

        @JvmStatic
        fun onSubscribeClicked(sheet: BottomSheetDialog, activity: LiveWallPaperPreviewActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            // Only the subscription screen opens here; this path applies no wallpaper itself.
            openActivity(SubscriptionActivity::class.java)
        }
    }
}
