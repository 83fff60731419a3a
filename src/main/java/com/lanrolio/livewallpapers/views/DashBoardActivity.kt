/*
 * Builds the main dashboard screen: a side drawer menu, a non-swipeable tabbed pager of fragments,
 * a language picker sheet, an exit sheet and ads that appear only while the "isSubscription" flag
 * is false. onCreate drives the setup in a fixed order, and setUI ends by calling setMenu, which
 * wires the menu rows and drawer listener, then creates the shared sheet dialog and language list.
 * That dialog and list are the state that openLanguageBottomSheet and changeLanguage rely on.
 * Click handling goes through listener objects built with this activity and a numeric code. The
 * companion's static functions each take the activity or a dialog plus the clicked View and carry
 * out one menu or sheet action.
 */
package com.lanrolio.livewallpapers.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.adapters.LanguageRecyclerAdapter
import com.lanrolio.livewallpapers.adapters.ViewPagerAdapter
import com.lanrolio.livewallpapers.ads.Banner
import com.lanrolio.livewallpapers.ads.NativeAd
import com.lanrolio.livewallpapers.assets.AssetsModels
import com.lanrolio.livewallpapers.pojoclasses.LanguageRecyclerMC
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.openActivity
import com.lanrolio.livewallpapers.utilite.openLink
import com.lanrolio.livewallpapers.utilite.visibleOrGone
import com.lanrolio.livewallpapers.utilite.visibleOrInvisible
import app.databinding.MainDrawerBinding
import app.databinding.ButtonPanelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class  DashBoardActivity : BaseActivity<MainDrawerBinding>(MainDrawerBinding::inflate) {
    /**
     * Filled once in setMenu from AssetsModels and stays null until then; the language adapter
     * receives whatever it holds when the sheet is opened.
     */
    private var langList: ArrayList<LanguageRecyclerMC>? = null
    /**
     * Created in setMenu and reused by every opening of the language sheet, whose content view is
     * replaced on each call; changeLanguage dismisses it.
     */
    var dialog: BottomSheetDialog? = null

    /**
     * Must run after TabLayoutMediator.attach, or tabCount is still zero and nothing is changed.
     * Each tab gets a 10-pixel right margin, since setMargins takes pixels. The first child of the
     * TabLayout is treated as the container holding one view per tab, and the cast throws if a
     * tab's params are not margin params.
     */
    private fun addMarginToTabLayout() {
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabView = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            val params = tabView.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 10, 0)
            tabView.requestLayout()
        }
    }

    /**
     * Read and write storage are checked separately, each with its own request code (1 and 2), so
     * a user who granted one is asked only for the other.
     */
    private fun askPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE),
                1
            )
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                2
            )
        }
    }

    /**
     * The cache size is recomputed every time the drawer opens, so files written after setMenu
     * first showed it are counted.
     */
    private fun clickListeners() {
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerOpened(drawerView: View) {
                getCache()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerStateChanged(newState: Int) {}
        })
        binding.iconImage.setOnClickListener(DashBoardClickListener(this, 12))
        binding.animationView.setOnClickListener(DashBoardClickListener(this, 13))
    }

    /**
     * Walks the cache directory top-down and sums File.length() of every entry; for example, two
     * files of 1024 and 2048 bytes add 3072 before the total goes to
     * Utility.humanReadableByteCountBin.
     */
    private fun getCache() {
        var size = 0L
        cacheDir.walkTopDown().forEach {
            size += it.length()
        }
        binding.detailsPanel.cacheSize.text = Utility.humanReadableByteCountBin(size)
    }

    /**
     * Needs setMenu to have run first, because before then dialog is null and the safe calls skip
     * setting content and showing. A fresh layout is inflated on every call with no parent, hence
     * the suppressed lint warning.
     */
    @SuppressLint("InflateParams")
    private fun openLanguageBottomSheet() {
        val bottomSheet: View =
            layoutInflater.inflate(R.layout._custom_language_bottom_sheet, null)
        dialog?.setContentView(bottomSheet)
        val lang = bottomSheet.findViewById<RecyclerView>(R.id.language_recyclerView)
        val ad = bottomSheet.findViewById<FrameLayout>(R.id.sheetNativeAdFrame)
        lang?.removeAllViews()
        val adapter = LanguageRecyclerAdapter(this, langList)
        lang?.adapter = adapter
        dialog?.setCancelable(false)
        // Only users without the subscription flag get a native ad, which is placed in the sheet's
        // own ad frame.
        if (!AppSharedPreferences.getBool(this, "isSubscription")) {
            CoroutineScope(Dispatchers.Main).launch {
                NativeAd.showNativeAdvancedAd(this@DashBoardActivity, this@DashBoardActivity, ad, false)
            }
        }
        dialog?.show()
        // The sheet can only be dismissed after one second
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's background thread, so the dialog change is
                // posted back to the UI thread.
                runOnUiThread {
                    dialog?.setCancelable(true)
                }
            }
        }, 1000L)
    }

    /**
     * Every drawer row gets a DashBoardClickListener with its own code, 1 to 11 here. The dialog
     * and language list are created at the end, so the language row's listener works only after
     * this method returns.
     */
    private fun setMenu() {
        binding.detailsPanel.firstTab.setOnClickListener(DashBoardClickListener(this, 1))
        binding.detailsPanel.secondTab.setOnClickListener(DashBoardClickListener(this, 3))
        binding.detailsPanel.proVersion.setOnClickListener(DashBoardClickListener(this, 4))
        binding.detailsPanel.premium.setOnClickListener(DashBoardClickListener(this, 5))
        binding.detailsPanel.report.setOnClickListener(DashBoardClickListener(this, 6))
        binding.detailsPanel.privacyPolicy.setOnClickListener(DashBoardClickListener(this, 7))
        binding.detailsPanel.termsConditions.setOnClickListener(DashBoardClickListener(this, 8))
        binding.detailsPanel.manageSubscription.setOnClickListener(DashBoardClickListener(this, 9))
        getCache()
        binding.detailsPanel.clearCache.setOnClickListener(DashBoardClickListener(this, 10))
        binding.detailsPanel.contactUs.setOnClickListener(DashBoardClickListener(this, 11))
        binding.detailsPanel.language.setOnClickListener(DashBoardClickListener(this, 2))
        clickListeners()
        dialog = BottomSheetDialog(this)
        langList = AssetsModels.createLanguageList()
    }

    /**
     * For subscribers the animation view is removed from layout (gone), while the subscription
     * block stays invisible but keeps its space. The three images load through Glide from asset
     * URIs.
     */
    private fun setUI() {
        if (AppSharedPreferences.getBool(this, "isSubscription")) {
            binding.animationView.visibleOrGone(false)
            binding.detailsPanel.subLayout.visibleOrInvisible(false)
        }
        Glide.with(this).load(Uri.parse("file:///android_asset/ic_menu_bg.webp"))
            .into(binding.detailsPanel.menuBackground)

        Glide.with(this).load(Uri.parse("file:///android_asset/new_icon.webp"))
            .into(binding.detailsPanel.menuIcon)

        Glide.with(this).load(Uri.parse("file:///android_asset/new_icon.webp"))
            .into(binding.backgroundImage)
        binding.animationView.playAnimation()
        val tabTitles = arrayOf(
            getString(R.string.title_1),
            getString(R.string.title_2),
            getString(R.string.title_3),
            getString(R.string.title_4),
            getString(R.string.title_5),
            getString(R.string.title_6)
        )
        // Swiping is off, so pages change only through the tabs or the companion functions that
        // set currentItem.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        // The title array has six entries, so a position of six or more from ViewPagerAdapter
        // would throw here. Passing false turns off automatic tab refresh when the adapter's data
        // changes.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, false
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        setMenu()
    }

    /**
     * The shared sheet is dismissed before recreate, so it is not left attached to the window
     * being destroyed. The recreated activity reruns onCreate and picks up the newly chosen
     * language's strings.
     */
    fun changeLanguage() {
        dialog?.dismiss()
        this.recreate()
    }

    /**
     * Back never finishes the activity directly; it always opens the exit sheet instead.
     */
    override fun onBackPressed() {
        exitDialog()
    }

    /**
     * Builds a new local sheet on every back press, separate from the dialog field. runCatching
     * absorbs any exception while building, so a failure shows no sheet rather than crashing. Both
     * buttons and dismissal stay locked until the timer fires.
     */
    private fun exitDialog() {
        runCatching {
            val dialog = BottomSheetDialog(this)
            val dialogBinding = ButtonPanelBinding.inflate(LayoutInflater.from(this))
            val cancelButton = dialogBinding.firstButton
            val exitButton = dialogBinding.secondButton
            dialog.setContentView(dialogBinding.root)

            cancelButton.isEnabled = false
            exitButton.isEnabled = false
            dialog.setCancelable(false)
            if (!AppSharedPreferences.getBool(this, "isSubscription")) {
                CoroutineScope(Dispatchers.Main).launch {
                    NativeAd.showNativeAdvancedAd(
                        this@DashBoardActivity,
                        this@DashBoardActivity,
                        dialogBinding.contentLayout,
                        false
                    )
                }
            }
            dialog.show()
            // The buttons and dismissal are unlocked after one second
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // The timer thread cannot touch views, so enabling the buttons and the cancel
                    // flag is posted to the UI thread.
                    runOnUiThread {
                        dialogBinding.firstButton.isEnabled = true
                        dialogBinding.secondButton.isEnabled = true
                        dialog.setCancelable(true)
                    }
                }
            }, 1000L)
            // Cancel hands the sheet to ActivityClickListener with code 2, while Exit uses
            // DashBoardClickListener with code 0.
            cancelButton.setOnClickListener(ActivityClickListener(dialog, 2))
            exitButton.setOnClickListener(DashBoardClickListener(this, 0))
        }
    }

    /**
     * addMarginToTabLayout comes last because tabs exist only after setUI has attached the
     * mediator.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        askPermissions()
        Utility.sendEvent("Dashboard_Screen")
        loadAd()
        setUI()
        addMarginToTabLayout()
    }

    /**
     * Subscribers get no banner; otherwise the content frame and the toolbar's loading view are
     * handed to Banner.collapseBannerShow.
     */
    private fun loadAd() {
        if (!AppSharedPreferences.getBool(this, "isSubscription")) {
            Banner.collapseBannerShow(
                this,
                binding.contentFrame,
                this,
                binding.toolbar.loadingRoot
            )
        }
    }

    /**
     * Repeats setUI's subscription check, so a flag set while another screen was in front takes
     * effect on return. It only hides the views and never shows them again.
     */
    override fun onResume() {
        super.onResume()
        if (AppSharedPreferences.getBool(this, "isSubscription")) {
            binding.animationView.visibleOrGone(false)
            binding.detailsPanel.subLayout.visibleOrInvisible(false)
        }
    }

    /**
     * Inflates and returns a new binding on each call rather than returning the existing binding.
     */
    override fun getViewBinding(): MainDrawerBinding {
        return MainDrawerBinding.inflate(layoutInflater)
    }

    companion object {
        @JvmStatic
        fun dismissExitSheet(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun finishAllActivities(activity: DashBoardActivity, view: View) {
            activity.finishAffinity()
        }

        @JvmStatic
        fun selectFirstTab(activity: DashBoardActivity, view: View): Unit = with(activity) {
            binding.viewPager.currentItem = 0
            binding.drawerLayout.close()
        }

        @JvmStatic
        fun selectSecondTab(activity: DashBoardActivity, view: View): Unit = with(activity) {
            binding.viewPager.currentItem = 1
            binding.drawerLayout.close()
        }

        @JvmStatic
        fun openLanguageSheetFromMenu(activity: DashBoardActivity, view: View) {
            activity.openLanguageBottomSheet()
        }

        @JvmStatic
        fun openSubscriptionFromMenu(activity: DashBoardActivity, view: View) {
            activity.openActivity(SubscriptionActivity::class.java)
        }

        @JvmStatic
        fun openSubscriptionFromDrawer(activity: DashBoardActivity, view: View) {
            activity.openActivity(SubscriptionActivity::class.java)
        }

        @JvmStatic
        fun openSubscriptionFromClick(activity: DashBoardActivity, view: View) {
            activity.openActivity(SubscriptionActivity::class.java)
        }

        @JvmStatic
        fun openReportScreen(activity: DashBoardActivity, view: View) {
            activity.openActivity(ReportActivity::class.java)
        }

        @JvmStatic
        fun openPrivacyPolicy(activity: DashBoardActivity, view: View) {
            activity.openLink("http://wallpaper-studio.example/wallpapers/privacy-policy.html")
        }

        @JvmStatic
        fun openTermsLink(activity: DashBoardActivity, view: View) {
            activity.openLink("http://wallpaper-studio.example/wallpapers/terms-and-conditions.html")
        }

        @JvmStatic
        fun openPlayStoreSubscriptions(activity: DashBoardActivity, view: View) {
            activity.openLink("https://play.google.com/store/account/subscriptions")
        }

        @JvmStatic
        fun clearCacheFiles(activity: DashBoardActivity, view: View): Unit = with(activity) {
            // Delete every entry of the cache directory, then refresh the shown size
            cacheDir.walkTopDown().fold(true) { result, file ->
                (file.delete() || !file.exists()) && result
            }
            getCache()
        }

        @JvmStatic
        fun sendInquiryEmail(activity: DashBoardActivity, view: View): Unit = with(activity) {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email
            // addresses.
            Intent(Intent.ACTION_SENDTO).let { email ->
                email.data = Uri.parse("mailto:hello@wallpaper-studio.example")
                startActivity(Intent.createChooser(email, "Live Wallpaper Inquiry"))
            }
        }

        @JvmStatic
        fun openDrawerFromButton(activity: DashBoardActivity, view: View) {
            activity.binding.drawerLayout.openDrawer(Gravity.START)
        }
    }
}
