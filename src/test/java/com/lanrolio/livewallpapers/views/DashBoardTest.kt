/*
 * Robolectric tests for the dashboard, its drawer menu, the language and exit bottom sheets, and
 * the report form. setUp starts the local API server, makes the two fetches the splash would have
 * made so the tabs have data, and grants storage permissions. Each test then builds a fresh
 * dashboard with setup(). Dialogs are found through ShadowDialog.getLatestDialog, started screens
 * and links through Screens.started, and UI delays are waited out with settle and settleUntil.
 */
package com.lanrolio.livewallpapers.views

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.Screens.installBrowser
import com.lanrolio.livewallpapers.Screens.settle
import com.lanrolio.livewallpapers.Screens.settleUntil
import com.lanrolio.livewallpapers.Screens.started
import com.lanrolio.livewallpapers.adapters.ViewPagerAdapter
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The dashboard, its drawer menu, language and exit sheets, and the report screen. */
@RunWith(RobolectricTestRunner::class)
class DashBoardTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiServer.start()
        // what the splash leaves for the tabs
        ApiCalls.callDiscoverListApi()
        ApiCalls.callChargingAnimation()
        // Granted up front so that code checking these permissions finds them held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Returns the controller rather than the activity, so tests can pause and resume it or read
     * the new instance after recreation.
     */
    private fun dashboard() = Robolectric.buildActivity(DashBoardActivity::class.java).setup()

    /** Lets time pass while the screen draws frames, as the drawer needs to slide. */
    private fun frames(activity: Activity) {
        // Drawing the decor onto a 1x1 bitmap runs the views' draw pass, which the drawer's slide
        // advances on; eight rounds of 100 ms give it about 800 ms.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(8) {
            activity.window.decorView.draw(canvas)
            settle(100)
        }
    }

    @Test
    fun dashboardShowsSixTabsWithTheBannerAndUpsellUntilSubscribed() {
        val controller = dashboard()
        val b = controller.get().binding
        val titles = listOf(R.string.title_1, R.string.title_2, R.string.title_3, R.string.title_4, R.string.title_5, R.string.title_6)
        // The six tab labels must match the title strings in order.
        assertEquals(titles.map(app::getString), (0 until b.tabLayout.tabCount).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        assertTrue(b.viewPager.adapter is ViewPagerAdapter)
        // Swiping is off, so pages change only through the tabs or the drawer.
        assertFalse(b.viewPager.isUserInputEnabled)
        b.tabLayout.getTabAt(5)!!.select()
        assertEquals(5, b.viewPager.currentItem)
        // While unsubscribed there is one banner in the content frame and the upsell animation is
        // visible.
        assertEquals(1, b.contentFrame.childCount)
        assertEquals(View.VISIBLE, b.animationView.visibility)

        // back from the subscription offer, subscribed
        controller.pause()
        AppSharedPreferences.setBool(app, "isSubscription", true)
        controller.resume()
        assertEquals(View.GONE, b.animationView.visibility)
        assertEquals(View.INVISIBLE, b.detailsPanel.subLayout.visibility)

        // subscribed from the start: no banner either
        settle(1000)
        // Set again before the second dashboard is built, which then adds no banner at all.
        AppSharedPreferences.setBool(app, "isSubscription", true)
        val subscribed = dashboard().get().binding
        assertEquals(0, subscribed.contentFrame.childCount)
        assertEquals(View.GONE, subscribed.animationView.visibility)
    }

    @Test
    fun drawerMenuSelectsTabsOpensScreensAndLinksAndClearsTheCache() {
        installBrowser()
        val dashboard = dashboard().get()
        val b = dashboard.binding
        val menu = b.detailsPanel
        val cached = File(dashboard.cacheDir, "wallpaper.jpg")
        // 3,000,000 bytes must read "3.0 MB", so the size is divided by 1,000,000. Dividing by
        // 1,048,576 would give about 2.86, shown as "2.9 MB".
        cached.writeBytes(ByteArray(3_000_000))
        b.iconImage.performClick()
        frames(dashboard)
        assertTrue(b.drawerLayout.isOpen)
        assertEquals("3.0 MB", menu.cacheSize.text.toString())
        menu.clearCache.performClick()
        assertFalse(cached.exists())
        // After clearing, the file is gone and the label no longer shows megabytes.
        assertFalse(menu.cacheSize.text.contains("MB"))

        menu.secondTab.performClick()
        frames(dashboard)
        assertEquals(1, b.viewPager.currentItem)
        assertFalse(b.drawerLayout.isOpen)
        b.iconImage.performClick()
        frames(dashboard)
        menu.firstTab.performClick()
        frames(dashboard)
        assertEquals(0, b.viewPager.currentItem)
        assertFalse(b.drawerLayout.isOpen)

        // Clicks the item and returns the intent it started, consuming it so the next item's start
        // is read fresh.
        fun opened(item: View): Intent {
            item.performClick()
            return started(dashboard)
        }
        // Three entry points, two in the drawer and the upsell animation, all open the
        // subscription offer.
        for (item in listOf(menu.proVersion, menu.premium, b.animationView)) {
            assertEquals(SubscriptionActivity::class.java.name, opened(item).component!!.className)
        }
        assertEquals(ReportActivity::class.java.name, opened(menu.report).component!!.className)
        assertEquals("http://wallpaper-studio.example/wallpapers/privacy-policy.html", opened(menu.privacyPolicy).dataString)
        assertEquals("http://wallpaper-studio.example/wallpapers/terms-and-conditions.html", opened(menu.termsConditions).dataString)
        assertEquals("https://play.google.com/store/account/subscriptions", opened(menu.manageSubscription).dataString)
        // Contact opens a chooser, and the mailto intent is read back from its EXTRA_INTENT.
        val chooser = opened(menu.contactUs)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:hello@wallpaper-studio.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }

    @Test
    fun languageSheetSavesThePickedLanguageAndRecreatesTheDashboardInIt() {
        val controller = dashboard()
        val first = controller.get()
        first.binding.detailsPanel.language.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.language_recyclerView)
        // Thirteen languages are listed. Back is ignored at first, and the sheet becomes
        // cancelable only after a delay.
        assertEquals(13, list.adapter!!.itemCount)
        sheet.onBackPressed()
        assertTrue(sheet.isShowing)
        assertTrue(settleUntil { shadowOf(sheet).isCancelable })

        // Position 3 is German. Picking it stores the language code and name and closes the sheet.
        val german = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals("German", german.findViewById<TextView>(R.id.item_name).text)
        german.performClick()
        assertEquals("de", AppSharedPreferences.getLanguage(app, "languageKey"))
        assertEquals("German", AppSharedPreferences.getCacheString(app, "languageByNameKey"))
        assertFalse(sheet.isShowing)
        settle(200)
        // After 200 ms the controller holds a new activity, recreated with a German locale.
        assertNotSame(first, controller.get())
        assertEquals("de", controller.get().resources.configuration.locales[0].language)
        // its tabs, drawer and sheets read German
        val dashboard = controller.get()
        assertEquals("Kategorien", dashboard.binding.tabLayout.getTabAt(5)!!.text)
        assertEquals("Sprache", dashboard.binding.detailsPanel.language.text)
        // Back opens the exit sheet, here only to read its cancel label in German.
        dashboard.onBackPressed()
        assertEquals("Abbrechen", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancelButton).text)
    }

    @Test
    fun backShowsTheExitSheetLockedForASecondThenCancelDismissesAndExitEndsTheTask() {
        val dashboard = dashboard().get()
        dashboard.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        val cancel = sheet.findViewById<View>(R.id.cancelButton)
        assertTrue(sheet.isShowing)
        // Right after opening, both buttons are disabled and the sheet cannot be cancelled;
        // settleUntil then waits for both buttons to enable.
        assertFalse(cancel.isEnabled || sheet.findViewById<View>(R.id.exitButton).isEnabled || shadowOf(sheet).isCancelable)
        assertTrue(settleUntil { cancel.isEnabled && sheet.findViewById<View>(R.id.exitButton).isEnabled })
        cancel.performClick()
        assertFalse(sheet.isShowing)
        assertFalse(dashboard.isFinishing)

        dashboard.onBackPressed()
        val exit = ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitButton)
        assertTrue(settleUntil { exit.isEnabled })
        // Exit finishes the dashboard, whereas Cancel only closed the sheet.
        exit.performClick()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun reportSaysWhatIsMissingInOrderThenMailsItWithItsCategories() {
        val report = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        val b = report.binding
        // Validation stops at the first problem: the subject error, then the body error, then a
        // toast for the missing category.
        b.saveButton.performClick()
        assertEquals("Field Required!", b.subject.error)
        b.subject.setText("Crash")
        b.saveButton.performClick()
        assertEquals("Field Required!", b.body.error)
        b.body.setText("It closes")
        b.saveButton.performClick()
        assertEquals("Please Select Categories!", ShadowToast.getTextOfLatestToast())

        // setSelection(2, false) picks a category without animation. The sub-category spinner is
        // refilled asynchronously, so settleUntil waits for its second entry to change.
        b.categorySpinner.setSelection(2, false)
        assertTrue(settleUntil { b.sortSpinner.adapter?.getItem(1) == "AI Art" })
        b.saveButton.performClick()
        // A category alone is not enough; a sub-category must also be picked.
        assertEquals("Please Select Sub Categories!", ShadowToast.getTextOfLatestToast())
        b.categorySpinner.setSelection(1, false)
        assertTrue(settleUntil { b.sortSpinner.adapter?.getItem(1) == "Abstract" })
        // Sub-category position 2 of the second category is Animals, as the mail body below shows.
        b.sortSpinner.setSelection(2)
        settle(200)
        b.saveButton.performClick()

        // The started intent is a chooser. The send intent inside it has a mailto selector, so
        // only mail apps are offered.
        val mail = started(report).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.selector!!.dataString)
        assertArrayEquals(arrayOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Crash", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body joins the text, the live wallpaper category label and the sub-category name
        // with exactly the spacing and newline shown.
        assertEquals("It closes\n Category: ${app.getString(R.string.live_wallpaper)} \n Sub Category: Animals",
            mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
