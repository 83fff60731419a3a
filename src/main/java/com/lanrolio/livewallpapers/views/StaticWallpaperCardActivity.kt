/*
 * Shows wallpapers as a horizontal pager of snapping cards, opened at the card the user tapped,
 * with a blurred copy of the settled card stretched behind it. The pager is filled from the
 * "wallpapers" extra. When it reaches its last card, it asks the discover or catalog API for the
 * next page and appends the results. Every action (set home, lock or both screens, or save to the
 * gallery) goes through the same steps: store the action name in type, decode the centred card
 * into bitmap, then run actionOnWallpaper. For non-subscribers that last step is gated by a
 * rewarded ad or an interstitial. The companion functions give helper listeners and runnables a
 * route into the activity's private members.
 */
package com.lanrolio.livewallpapers.views

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.adapters.StaticWallpaperCardRecyclerAdapter
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.ads.LowInterstitialActivity
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.ads.NativeAd
import com.lanrolio.livewallpapers.customclasses.CenterZoomLinearLayoutManager
import com.lanrolio.livewallpapers.customclasses.IndeterminateProgressDialog
import com.lanrolio.livewallpapers.pojoclasses.Wallpaper
import com.lanrolio.livewallpapers.pojoclasses.home.DiscoverResponse
import com.lanrolio.livewallpapers.pojoclasses.subcategory.SubCategoryResponse
import com.lanrolio.livewallpapers.retrofit.ApiClient
import com.lanrolio.livewallpapers.retrofit.ApiInterface
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.InAppRating
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.isOnline
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.showLongToast
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.utilite.visibleOrInvisible
import app.databinding.GalleryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.OutputStream
import java.util.Timer
import kotlin.math.max

class StaticWallpaperCardActivity : BaseActivity<GalleryBinding>(GalleryBinding::inflate) {
    /**
     * Position of the tapped wallpaper, read from the intent. The intro scroll starts three cards
     * past it.
     */
    internal var index: Int = 0
    /**
     * Sent as the last argument of the catalog call. The discover response is searched for the
     * entry with this id.
     */
    private var id: Int? = null
    private var mId: Int? = null
    /**
     * Either "fromDiscover" or "fromCatalog" picks the load-more API. Any other value, or null,
     * turns paging off.
     */
    private var from: String? = null
    /**
     * Stays null until setUpAdapter runs, so every use goes through ?. and does nothing before
     * then.
     */
    internal var cardAdapter: StaticWallpaperCardRecyclerAdapter? = null
    /**
     * Replaced on each createBitmapFromGlide call, and dismissed by actionOnWallpaper or before
     * the rewarded sheet.
     */
    var dialog: IndeterminateProgressDialog? = null
    /**
     * Set on each scroll-state change to the last completely visible position. It is -1 when no
     * card is fully on screen, and the actions refuse to run then.
     */
    internal var visiblePosition: Int = 0
    /**
     * Paging goes on from the grid's page: 1 of 2 until the grid has paged, so the first load-more
     * is allowed (1 < 2). nextPage is the page number sent to the API and only advances after a
     * successful response.
     */
    private var currentPage = 1
    private var nextPage = 2
    /**
     * Paging continues while currentPage < lastPage. Both are overwritten from each successful
     * response.
     */
    private var lastPage = 2
    /**
     * Counts the items of one catalog page so that a placeholder can go in before the third one.
     * It is reset at the start of each response.
     */
    var nativeIndex = 0
    internal var list: ArrayList<Wallpaper?>? = null
    internal var wallpaperArrayList: ArrayList<Wallpaper?> = ArrayList<Wallpaper?>()
    /**
     * Set when a load-more request starts and cleared when it answers or fails, so only one page
     * request is in flight at a time.
     */
    var isApiHit = false
    /**
     * The decoded image that the set and save actions use. The three set functions return early
     * while it is null.
     */
    var bitmap: Bitmap? = null
    /**
     * Names the pending action: "downloadWallpaper", "bothScreen", "lockScreen" or "homeScreen".
     * It is written before createBitmapFromGlide and read by actionOnWallpaper.
     */
    var type = ""
    /**
     * While true, setUpAdapter skips the intro scroll and first background, and settling on a card
     * does not change the background.
     */
    var isRunningFlag = false

    private var layoutManager: CenterZoomLinearLayoutManager? = null

    /**
     * Runs the pending action once the interstitial screen returns RESULT_OK. Any other result
     * leaves the action undone.
     */
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            actionOnWallpaper()
        }
    }
    /**
     * Closes this screen only after the interstitial returns RESULT_OK.
     */
    private var backResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                finish()
            }
        }

    override fun getViewBinding(): GalleryBinding {
        return GalleryBinding.inflate(layoutInflater)
    }

    /**
     * Non-subscribers go through the interstitial screen first, and backResultLauncher finishes
     * afterwards. Subscribers leave at once.
     */
    override fun onBackPressed() {
        if (!AppSharedPreferences.getBool(this, "isSubscription")) {
            backResultLauncher.launch(
                Intent(
                    this, LowInterstitialActivity::class.java
                )
            )
        } else {
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utility.sendEvent("StaticCard_Screen")
        // All setup happens in getIntentData, which also calls setUI.
        getIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        Utility.freeMemory()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getIntentData() {
        // only accept the extra when every element is a Wallpaper
        val wallpapers = getIntent().getSerializableExtra("wallpapers") as? ArrayList<*>
        // The cast is checked element by element. A missing extra, or one with any foreign
        // element, becomes an empty list instead of throwing.
        list = wallpapers?.takeIf { items -> items.all { it is Wallpaper } } as ArrayList<Wallpaper?>?
            ?: ArrayList()

        index = getIntent().getIntExtra("index", 0)
        // Defaults of 1 for id and mId apply when the caller passes nothing.
        id = getIntent().getIntExtra("id", 1)
        mId = getIntent().getIntExtra("mId", 1)
        from = getIntent().getStringExtra("from")
        currentPage = getIntent().getIntExtra("currentPage", 1)
        // The next page to ask for is derived, not passed in. For example, a grid on page 1 with
        // lastPage 3 gives nextPage 2.
        nextPage = currentPage + 1
        lastPage = getIntent().getIntExtra("lastPage", 2)

        setUI()

        // The rating prompt appears only after a wallpaper has been changed and while no rating
        // has been submitted. showRatingDialog clears the first flag, so the prompt shows once per
        // change.
        if (!AppSharedPreferences.getBool(
                this,
                "isShownRating"
            ) && AppSharedPreferences.getBool(this, "isWallpaperChanged")
        ) {
            showRatingDialog(this)
        }
    }

    private fun setUI() {
        // The online check runs off the main thread. Offline, the no-internet dialog is shown and
        // the cards are never loaded.
        CoroutineScope(Dispatchers.IO).launch {
            if (!this@StaticWallpaperCardActivity.isOnline()) {
                Utility.showNoInternetDialog(this@StaticWallpaperCardActivity, this@StaticWallpaperCardActivity)
            } else {
                wallpaperRecycler()
            }
        }

        binding.imageMiddle.setOnClickListener(StaticWallpaperCardClickListener(this, 3))
        binding.imageEnd.setOnClickListener { onDownloadClick(it) }
        binding.imageStart.setOnClickListener(StaticWallpaperCardClickListener(this, 2))

        binding.headerImage.setOnClickListener(StaticWallpaperCardClickListener(this, 0))
    }

    private fun onMuteToggleClick(view: View) {
        // The tag holds the icon state as "0" or "1". Each click flips it and swaps the drawable,
        // and any other tag leaves it unchanged.
        if (binding.imageMiddle.tag.equals("0")) {
            binding.imageMiddle.tag = "1"
            binding.imageMiddle.setImageResource(2131231118)
        } else if (binding.imageMiddle.tag.equals("1")) {
            binding.imageMiddle.tag = "0"
            binding.imageMiddle.setImageResource(2131231121)
        }
    }

    private fun onSetUiBackClick(view: View) {
        // Same route as onBackPressed, but errors are swallowed.
        try {
            if (!AppSharedPreferences.getBool(this, "isSubscription")) {
                backResultLauncher.launch(
                    Intent(
                        this, LowInterstitialActivity::class.java
                    )
                )
            } else {
                finish()
            }
        } catch (e: Throwable) {
        }
    }

    private fun wallpaperRecycler() {
        CoroutineScope(Job() + Dispatchers.Main).launch {
            withContext(Dispatchers.Default) {
                // fill the card list from the tapped wallpaper on and show it
                WallpaperRecyclerTask(this@StaticWallpaperCardActivity).run()
                // The scroll listener is attached right after the list task runs, inside the same
                // background block.
                setRecyclerListener()
            }
        }
    }

    //region set wallpaper and download
    private fun onSetUiSetClick(view: View) {
        showSetWallpaperDialog()
    }

    /**
     * Dispatches on type. An unrecognised type does nothing, but the progress dialog is still
     * dismissed.
     */
    internal fun actionOnWallpaper() {
        try {
            when {
                type.equals("downloadWallpaper") -> downloadWallpaperToGallery()
                type.equals("bothScreen") -> setWallpaperOnBothScreen()
                type.equals("lockScreen") -> setWallpaperOnLockScreen()
                type.equals("homeScreen") -> setWallpaperOnHomeScreen()
            }
            runCatching {
                // The progress dialog is dismissed unless its owner activity is finishing. Errors
                // from dismiss are swallowed.
                if (dialog?.ownerActivity?.isFinishing != true) {
                    dialog?.dismiss()
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun onDownloadClick(view: View) {
        // Hops to the UI thread straight away, so type is set and the bitmap requested on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            runOnUiThread {
                type = "downloadWallpaper"
                createBitmapFromGlide()
            }
        }
    }

    /**
     * Describes the gallery entry as a PNG. MediaStore expects date_added in seconds and datetaken
     * in milliseconds, hence the division by 1000 for one but not the other.
     */
    internal fun contentValues(): ContentValues {
        val values = ContentValues()
        values.put("mime_type", "image/png")
        values.put("date_added", System.currentTimeMillis() / 1000)
        values.put("datetaken", System.currentTimeMillis())
        return values
    }

    private fun downloadWallpaperToGallery() {
        // The set button is enabled again before the work starts, so another action can be chosen
        // while this one runs.
        binding.imageStart.isEnabled = true

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Creates an empty gallery entry first, then writes the bitmap into it through its
                // output stream. A null uri means no entry was made.
                val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues()
                )
                if (uri != null) {
                    saveImageToStream(bitmap, contentResolver.openOutputStream(uri))
                    // Each outcome (saved, no entry made, or an exception) is reported on the UI
                    // thread with its own code.
                    runOnUiThread(StaticWallpaperCardActionRunnable(this@StaticWallpaperCardActivity, 1))
                } else {
                    runOnUiThread(StaticWallpaperCardActionRunnable(this@StaticWallpaperCardActivity, 2))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThread(StaticWallpaperCardActionRunnable(this@StaticWallpaperCardActivity, 0))
            }
        }
    }

    private fun setWallpaperOnBothScreen() {
        binding.imageStart.isEnabled = true
        // Nothing happens without a decoded bitmap, for example when a cropped image could not be
        // decoded.
        if (bitmap == null) return

        CoroutineScope(Dispatchers.IO).launch {
            // The wallpaper is applied off the main thread.
            SetWallpaperOnBothScreenTask(this@StaticWallpaperCardActivity).run()
        }
    }

    private fun setWallpaperOnLockScreen() {
        binding.imageStart.isEnabled = true
        if (bitmap == null) return

        CoroutineScope(Dispatchers.IO).launch {
            SetWallpaperOnLockScreenTask(this@StaticWallpaperCardActivity).run()
        }
    }

    private fun setWallpaperOnHomeScreen() {
        binding.imageStart.isEnabled = true
        if (bitmap == null) return

        CoroutineScope(Dispatchers.IO).launch {
            SetWallpaperOnHomeScreenTask(this@StaticWallpaperCardActivity).run()
        }
    }

    @SuppressLint("InflateParams")
    fun showSetWallpaperDialog() {
        // With no fully visible card there is nothing to act on, so the sheet is not opened.
        if (visiblePosition <= -1) {
            binding.imageStart.isEnabled = true
            showLongToast("Something Went Wrong! Try Again.")
            return
        }
        val bottomSheetDialog = BottomSheetDialog(this)
        val v = layoutInflater.inflate(R.layout.set_wallpaper_layout, null)
        bottomSheetDialog.setContentView(v)

        val lockScreenTxt = v.findViewById<TextView>(R.id.lock_txt)
        val homeScreenTxt = v.findViewById<TextView>(R.id.home_txt)
        val bothScreenTxt = v.findViewById<TextView>(R.id.live_txt)
        val downloadWallpaperTxt = v.findViewById<TextView>(R.id.download_txt)
        val nativeAdContainer = v.findViewById<FrameLayout>(R.id.native_container)
        // All four options start disabled, and the sheet cannot be cancelled by tapping outside or
        // pressing back.
        lockScreenTxt.isEnabled = false
        homeScreenTxt.isEnabled = false
        bothScreenTxt.isEnabled = false
        downloadWallpaperTxt.isEnabled = false
        bottomSheetDialog.setCancelable(false)

        // The sheet's native ad is loaded for non-subscribers only.
        if (!AppSharedPreferences.getBool(this, "isSubscription")) {
            CoroutineScope(Dispatchers.IO).launch {
                NativeAd.showNativeAdvancedAd(
                    this@StaticWallpaperCardActivity,
                    this@StaticWallpaperCardActivity,
                    nativeAdContainer,
                    false
                )
            }
        }

        bottomSheetDialog.show()

        // the options become usable one second after the sheet opens. Each opened sheet gets its
        // own Timer.
        Timer().schedule(ShowSetWallpaperDialogTimerTask(this, lockScreenTxt, homeScreenTxt, bothScreenTxt, downloadWallpaperTxt, bottomSheetDialog), 1000)

        lockScreenTxt.setOnClickListener(StaticWallpaperCardBottomSheetClickListener(bottomSheetDialog, this, 1))
        homeScreenTxt.setOnClickListener(StaticWallpaperCardBottomSheetClickListener(bottomSheetDialog, this, 0))
        bothScreenTxt.setOnClickListener(StaticWallpaperCardBottomSheetClickListener(bottomSheetDialog, this, 2))
        downloadWallpaperTxt.setOnClickListener(StaticWallpaperCardBottomSheetClickListener(bottomSheetDialog, this, 3))
    }

    @SuppressLint("InflateParams")
    internal fun rewardedDialog() {
        // A two-button sheet shown for premium cards to non-subscribers: watch an ad, or go to the
        // subscription screen.
        val bottomSheetDialog = BottomSheetDialog(this)
        val v = layoutInflater.inflate(2131558641, null)
        bottomSheetDialog.setContentView(v)

        val watchAdBtn = v.findViewById<AppCompatButton>(2131363035)
        val premiumBtn = v.findViewById<AppCompatButton>(2131362536)
        bottomSheetDialog.show()

        watchAdBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            // With an ad ready, the action runs once it is dismissed or fails to show. Without
            // one, an ad is loaded for next time and the action runs at once.
            if (MAXMediationRewardedAd.isRewardedLoaded) {
                MAXMediationRewardedAd.showAd(this, object : MAXMediationRewardedAd.RewardedAdListener {
                    // a shown ad is dropped: load the next one, as the other rewarded callers do
                    override fun onRewardedAdDismissed() {
                        MAXMediationRewardedAd.loadAd(this@StaticWallpaperCardActivity)
                        actionOnWallpaper()
                    }
                    override fun onRewardedAdFailedToShow(error: MaxError) = actionOnWallpaper()
                    override fun onRewardedAdLoaded(ad: MaxAd) {}
                    override fun onRewardedAdFailedToLoad(error: MaxError) {}
                    override fun onRewardedAdDisplayed() {}
                    override fun onRewardedAdEarned(ad: MaxAd?) {}
                })
            } else {
                MAXMediationRewardedAd.loadAd(this)
                binding.imageStart.isEnabled = true
                actionOnWallpaper()
            }
        }
        premiumBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            // Choosing premium drops the pending action. type and bitmap stay as they were.
            openActivity(SubscriptionActivity::class.java)
        }
    }

    /**
     * Decodes the card at visiblePosition as it stands when this is called, stores it in bitmap,
     * then runs the action chosen by type: at once for subscribers, else after the rewarded choice
     * (premium cards) or an interstitial.
     */
    private fun createBitmapFromGlide() {
        // findLastCompletelyVisibleItemPosition gives -1 mid-swipe when no card fills the screen,
        // and then no card can be decoded.
        if (visiblePosition <= -1) {
            binding.imageStart.isEnabled = true
            showLongToast("Something went wrong. Try again!")
            return
        }
        dialog = IndeterminateProgressDialog(this)
        dialog!!.show()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Loads the centred card's full image as a bitmap. Memory caching is skipped, so
                // each action decodes anew, while the disk cache keeps the download for reuse.
                Glide.with(this@StaticWallpaperCardActivity)
                    .asBitmap()
                    .load(Uri.parse(cardAdapter?.getPath(visiblePosition)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                try {
                                    bitmap = resource
                                    // Subscribers act at once. Premium cards (isPremium == 1) go
                                    // to the rewarded sheet, and the rest go through the
                                    // interstitial, whose OK result runs the action.
                                    if (AppSharedPreferences.getBool(this@StaticWallpaperCardActivity, "isSubscription")) {
                                        actionOnWallpaper()
                                    } else if (cardAdapter?.isPremium(visiblePosition) == 1) {
                                        dialog?.dismiss()
                                        rewardedDialog()
                                    } else {
                                        resultLauncher.launch(Intent(this@StaticWallpaperCardActivity, LowInterstitialActivity::class.java))
                                    }
                                } catch (e: Throwable) {
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
            } catch (e: Throwable) {
            }
        }
    }
    //endregion

    override fun onResume() {
        super.onResume()
        // The banner is requested again on every resume, and only for non-subscribers.
        if (!AppSharedPreferences.getBool(this, "isSubscription")) {
            Banner.showBannerMax(
                this,
                binding.bannerView,
                this,
                binding.bannerLoading.loadingRoot
            )
        }
    }

    /*blur bitmap
    * apply on background*/
    internal fun loadBlurBitmap(bitmap: Bitmap?, isRemoveValue: Boolean) {
        // Does nothing once the activity is finishing.
        if (!isFinishing) {
            CoroutineScope(Dispatchers.IO).launch {
                // a strongly downscaled copy looks blurred once stretched over the screen
                val blurred = bitmap?.let {
                    // Width and height are divided by 20, with max(1, ...) keeping each at least
                    // 1, since a zero size makes createScaledBitmap throw. For example, 1080×2340
                    // becomes 54×117, and a 15-pixel-wide image still becomes 1 wide.
                    Bitmap.createScaledBitmap(it, max(1, it.width / 20), max(1, it.height / 20), true)
                }
                runOnUiThread(StaticWallpaperCardBlurRunnable(isRemoveValue, this@StaticWallpaperCardActivity, blurred))
            }
        }
    }

    /* save image to phone gallery --> download wallpaper*/
    internal fun saveImageToStream(bitmap: Bitmap?, outputStream: OutputStream?) {
        // A null stream writes nothing and raises nothing.
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // handed on, so the caller reports the failure instead of the saved toast
                throw e
            }
        }
    }

    /*set blur background image*/
    public fun setBgImage(imagePath: String?, isRemoveValue: Boolean) {
        // The work is posted to the UI thread, so this can be called from any thread.
        if (!isFinishing) {
            runOnUiThread(StaticWallpaperCardBlurRunnable(this, imagePath, isRemoveValue))
        }
    }

    /* builds the card list on the UI thread and plays the intro scroll */
    internal fun setUpAdapter() {
        runOnUiThread {
            // Kept in a field so that enableScroll can lock and unlock scrolling on this manager
            // later.
            layoutManager = CenterZoomLinearLayoutManager(this, 0.9f, 0.15f)
            binding.recyclerView.setLayoutManager(layoutManager)
            cardAdapter =
                StaticWallpaperCardRecyclerAdapter(
                    this,
                    wallpaperArrayList,
                    this@StaticWallpaperCardActivity
                )
            binding.recyclerView.setAdapter(cardAdapter)

            // to snap image by image
            PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

            // The intro runs once the list is set up. It jumps to index+3, then after 500 ms
            // glides back to position 0. For example, index 5 jumps to card 8 and then scrolls to
            // card 0.
            if (!isRunningFlag) {
                binding.recyclerView.scrollToPosition(index + 3)

                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        val context = binding.recyclerView.context
                        val linearSmoothScroller = object : LinearSmoothScroller(context) {
                            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                // Milliseconds per pixel, so a larger value is slower. At 440 dpi
                                // this is about 0.23 ms per pixel.
                                return 100f / displayMetrics.densityDpi
                            }
                        }
                        linearSmoothScroller.targetPosition = 0
                        layoutManager?.startSmoothScroll(linearSmoothScroller)
                    },
                    500
                )
                if (!this@StaticWallpaperCardActivity.isFinishing && wallpaperArrayList.isNotEmpty()) {
                    // The initial background comes from the first card, the one tapped; an empty
                    // list (no or an empty wallpapers extra) has none.
                    setBgImage(wallpaperArrayList[0]?.thumb_path, true)
                }
            }
        }
    }

    fun setRecyclerListener() {
        // Captured by the listener alone. It remembers the last position handled, so the ad and
        // action-bar logic runs once per new card.
        var previousPosition = 0
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager

                visiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

                if ((newState == RecyclerView.SCROLL_STATE_IDLE)) {
                    // show the settled wallpaper as background
                    if (visiblePosition > -1) {
                        // Only wallpaper cards (viewType 0) change the background, and ad cells
                        // leave it as it was.
                        if ((wallpaperArrayList[visiblePosition]?.viewType == 0)) {
                            if (!isRunningFlag && !this@StaticWallpaperCardActivity.isFinishing) {
                                setBgImage(wallpaperArrayList[visiblePosition]?.thumb_path, false)
                            }
                        }
                    }

                    if (visiblePosition > -1) {
                        // Load-more fires only on the very last position. For example, with 12
                        // items that is visiblePosition 11. With no adapter, getSize falls back to
                        // 1 and the target becomes 0.
                        if ((visiblePosition == (cardAdapter?.getSize() ?: 1) - 1)) {
                            if ((currentPage < lastPage)) {
                                if (!isApiHit) {
                                    isApiHit = true

                                    if (from.equals("fromDiscover")) {
                                        hitDiscoverLoadMoreApi()
                                    } else if (from.equals("fromCatalog")) {
                                        hitCatalogLoadMoreApi()
                                    }
                                }
                            }
                        }
                    }
                }

                if (visiblePosition > -1 && previousPosition != visiblePosition) {
                    // Landing on an ad cell (viewType 1) hides the actions and banner and pins the
                    // pager to that cell. If the cell's ad is not ready, scrolling stays locked
                    // and the loader stays shown until enableScroll(true) and hideAdLoader are
                    // called.
                    if (wallpaperArrayList[visiblePosition]
                            ?.viewType == 1
                    ) {
                        if (cardAdapter?.getAdFlag(visiblePosition) == false) {
                            enableScroll(false)
                        }
                        binding.actionLayout.visibleOrInvisible(false)
                        binding.bannerView.visibleOrInvisible(false)

                        binding.recyclerView.scrollToPosition(visiblePosition)

                        if (cardAdapter?.arrayList?.get(visiblePosition)?.adFlag == false) {
                            binding.adLoader.visibleOrInvisible(true)
                        }
                    } else {
                        // Any other card shows the actions and banner again and hides the ad
                        // loader.
                        binding.actionLayout.visibleOrGone(true)
                        binding.bannerView.visibleOrGone(true)
                        binding.adLoader.visibleOrInvisible(false)
                    }

                    previousPosition = visiblePosition
                }
            }
        })
    }

    private fun hitCatalogLoadMoreApi() {
        try {
            val apiInterface = ApiClient.getApiClient()
                ?.create(ApiInterface::class.java)
            val loadMoreCall =
                apiInterface?.subCategoryList(nextPage.toString(), mId, id)

            loadMoreCall?.enqueue(object : Callback<SubCategoryResponse?> {
                override fun onResponse(
                    call: Call<SubCategoryResponse?>,
                    response: Response<SubCategoryResponse?>
                ) {
                    try {
                        // Reset per response, so the placeholder position counts from the start of
                        // each page.
                        nativeIndex = 0
                        if (response.body()?.status.equals("success")) {
                            val subCategoryData = response.body()
                            if (subCategoryData != null) {
                                val wallpapers =
                                    subCategoryData.data.wallpapers
                                currentPage = wallpapers.currentPage
                                lastPage = wallpapers.lastPage
                                // nextPage advances only here, on success. A failed page is asked
                                // for again on the next trigger.
                                nextPage++

                                val data =
                                    wallpapers.data
                                // Each item gets nativeIndex+1 before the check, so only the third
                                // item (i = 2) triggers. For example, a 10-item page gains one
                                // placeholder, and then 10 wallpapers with viewType 0 are
                                // appended.
                                for (i in 0..<wallpapers.data.size) {
                                    nativeIndex = nativeIndex + 1
                                    if (nativeIndex == 3) {
                                        if (!AppSharedPreferences.getBool(
                                                this@StaticWallpaperCardActivity,
                                                "isSubscription"
                                            )
                                        ) {
                                            // For non-subscribers, an empty placeholder item goes
                                            // in just before the third wallpaper.
                                            val adWallpaper =
                                                Wallpaper("", 0, "", "", "", 1, false)
                                            cardAdapter?.insertNewItem(adWallpaper)
                                        }

                                        val wallpaper = Wallpaper(
                                            data[i].file_path,
                                            data[i].is_premium,
                                            data[i].thumb_path,
                                            data[i].title,
                                            "",
                                            0,
                                            false
                                        )
                                        cardAdapter?.insertNewItem(wallpaper)
                                    } else {
                                        val wallpaper = Wallpaper(
                                            data[i].file_path,
                                            data[i].is_premium,
                                            data[i].thumb_path,
                                            data[i].title,
                                            "",
                                            0,
                                            false
                                        )
                                        cardAdapter?.insertNewItem(wallpaper)
                                    }
                                }
                            }
                        } else {
                            showLongToast(
                                "Something Went Wrong! Try Again."
                            )
                        }

                        // Cleared only at the end of the try. An exception thrown before this line
                        // leaves it set, and no further page is requested.
                        isApiHit = false
                    } catch (e: Throwable) {
                    }
                }

                override fun onFailure(call: Call<SubCategoryResponse?>, t: Throwable) {
                    showLongToast(
                        "Something Went Wrong! Try Again."
                    )

                    isApiHit = false
                }
            })
        } catch (e: Throwable) {
        }
    }

    private fun hitDiscoverLoadMoreApi() {
        try {
            // A progress dialog covers this request. Catalog paging shows none.
            val progressDialog = IndeterminateProgressDialog(this)

            val apiInterface = ApiClient.getApiClient()
                ?.create(ApiInterface::class.java)

            progressDialog.show()

            // Discover is paged by nextPage alone. The list to extend is picked out of the
            // response by id.
            val loadMoreCall = apiInterface?.discoverList(nextPage.toString())

            loadMoreCall?.enqueue(object : Callback<DiscoverResponse?> {
                override fun onResponse(
                    call: Call<DiscoverResponse?>,
                    response: Response<DiscoverResponse?>
                ) {
                    try {
                        if (response.body()?.status.equals("success")) {
                            val resp = response.body()
                            if (resp != null) {
                                // The list the pager was opened from, by the id its grid handed on.
                                val wallpapers =
                                    resp.data.first { it.id == id }.wallpapers
                                currentPage = wallpapers.currentPage
                                // Discover pages are appended as they come, with no placeholders,
                                // and lastPage is updated after the insert.
                                nextPage++
                                for (wallpaper in wallpapers.data) {
                                    cardAdapter?.insertNewItem(wallpaper)
                                }
                                lastPage = wallpapers.lastPage
                            }
                        } else {
                            showLongToast(
                                "Something Went Wrong! Try Again."
                            )
                        }

                        // Dismissal errors are swallowed, and a dialog whose owner activity is
                        // finishing is left alone.
                        runCatching {
                            if (progressDialog.ownerActivity?.isFinishing != true) {
                                progressDialog.dismiss()
                            }
                        }

                        isApiHit = false
                    } catch (e: Throwable) {
                    }
                }

                override fun onFailure(call: Call<DiscoverResponse?>, t: Throwable) {
                    showLongToast(
                        "Something Went Wrong! Try Again."
                    )

                    isApiHit = false

                    runCatching {
                        if (progressDialog.ownerActivity?.isFinishing != true) {
                            progressDialog.dismiss()
                        }
                    }
                }
            })
        } catch (e: Throwable) {
        }
    }

    internal fun showRatingDialog(context: Context) {
        try {
            // Cleared before the dialog is built, so a dismissed or failed prompt does not return
            // until another wallpaper change sets the flag.
            AppSharedPreferences.setBool(context, "isWallpaperChanged", false)

            val rateDialog = Dialog(context)
            rateDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            rateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            rateDialog.setCancelable(true)
            rateDialog.setContentView(R.layout.dialog_rating)

            val submitBtn = rateDialog.findViewById<AppCompatButton>(R.id.submitTv)
            val ratingBar = rateDialog.findViewById<AppCompatRatingBar>(R.id.ratingBar)

            rateDialog.show()

            // The submit button's click goes to onRatingSubmitClick in the companion.
            submitBtn.setOnClickListener(StaticRatingClickListener(ratingBar, this, context, rateDialog, 0))
        } catch (e: Throwable) {
        }
    }

    /**
     * Shown after a low rating. Its button only closes it.
     */
    private fun showThankYouDialog(context: Context) {
        try {
            val rateDialog = Dialog(context)
            rateDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            rateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            rateDialog.setCancelable(true)
            rateDialog.setContentView(R.layout.rating_exit)

            val okTv = rateDialog.findViewById<AppCompatButton>(R.id.submitTv)
            rateDialog.show()

            okTv.setOnClickListener(StaticDialogClickListener(rateDialog, 0))
        } catch (e: Throwable) {
        }
    }

    fun hideAdLoader() {
        binding.adLoader.visibleOrInvisible(false)
    }

    /**
     * A no-op until setUpAdapter has created the layout manager.
     */
    fun enableScroll(enabled: Boolean) {
        layoutManager?.setScrollEnabled(enabled)
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: StaticWallpaperCardActivity, view: View) {
            // The companion functions let helper listener and runnable classes reach the
            // activity's private and internal members.
            activity.onSetUiBackClick(view)
        }

        /** The options of the centred card: the set-wallpaper sheet. */
        @JvmStatic
        fun onOptionsClick(activity: StaticWallpaperCardActivity, view: View) {
            activity.showSetWallpaperDialog()
        }

        @JvmStatic
        fun onApplyClick(activity: StaticWallpaperCardActivity, view: View) {
            activity.onSetUiSetClick(view)
        }

        /** The two-state icon beside the actions. */
        @JvmStatic
        fun onMuteToggleClick(activity: StaticWallpaperCardActivity, view: View) {
            activity.onMuteToggleClick(view)
        }

        @JvmStatic
        fun onSetHomeScreenClick(sheet: BottomSheetDialog, activity: StaticWallpaperCardActivity, view: View): Unit = with(activity) {
            type = "homeScreen"
            sheet.dismiss()
            createBitmapFromGlide()
        }

        @JvmStatic
        fun onSetLockScreenClick(sheet: BottomSheetDialog, activity: StaticWallpaperCardActivity, view: View): Unit = with(activity) {
            type = "lockScreen"
            sheet.dismiss()
            createBitmapFromGlide()
        }

        @JvmStatic
        fun onSetBothScreensClick(sheet: BottomSheetDialog, activity: StaticWallpaperCardActivity, view: View): Unit = with(activity) {
            type = "bothScreen"
            sheet.dismiss()
            createBitmapFromGlide()
        }

        @JvmStatic
        fun onDownloadClick(sheet: BottomSheetDialog, activity: StaticWallpaperCardActivity, view: View): Unit = with(activity) {
            type = "downloadWallpaper"
            sheet.dismiss()
            createBitmapFromGlide()
        }

        /** Shares the centred card's image address. */
        @JvmStatic
        fun onShareClick(sheet: BottomSheetDialog, activity: StaticWallpaperCardActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            // Shares the card's path string as plain text. With no adapter or no visible card, the
            // extra is null.
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, cardAdapter?.getPath(visiblePosition))
            startActivity(Intent.createChooser(share, null))
        }

        /** Takes the centred card out of the list. */
        @JvmStatic
        fun onDeleteClick(sheet: BottomSheetDialog, activity: StaticWallpaperCardActivity, view: View): Unit = with(activity) {
            sheet.dismiss()
            // The bounds check skips -1 and stale positions, so nothing is removed mid-swipe.
            if (visiblePosition in wallpaperArrayList.indices) {
                wallpaperArrayList.removeAt(visiblePosition)
                // The adapter is told the position that was taken out of wallpaperArrayList.
                cardAdapter?.notifyItemRemoved(visiblePosition)
            }
        }

        /** A picked image becomes the blurred background. */
        @JvmStatic
        fun onPickerResult(activity: StaticWallpaperCardActivity, result: ActivityResult) {
            val uri = result.data?.data
            // A cancelled pick, or one without data, leaves the background as it is.
            if (result.resultCode == RESULT_OK && uri != null) {
                activity.setBgImage(uri.toString(), false)
            }
        }

        /** A cropped image is what the chosen action (type) applies. */
        @JvmStatic
        fun onCropResult(activity: StaticWallpaperCardActivity, result: ActivityResult): Unit = with(activity) {
            val uri = result.data?.data
            if (result.resultCode == RESULT_OK && uri != null) {
                // decodeStream gives null for data it cannot read. bitmap is then null, and the
                // set actions return early.
                bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                actionOnWallpaper()
            }
        }

        /**
         * Blurs the loaded wallpaper into the background. The downscale blur of loadBlurBitmap has
         * one strength, so the amount only tells that a blur is wanted.
         */
        @JvmStatic
        fun applyBlurEffect(activity: StaticWallpaperCardActivity, amount: Float) {
            // Blurs the bitmap already decoded for an action. An amount of 0 or less does nothing.
            if (amount > 0f) activity.loadBlurBitmap(activity.bitmap, false)
        }

        @JvmStatic
        fun applyBlurredBitmap(isRemoveValue: Boolean, activity: StaticWallpaperCardActivity, blurred: Bitmap?): Unit = with(activity) {
            // A null blurred bitmap leaves the current background in place. isRemoveValue is not
            // read here.
            if (blurred != null) {
                binding.root.background = BitmapDrawable(resources, blurred)
            }
        }

        @JvmStatic
        fun applyBlurToWallpaper(activity: StaticWallpaperCardActivity, imagePath: String?, isRemoveValue: Boolean): Unit = with(activity) {
            try {
                // Loads the image at imagePath as a full bitmap, then hands it to loadBlurBitmap
                // to be shrunk and shown.
                Glide.with(this)
                    .asBitmap()
                    .load(Uri.parse(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                loadBlurBitmap(resource, isRemoveValue)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        }
                    )
            } catch (e: Throwable) {
            }
        }

        @JvmStatic
        fun showDownloadSuccess(activity: StaticWallpaperCardActivity) {
            // The analytics event is sent only on a successful save.
            Utility.sendEvent("DwdHD")
            activity.showLongToast("Wallpaper Saved!")
        }

        @JvmStatic
        fun showDownloadError(activity: StaticWallpaperCardActivity) {
            activity.showLongToast("Something Went Wrong! Try Again.")
        }

        /** No gallery entry could be made. */
        @JvmStatic
        fun showDownloadFailure(activity: StaticWallpaperCardActivity) {
            activity.showLongToast("Something Went Wrong! Try Again.")
        }

        @JvmStatic
        fun loadWallpaperData(activity: StaticWallpaperCardActivity) {
            activity.wallpaperRecycler()
        }

        @JvmStatic
        fun onRatingSubmitClick(ratingBar: AppCompatRatingBar, activity: StaticWallpaperCardActivity, context: Context, dialog: Dialog, view: View): Unit = with(activity) {
                // Ratings above 3, meaning 4 or more stars, send the user to the store page. Lower
                // ratings get the thank-you dialog.
                if (ratingBar.rating > 3.0f) {
                    InAppRating.moveToRatePlayStore(activity)
                } else {
                    showThankYouDialog(context)
                }
                // Set whichever branch ran, so the rating prompt does not appear again.
                AppSharedPreferences.setBool(context, "isShownRating", true)
                dialog.dismiss()
        }

        @JvmStatic
        fun onDismissClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
