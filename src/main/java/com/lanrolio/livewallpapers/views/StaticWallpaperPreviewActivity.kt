/*
 * Shows a full-size preview of one wallpaper, loaded with Glide from the path in the starting
 * intent, and lets the user apply it to the home screen, the lock screen or both, or save it to
 * the gallery. The Glide load fills the shared bitmap field and only then enables the action
 * button. A bottom sheet stores the chosen action in type, and proceedWithWallpaper decides
 * whether a rewarded ad, an interstitial or nothing comes before actionOnWallpaper runs it.
 * Wallpaper and gallery writes run on Dispatchers.IO and post StaticWallpaperPreviewRunnable back
 * to the UI thread with a numeric code. The preference flags isWallpaperChanged and isShownRating
 * decide when the rating dialog appears.
 */
package com.lanrolio.livewallpapers.views

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.hmbl.live.wallpapers.wallpaper.screen.theme.R
import app.databinding.WallpaperPreviewBinding as ActivityStaticWallpaperPreviewBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.ads.InterstitialActivity
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.ads.NativeAd
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.customclasses.ProgressAppGlideModule
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences.getBool
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences.setBool
import com.lanrolio.livewallpapers.utilite.InAppRating
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.removeSpecialCharacter
import com.lanrolio.livewallpapers.utilite.removeWhitespaces
import com.lanrolio.livewallpapers.utilite.showLongToast
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask

/**
 * Views are reached through binding, typed as the generated WallpaperPreviewBinding, which is
 * imported under the name ActivityStaticWallpaperPreviewBinding.
 */
class StaticWallpaperPreviewActivity : BaseActivity<ActivityStaticWallpaperPreviewBinding>(ActivityStaticWallpaperPreviewBinding::inflate) {

    private var thumbPath: String = ""
    /**
     * Source of the full image; Glide parses it as a Uri.
     */
    private var path: String = ""
    /**
     * Pending action chosen in the bottom sheet: lockScreen, homeScreen, bothScreen or
     * downloadWallpaper. It stays empty until a choice is made, and actionOnWallpaper does nothing
     * for any other value.
     */
    private var type = ""
    /**
     * Stays null until Glide delivers the image; every apply and save path reads this field.
     */
    var bitmap: Bitmap? = null
    /**
     * Created in setUI and shared by the ad callbacks and the action paths, which show and dismiss
     * this one instance.
     */
    var loadingDialog: IndeterminateProgressDialog? = null
    /**
     * A value of 1 sends non-subscribers through the rewarded-ad sheet; any other value, including
     * the default 0, sends them through the interstitial.
     */
    private var isPremium: Int = 0

    /**
     * Registered in a property initializer so it exists before the activity starts, as the
     * Activity Result API requires; the interstitial's result comes back through onResultReceived.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
        onResultReceived(result)
    }

    override fun getViewBinding() = ActivityStaticWallpaperPreviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.sendEvent("StaticPreview_Screen")
        // Reads the extras, builds the UI and may show the rating prompt.
        getIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        Utility.freeMemory()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the banner is requested again each time the screen comes back;
        // subscribers, flagged by isSubscription, get no banner.
        if (!getBool(this@StaticWallpaperPreviewActivity, "isSubscription")){
            Banner.showBannerMax(this, binding.bannerView, this, binding.bannerLoading.loadingRoot)
        }
    }

    private fun getIntentData() {
        // getStringExtra returns null for a missing extra, and toString() turns that into the text
        // "null" rather than leaving the field empty.
        path = intent.getStringExtra("file_path").toString()
        thumbPath = intent.getStringExtra("thumb_path").toString()
        isPremium = intent.getIntExtra("is_premium", 0)
        setUI()
        // On opening, the prompt appears only if it has never been shown and a wallpaper was
        // applied since the last prompt; showRatingDialog clears isWallpaperChanged, so the prompt
        // does not repeat on the next opening.
        if (!getBool(this@StaticWallpaperPreviewActivity, "isShownRating") && getBool(
                this@StaticWallpaperPreviewActivity,
                "isWallpaperChanged"
            )
        ) {
            showRatingDialog(this)
        }
    }

    private fun setUI() {
        // Created before the load starts, so later ad and action paths can show and dismiss the
        // same instance.
        loadingDialog = IndeterminateProgressDialog(this)
        createBitmapFromGlide()
        // Stays disabled until onResourceReady has stored bitmap and enabled it again.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener(StaticWallpaperPreviewClickListener(this, 0))

        binding.imageView.setOnClickListener(StaticWallpaperPreviewClickListener(this, 1))
    }

    private fun createBitmapFromGlide() {
        // Runs in an IO coroutine. runCatching discards any exception thrown inside, so a failure
        // here shows nothing unless Glide reports it through onLoadFailed.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                ProgressAppGlideModule.expect(path, object : ProgressAppGlideModule.UIonProgressListener {
                    override fun getGranularityPercentage(): Float {
                        return 1.0f
                    }

                    override fun onProgress(bytesRead: Long, expectedLength: Long) {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25, shown as "25%", whereas dividing first would
                        // give 0.
                        val progress = "${100 * bytesRead / expectedLength}%"
                        // Text views must be changed on the UI thread, so the label update is
                        // posted there.
                        runOnUiThread {
                            binding.percentage.text = progress
                        }
                    }
                })
                Glide.with(this@StaticWallpaperPreviewActivity).asBitmap().load(Uri.parse(path))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            runOnUiThread {
                                // The bitmap is stored first because every later apply and save
                                // reads this field. Hiding the animation and the percentage and
                                // enabling the button mark the load as finished.
                                bitmap = resource
                                binding.previewImage.setImageBitmap(bitmap)
                                binding.animation.visibleOrGone(false)
                                binding.percentage.visibleOrGone(false)
                                binding.actionButton.isEnabled = true
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // Posts code 3 through StaticWallpaperPreviewRunnable on the UI thread
                            // instead of touching views from this callback.
                            runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 3))
                        }
                    })
            }
        }
    }

    private fun setWallpaperOnHomeScreen() {
        // Enables the action button again while the write goes on in the background.
        binding.actionButton.isEnabled = true
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                // FLAG_SYSTEM writes only the home screen. The null crop hint uses the whole
                // bitmap, and true allows the system to back the wallpaper up.
                WallpaperManager.getInstance(this@StaticWallpaperPreviewActivity).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                // Reached only if setBitmap returned normally, because runCatching swallows its
                // exceptions; the home-screen analytics are sent by showHomeScreenApplied, not
                // here.
                runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 5))
            }
        }
    }

    private fun setWallpaperOnLockScreen() {
        binding.actionButton.isEnabled = true
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val wallpaperManager = WallpaperManager.getInstance(this@StaticWallpaperPreviewActivity)
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                Utility.sendEvent("ApplyHD")
                // The second event appends the name extra with whitespace and special characters
                // removed. With no name extra, the safe calls yield null and the event name
                // becomes ApplyHDnull.
                Utility.sendEvent("ApplyHD" + intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter())
                runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 6))
            }
        }
    }

    private fun setWallpaperOnBothScreen() {
        binding.actionButton.isEnabled = true
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val wallpaperManager = WallpaperManager.getInstance(this@StaticWallpaperPreviewActivity)
                // The lock screen is written before the home screen. If the lock write throws,
                // neither the home write nor code 4 runs.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                WallpaperManager.getInstance(this@StaticWallpaperPreviewActivity).setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                Utility.sendEvent("ApplyHD")
                Utility.sendEvent("ApplyHD" + intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter())
                runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 4))
            }
        }
    }

    private fun downloadWallpaperToGallery() {
        binding.actionButton.isEnabled = true
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                try {
                    var outputStream: OutputStream?
                    val appName = getString(R.string.app_name)
                    // From Android 10 (Q) the image goes through MediaStore under Pictures/<app
                    // name>. Older versions write straight into a folder on external storage and
                    // then register the file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = contentValues()
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/" + appName)
                        // IS_PENDING keeps the new entry hidden from other apps until the PNG is
                        // written and the update below clears the flag.
                        values.put(MediaStore.Images.Media.IS_PENDING, true)
                        val uri = this@StaticWallpaperPreviewActivity.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        if (uri != null) {
                            outputStream = contentResolver.openOutputStream(uri)
                            saveImageToStream(bitmap, outputStream)
                            values.put(MediaStore.Images.Media.IS_PENDING, false)
                            contentResolver.update(uri, values, null, null)
                        }
                    } else {
                        val imagesDir = File(Environment.getExternalStorageDirectory().toString() + File.separator + appName)
                        if (!imagesDir.exists()) {
                            imagesDir.mkdirs()
                        }
                        // A millisecond timestamp gives each save its own file name, so earlier
                        // saves are not overwritten.
                        val fileName = System.currentTimeMillis().toString() + ".png"
                        val file = File(imagesDir, fileName)
                        outputStream = FileOutputStream(file)
                        saveImageToStream(bitmap, outputStream)
                        val values = contentValues()
                        // DATA registers the absolute path of the written file, because on these
                        // versions the file is located by its path, not by a relative folder.
                        values.put(MediaStore.Images.Media.DATA, file.absolutePath)
                        this@StaticWallpaperPreviewActivity.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    }
                    // Code 0 is posted only when no exception escaped the writes above.
                    runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 0))
                } catch (fe: FileNotFoundException) {
                    runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 2))
                } catch (e: Exception) {
                    runOnUiThread(StaticWallpaperPreviewRunnable(this@StaticWallpaperPreviewActivity, 1))
                }
            }
        }
    }

    /**
     * Sends the two download events, shows the toast, and then opens the rating dialog as long as
     * isShownRating is still unset.
     */
    private fun showDownloadSuccess() {
        Utility.sendEvent("DwdHD")
        Utility.sendEvent("DwdHD" + intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter())
        showLongToast("Wallpaper Saved!")
        if (!getBool(this@StaticWallpaperPreviewActivity, "isShownRating")) {
            showRatingDialog(this@StaticWallpaperPreviewActivity)
        }
    }

    private fun showDownloadFailure() {
        showLongToast("Something went wrong. Try again!")
    }

    private fun showDownloadError() {
        showLongToast("Something went wrong. Try again!")
    }

    /**
     * A null stream writes nothing and returns normally. A null bitmap closes the stream without
     * writing. PNG is lossless, so the quality value 100 has no effect on the output.
     */
    fun saveImageToStream(bitmap: Bitmap?, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // handed on, so the caller reports the failure instead of the saved toast
                throw e
            }
        }
    }

    /**
     * DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so a clock of 5,250 ms gives
     * 5 and 5250. Callers add the location columns themselves.
     */
    fun contentValues() : ContentValues {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        return values
    }

    @SuppressLint("VisibleForTests")
    private fun showRewardedAd() {
        var rewardedCheck = false

        val adRequest = AdRequest.Builder().build()

        val adUnitId = getString(R.string.Rewarded)
        MobileAds.initialize(this) {
            RewardedAd.load(this, adUnitId, adRequest, object : RewardedAdLoadCallback() {

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    actionOnWallpaper()
                    binding.actionButton.isEnabled = true
                    runCatching {
                        loadingDialog?.dismiss()
                    }
                }

                @SuppressLint("VisibleForTests")
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    runCatching {
                        loadingDialog?.dismiss()
                    }
                    rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            binding.actionButton.isEnabled = true
                            if (!rewardedCheck) {
                                showLongToast("Watch Complete Ad!")
                            }else {
                                actionOnWallpaper()
                            }
                        }
                    }

                    // The reward callback marks the ad as fully watched
                    rewardedAd.show(
                        this@StaticWallpaperPreviewActivity
                        ) { rewardedCheck = true }
                }
            })
        }
    }

    private fun onSetWallpaperClick() {
        showSetWallpaperDialog()
    }

    private fun onFinishClick() {
        finish()
    }

    @SuppressLint("InflateParams")
    private fun showSetWallpaperDialog() {
        // A new sheet is built on every call, so each opening gets fresh buttons and its own
        // one-second timer.
        val bottomSheetDialog = BottomSheetDialog(this@StaticWallpaperPreviewActivity)
        val bottomView = layoutInflater.inflate(R.layout.bottomsheet_set_wallpaper, null)
        bottomSheetDialog.setContentView(bottomView)

        val lockScreenButton: TextView = bottomView.findViewById(R.id.LockScreenBtn)
        lockScreenButton.isEnabled = false
        val homeScreenButton: TextView = bottomView.findViewById(R.id.HomeScreenBtn)
        homeScreenButton.isEnabled = false
        val bothScreenButton: TextView = bottomView.findViewById(R.id.BothScreenBtn)
        bothScreenButton.isEnabled = false
        val downloadButton: TextView = bottomView.findViewById(R.id.download_btn)
        downloadButton.isEnabled = false
        val frameLayout: FrameLayout = bottomView.findViewById(R.id.native_ad_container)
        // While not cancelable, the sheet cannot be closed by back or by an outside tap during the
        // delay.
        bottomSheetDialog.setCancelable(false)

        if (!getBool(this@StaticWallpaperPreviewActivity, "isSubscription")){
            // The native ad is requested in an IO coroutine and only for non-subscribers; the
            // sheet is shown without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                NativeAd.showNativeAdvancedAd(
                    this@StaticWallpaperPreviewActivity,
                    this@StaticWallpaperPreviewActivity,
                    frameLayout,
                    false
                )
            }
        }

        bottomSheetDialog.show()

        // The options become usable only after a one second delay
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // A TimerTask runs on the Timer's own thread, so the view changes are posted to
                // the UI thread.
                runOnUiThread {
                    lockScreenButton.isEnabled = true
                    homeScreenButton.isEnabled = true
                    bothScreenButton.isEnabled = true
                    downloadButton.isEnabled = true
                    bottomSheetDialog.setCancelable(true)
                }
            }
        }, 1000)

        // Each option gets its own code, 2 to 5, together with the sheet and this activity.
        lockScreenButton.setOnClickListener(StaticPreviewBottomSheetClickListener(bottomSheetDialog, this, 2))
        homeScreenButton.setOnClickListener(StaticPreviewBottomSheetClickListener(bottomSheetDialog, this, 3))
        bothScreenButton.setOnClickListener(StaticPreviewBottomSheetClickListener(bottomSheetDialog, this, 4))
        downloadButton.setOnClickListener(StaticPreviewBottomSheetClickListener(bottomSheetDialog, this, 5))
    }

    /**
     * Each branch only launches a background coroutine and returns, so loadingDialog is dismissed
     * right away, before the write finishes. An empty or unknown type does nothing but still
     * dismisses the dialog.
     */
    fun actionOnWallpaper() {
        runCatching {
            when (type) {
                "downloadWallpaper" -> downloadWallpaperToGallery()
                "bothScreen" -> setWallpaperOnBothScreen()
                "lockScreen" -> setWallpaperOnLockScreen()
                "homeScreen" -> setWallpaperOnHomeScreen()
            }
            loadingDialog?.dismiss()
        }
    }

    /**
     * Subscribers skip the ads and run the action at once behind the loading dialog. Everyone else
     * goes through the rewarded sheet when isPremium is 1, or else through InterstitialActivity,
     * where only a RESULT_OK result lets the action run.
     */
    private fun proceedWithWallpaper(){
        if (!getBool(this@StaticWallpaperPreviewActivity, "isSubscription")){
            if (isPremium == 1){
                rewardedDialog()
            }else{
                resultLauncher.launch(Intent(this, InterstitialActivity::class.java))
            }
        }else {
            loadingDialog?.show()
            actionOnWallpaper()
        }
    }

    @SuppressLint("InflateParams")
    private fun rewardedDialog() {
        binding.actionButton.isEnabled = true
        val bsDialog = BottomSheetDialog(this@StaticWallpaperPreviewActivity)
        val view = layoutInflater.inflate(R.layout.rewarded_dialog, null)
        bsDialog.setContentView(view)

        val rewardedBtn: AppCompatButton = view.findViewById(R.id.rewardedBtn)
        val purchaseBtn: AppCompatButton = view.findViewById(R.id.purchaseBtn)
        bsDialog.show()

        rewardedBtn.setOnClickListener(StaticPreviewBottomSheetClickListener(bsDialog, this, 0))

        purchaseBtn.setOnClickListener(StaticPreviewBottomSheetClickListener(bsDialog, this, 1))
    }

    /**
     * Any other result code, such as RESULT_CANCELED, drops the chosen action.
     */
    private fun onResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            actionOnWallpaper()
        }
    }

    /**
     * isWallpaperChanged is cleared before the dialog is built, so even if building the dialog
     * fails inside runCatching, the prompt is not triggered again on the next opening.
     */
    fun showRatingDialog(context: Context) {
        runCatching {
            setBool(context, "isWallpaperChanged", false)
            val dialog = Dialog(context)
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.layout_rating)
            val rateNow: AppCompatButton = dialog.findViewById(R.id.rate_btn)
            val ratingBar: AppCompatRatingBar = dialog.findViewById(R.id.ratingbar)
            dialog.show()
            rateNow.setOnClickListener(StaticRatingClickListener(ratingBar, this, context, dialog, 1))
        }
    }

    private fun showThankYouDialog(context: Context) {
        runCatching {
            val dialog = Dialog(context)
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.layout_thank_you)
            val finishButton: AppCompatButton = dialog.findViewById(R.id.rate_btn)
            dialog.show()
            finishButton.setOnClickListener(StaticDialogClickListener(dialog, 1))
        }
    }

    /**
     * Static entry points that take the activity as a parameter. Because they are declared inside
     * the class, they reach its private members through with(activity).
     */
    companion object {
        @JvmStatic
        fun onSetWallpaperClick(activity: StaticWallpaperPreviewActivity, view: View) {
            activity.onSetWallpaperClick()
        }

        @JvmStatic
        fun onFinishClick(activity: StaticWallpaperPreviewActivity, view: View) {
            activity.onFinishClick()
        }

        /**
         * Closes the sheet and shows the loading dialog first. If a MAX rewarded ad is loaded, it
         * is shown, and once it is dismissed the next ad is requested and the action runs. If
         * showing fails or no ad is loaded, a new load is requested and the action runs at once,
         * so a missing ad does not block the wallpaper.
         */
        @JvmStatic
        fun onWatchAdClick(sheet: BottomSheetDialog, activity: StaticWallpaperPreviewActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            loadingDialog?.show()
            if (MAXMediationRewardedAd.isRewardedLoaded) {
                MAXMediationRewardedAd.showAd(this, object : MAXMediationRewardedAd.RewardedAdListener {
                    override fun onRewardedAdDismissed() {
                        MAXMediationRewardedAd.loadAd(activity)
                        runCatching {
                            loadingDialog?.dismiss()
                        }
                        actionOnWallpaper()
                    }

                    override fun onRewardedAdDisplayed() {}

                    override fun onRewardedAdFailedToLoad(error: MaxError) {}

                    override fun onRewardedAdFailedToShow(error: MaxError) {
                        MAXMediationRewardedAd.loadAd(activity)
                        actionOnWallpaper()
                        binding.actionButton.isEnabled = true
                        runCatching {
                            loadingDialog?.dismiss()
                        }
                    }

                    override fun onRewardedAdLoaded(ad: MaxAd) {}

                    override fun onRewardedAdEarned(ad: MaxAd?) {}

                })
            } else {
                MAXMediationRewardedAd.loadAd(activity)
                actionOnWallpaper()
                binding.actionButton.isEnabled = true
                runCatching {
                    loadingDialog?.dismiss()
                }
            }
        }

        @JvmStatic
        fun onGoPremiumClick(sheet: BottomSheetDialog, activity: StaticWallpaperPreviewActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            openActivity(SubscriptionActivity::class.java)
        }

        @JvmStatic
        fun onLockScreenClick(sheet: BottomSheetDialog, activity: StaticWallpaperPreviewActivity, view: View): Unit = with(activity) {
            type = "lockScreen"
            sheet.dismiss()
            proceedWithWallpaper()
        }

        @JvmStatic
        fun onHomeScreenClick(sheet: BottomSheetDialog, activity: StaticWallpaperPreviewActivity, view: View): Unit = with(activity) {
            type = "homeScreen"
            sheet.dismiss()
            proceedWithWallpaper()
        }

        @JvmStatic
        fun onBothScreensClick(sheet: BottomSheetDialog, activity: StaticWallpaperPreviewActivity, view: View): Unit = with(activity) {
            type = "bothScreen"
            sheet.dismiss()
            proceedWithWallpaper()
        }

        @JvmStatic
        fun onDownloadClick(sheet: BottomSheetDialog, activity: StaticWallpaperPreviewActivity, view: View): Unit = with(activity) {
            type = "downloadWallpaper"
            sheet.dismiss()
            proceedWithWallpaper()
        }

        @JvmStatic
        fun showDownloadSuccess(activity: StaticWallpaperPreviewActivity) {
            activity.showDownloadSuccess()
        }

        @JvmStatic
        fun showDownloadError(activity: StaticWallpaperPreviewActivity) {
            activity.showDownloadError()
        }

        @JvmStatic
        fun showDownloadFailure(activity: StaticWallpaperPreviewActivity) {
            activity.showDownloadFailure()
        }

        @JvmStatic
        fun showHomeScreenApplied(activity: StaticWallpaperPreviewActivity): Unit = with(activity) {
            Utility.sendEvent("ApplyHD")
            Utility.sendEvent("ApplyHD" + intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter())
            showLongToast("Wallpaper updated")
            setBool(activity, "isWallpaperChanged", true)
        }

        @JvmStatic
        fun showLockScreenApplied(activity: StaticWallpaperPreviewActivity): Unit = with(activity) {
            showLongToast("Wallpaper updated")
            setBool(activity, "isWallpaperChanged", true)
        }

        @JvmStatic
        fun showBothScreensApplied(activity: StaticWallpaperPreviewActivity): Unit = with(activity) {
            showLongToast("Wallpaper updated")
            setBool(activity, "isWallpaperChanged", true)
        }

        @JvmStatic
        fun showLoadFailure(activity: StaticWallpaperPreviewActivity): Unit = with(activity) {
            showLongToast("Something went wrong. Try again!")
            finish()
        }

        @JvmStatic
        fun onRatingSubmitClick(ratingBar: AppCompatRatingBar, activity: StaticWallpaperPreviewActivity, context: Context, dialog: Dialog, view: View): Unit = with(activity) {
            if (ratingBar.rating > 3) {
                InAppRating.moveToRatePlayStore(activity)
            } else {
                showThankYouDialog(context)
            }
            setBool(context, "isShownRating", true)
            dialog.dismiss()
        }

        @JvmStatic
        fun onDismissClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
