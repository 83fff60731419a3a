/*
 * Plays the video named by the intent's file_path as a looping preview scaled to fit its view, and
 * on the apply button saves that path under ANIMATION_URL and starts the Services service. Each
 * apply tap walks a fixed chain: overlay permission, then battery-optimization exemption, then a
 * gate on the isSubscription flag and is_premium. Subscribers apply at once. Other users either
 * pass through InterstitialActivity, whose RESULT_OK applies, or get a bottom sheet offering a
 * rewarded ad or a subscription. Permission grants come back through activity-result launchers,
 * and a successful apply always ends by finishing the screen.
 */
package com.lanrolio.livewallpapers.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.ActivityChangingAnimationPreviewBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.ads.InterstitialActivity
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.service.Services
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.isMyServiceRunning
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.setIndeterminateTintCompat
import com.lanrolio.livewallpapers.utilite.showLongToast

/**
 * path and isPremium are filled once from the intent in onCreate, before any button can be tapped,
 * and are only read afterwards.
 */
class ChangingAnimationPreviewActivity :
    BaseActivity<ActivityChangingAnimationPreviewBinding>(ActivityChangingAnimationPreviewBinding::inflate) {

    /**
     * Read by the video view on setup and written to preferences by applyAnimation.
     */
    private var path = ""
    /**
     * Only the exact value 1 counts as premium; the default 0 and any other value take the
     * interstitial route.
     */
    private var isPremium = 0
    /**
     * Created in setUI. The watch-ad handler shows it and dismisses it on every path that leads to
     * applyAnimation.
     */
    private var loadingDialog: IndeterminateProgressDialog? = null
    /**
     * All three launchers are registered in property initializers, so registration happens before
     * the activity reaches STARTED, which registerForActivityResult requires.
     */
    var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangingAnimationResultCallback(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.sendEvent("ChangingPreview_Screen")
        getIntentData()}

    override fun onResume() {
        super.onResume()
        runCatching {
            // Checked on every resume, so a subscription bought on the subscription screen stops
            // banner requests once the user returns; runCatching drops any banner failure.
            if (!AppSharedPreferences.getBool(this, "isSubscription")) {
                Banner.showBannerMax(this, binding.bannerView, this, binding.bannerLoading.loadingRoot)
            }
        }
    }

    private fun getIntentData() {
        // A missing extra makes the nullable result's toString() give the text "null", and that
        // text becomes the path.
        path = intent.getStringExtra("file_path").toString()
        isPremium = intent.getIntExtra("is_premium", 0)
        setUI()
    }

    private fun initVideoView() {
        runCatching {
            // Any exception while starting playback or styling the progress bar lands in
            // onFailure, which closes the screen instead of leaving an empty preview.
            binding.videoView.playUrl(path)
            binding.videoView.progressBar.setIndeterminateTintCompat(ContextCompat.getColor(this,
                R.color.theme_color))
            binding.videoView.setMpPreparedListener(MediaPreparedListener(this, 0))
        }.onFailure {
            showLongToast("Something went wrong. Try again!")
            finish()
        }
    }

    private fun setUI() {
        loadingDialog = IndeterminateProgressDialog(this)
        initVideoView()
        // Fetched once and reused by every click to re-check the exemption at tap time.
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        binding.applyButton.setOnClickListener {
            // Each click handles only the first missing permission. Overlay is checked before
            // battery optimisation, and granting overlay chains straight into the battery dialog,
            // whose result clicks apply again, so the premium gate below still comes first.
            if (!Settings.canDrawOverlays(this)) {
                overlayPermissionPopup()
            } else if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                batteryOptimizationDialog()
            }
            // This portion will execute only if all permissions are granted
            else {
                // Any exception inside the gate is swallowed, so a failing tap does nothing
                // visible.
                runCatching {
                    if (!AppSharedPreferences.getBool(this, "isSubscription")) {
                        if (isPremium != 1) {
                            // Launch Interstitial Ad, on ads dismissal apply animation
                            resultLauncher.launch(Intent(this,
                                InterstitialActivity::class.java))
                        } else {
                            rewardedDialog()
                        }
                    } else {
                        // Subscribers skip both ad routes and never see the bottom sheet.
                        applyAnimation()
                    }
                }
            }
        }
        binding.backButton.setOnClickListener(ActivityClickListener(this, 1))
    }

    @SuppressLint("InflateParams")
    private fun rewardedDialog() {
        binding.applyButton.isEnabled = true
        val bottomSheetDialog = BottomSheetDialog(this)
        // A null root means the sheet layout's own root layout params are ignored, which is what
        // the InflateParams suppression covers.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_b, null)
        bottomSheetDialog.setContentView(view)

        val watchAdButton: AppCompatButton = view.findViewById(R.id.btnWatchAd)
        val subscribeButton: AppCompatButton = view.findViewById(R.id.btnSubscribe)
        // The sheet is shown before its listeners are set; clicks can only arrive later on the
        // main thread, so the order is harmless.
        bottomSheetDialog.show()

        watchAdButton.setOnClickListener(ChangingAnimationBottomSheetClickListener(bottomSheetDialog, this, 0))

        subscribeButton.setOnClickListener(ChangingAnimationBottomSheetClickListener(bottomSheetDialog, this, 1))
    }

    private var launchForOverLayPermission: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangingAnimationResultCallback(this, 1))

    private var launchForBatteryOptimization: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangingAnimationResultCallback(this, 2))

    private fun batteryOptimizationOk() {
        val settingsIntent = Intent()
        settingsIntent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        // The exemption request opens the prompt for the app named in a package-scheme data URI,
        // so the URI must carry this app's package name.
        settingsIntent.data = Uri.parse("package:$packageName")
        launchForBatteryOptimization.launch(settingsIntent)
    }

    private fun overLayPermissionOk() {
        // The package URI opens the overlay setting for this app directly rather than the full app
        // list.
        launchForOverLayPermission.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")))
    }

    private fun batteryOptimizationDialog() {
        // Not cancelable, so Allow and Deny are its only exits; Deny just closes it and leaves the
        // apply tap unfinished until the user taps again.
        AlertDialog.Builder(this).setTitle(getString(R.string.permission_required))
            .setMessage(R.string.battery_background).setCancelable(false).setPositiveButton(
                getString(R.string.allow), ChangingAnimationDialogListener(this, 0))
            .setNegativeButton(getString(R.string.deny), ChangingAnimationDialogDispatcher(0)).show()
    }

    fun overlayPermissionPopup() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(getString(R.string.allow_permission))
        alertDialog.setCancelable(false)
        alertDialog.setMessage(getString(R.string.draw_over_screen))
        alertDialog.setPositiveButton(getString(R.string.allow), ChangingAnimationDialogListener(this, 1))
        alertDialog.setNegativeButton(getString(R.string.deny), ChangingAnimationDialogDispatcher(1))
        alertDialog.show()
    }

    private fun applyAnimation() {
        // ANIMATION_URL is overwritten on every apply, so only the most recently applied path is
        // kept.
        AppSharedPreferences.saveString(this, "ANIMATION_URL", path)
        startAnimationService()
        showLongToast("Animation Applied Successfully!")
        Utility.sendEvent("CAnimationApplied")
        finish()
    }

    /**
     * Starts the [Services] service if it is not already running,
     * ensuring that it runs in the foreground for devices with API 26+.
     */
    private fun startAnimationService() {
        runCatching {
            // If the service is already running, no intent is sent. Any exception from starting it
            // is swallowed, so the success toast and finish() still follow.
            if (!isMyServiceRunning(Services::class.java)) {
                val serviceIntent = Intent(this, Services::class.java)
                // From API 26 a service started this way must go foreground, so
                // startForegroundService is used there and plain startService below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, serviceIntent)
                } else {
                    startService(serviceIntent)
                }
            }
        }
    }

    override fun getViewBinding(): ActivityChangingAnimationPreviewBinding {
         // Builds a new binding from layoutInflater on each call rather than returning the
         // existing binding.
         return ActivityChangingAnimationPreviewBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: ChangingAnimationPreviewActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onVideoPrepared(activity: ChangingAnimationPreviewActivity, mediaPlayer: MediaPlayer): Unit = with(activity) {
            // Looping keeps the preview repeating until the user leaves or applies.
            mediaPlayer.isLooping = true
            val videoWidth = mediaPlayer.videoWidth
            val videoHeight = mediaPlayer.videoHeight

            val width = binding.videoView.width
            val height = binding.videoView.height

            // Scale the video to fit inside the view while keeping its aspect ratio
            var scale = width / videoWidth.toFloat()
            val heightScale = height / videoHeight.toFloat()
            // The smaller of the two ratios wins, so the video fits both sides. Example: a
            // 1080x1920 view and a 1920x1080 video give 0.5625 and about 1.78; 0.5625 is kept,
            // giving 1080x607 after truncation.
            if (scale > heightScale) {
                scale = heightScale
            }
            val vidWidth = videoWidth * scale
            val vidHeight = scale * videoHeight

            // The view's own layout params are resized, so the view shrinks to the video's box
            // instead of letterboxing inside it.
            val lp = binding.videoView.layoutParams
            // Assign the new width and height value
            lp.width = vidWidth.toInt()
            lp.height = vidHeight.toInt()
            binding.videoView.layoutParams = lp
        }

        /** Only RESULT_OK applies the animation. */
        @JvmStatic
        fun onResultLauncherResult(activity: ChangingAnimationPreviewActivity, result: ActivityResult): Unit = with(activity) {
            // Any other code, such as a cancel, leaves the preview open with nothing saved, so
            // apply can be tapped again.
            if (result.resultCode == Activity.RESULT_OK) {
                applyAnimation()
            }
        }

        @JvmStatic
        fun onOverlayPermissionResult(activity: ChangingAnimationPreviewActivity, result: ActivityResult): Unit = with(activity) {
            if (result.resultCode == Activity.RESULT_OK) {
                showLongToast("Permission granted")
                // Goes straight to the battery dialog without first checking whether the exemption
                // is already held.
                batteryOptimizationDialog()
            }
        }

        @JvmStatic
        fun onBatteryOptimizationResult(activity: ChangingAnimationPreviewActivity, result: ActivityResult): Unit = with(activity) {
            if (result.resultCode == Activity.RESULT_OK) {
                showLongToast("Permission granted")
                // Re-running the apply handler re-checks both permissions; with both granted, the
                // tap falls through to the subscription and premium gate.
                binding.applyButton.performClick()
            }
        }

        @JvmStatic
        fun onBatteryDialogPositive(activity: ChangingAnimationPreviewActivity, dialog: DialogInterface?, which: Int) {
            // The exemption request is launched only when the dialog reference is non-null.
            if (dialog != null) {
                activity.batteryOptimizationOk()
            }
        }

        @JvmStatic
        fun onBatteryDialogNegative(dialog: DialogInterface?, which: Int) {
            // Dismissing here ends the flow; the permission is requested again on the next apply
            // tap.
            dialog?.dismiss()
        }

        @JvmStatic
        fun onOverlayPopupPositive(activity: ChangingAnimationPreviewActivity, dialog: DialogInterface?, which: Int) {
            // Unlike the battery handler, this launches the overlay settings without checking the
            // dialog reference.
            activity.overLayPermissionOk()
        }

        @JvmStatic
        fun onOverlayPopupNegative(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        @JvmStatic
        fun onWatchAdButtonClick(sheet: BottomSheetDialog, activity: ChangingAnimationPreviewActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            loadingDialog?.show()

            /** Show Rewarded Ad and after ad close apply the animation */
            if (MAXMediationRewardedAd.isRewardedLoaded) {
                // The animation is applied when the ad is dismissed or fails to show. The earned
                // callback is empty, so applying does not wait for a reward event.
                MAXMediationRewardedAd.showAd(this,
                    object : MAXMediationRewardedAd.RewardedAdListener {
                        override fun onRewardedAdDismissed() {
                            // Requests the next rewarded ad before applying, so a later premium
                            // apply may find one loaded.
                            MAXMediationRewardedAd.loadAd(activity)
                            runCatching {
                                loadingDialog?.dismiss()
                            }
                            applyAnimation()
                        }

                        override fun onRewardedAdDisplayed() {}

                        override fun onRewardedAdEarned(ad: MaxAd?) {}

                        override fun onRewardedAdFailedToLoad(error: MaxError) {}

                        override fun onRewardedAdFailedToShow(error: MaxError) {
                            MAXMediationRewardedAd.loadAd(activity)
                            runCatching {
                                loadingDialog?.dismiss()
                            }
                            applyAnimation()
                        }

                        override fun onRewardedAdLoaded(ad: MaxAd) {}
                    })
            } else {
                // With no ad loaded, a load is requested for next time and the animation is
                // applied at once, without an ad.
                MAXMediationRewardedAd.loadAd(this)
                runCatching {
                    loadingDialog?.dismiss()
                }
                applyAnimation()
            }
        }

        @JvmStatic
        fun onSubscribeButtonClick(sheet: BottomSheetDialog, activity: ChangingAnimationPreviewActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            // The preview stays open underneath. On return, the next apply tap reads
            // isSubscription again and, if it is now set, applies directly.
            openActivity(SubscriptionActivity::class.java)
        }
    }
}
