/*
 * Robolectric tests drive the static wallpaper screens on a fixed 360x640 dp xhdpi display: a
 * catalog grid opens the card pager, whose buttons and cards open the set-wallpaper sheet, ads,
 * downloads, sharing and the rating dialog, and the dashboard's grid opens the single-image
 * preview. Each test reaches a screen through the same taps a user would, follows started intents
 * with the Screens helpers and runs the main looper with settle, because loads, blurs, ad results
 * and the sheet's timer all finish later. Outcomes are read from Robolectric's shadows: the
 * WallpaperManager's bitmaps and ids, the content resolver's inserts and streams, dialogs and
 * toasts. The analytics log and shared preferences are checked as well. Every image ApiServer
 * serves is 90 pixels wide, which the width assertions rely on.
 */
package com.lanrolio.livewallpapers.views

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.Screens.next
import com.lanrolio.livewallpapers.Screens.settle
import com.lanrolio.livewallpapers.Screens.subscribe
import com.lanrolio.livewallpapers.Screens.throughAd
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.customclasses.ApiCalls
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.fragments.StaticFragment
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/**
 * Static wallpapers: the card pager, the set-wallpaper sheet, the rating prompt and the
 * preview. The API stand-in's images are 90x160.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StaticWallpaperTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the manager for the current application.
     */
    private val manager get() = WallpaperManager.getInstance(app)
    /**
     * A getter, so each assertion reads the log as it stands at that moment rather than when the
     * test class was built.
     */
    private val events get() = FirebaseAnalytics.getLoggedEvents().map { it.name }

    /**
     * Counts ad_impression events of one ad_format, such as REWARDED, which tells whether an ad
     * actually showed.
     */
    private fun impressions(format: String) = FirebaseAnalytics.getLoggedEvents()
        .count { it.name == "ad_impression" && it.params.getString("ad_format") == format }

    @Before
    fun start() {
        ApiServer.start()
        FirebaseAnalytics.getLoggedEvents().clear()
        MAXMediationRewardedAd.isRewardedLoaded = false
    }

    /** The quotes catalog "Motivation" (main category 4, sub category 61), its card [index] tapped. */
    private fun cardsFromCatalog(index: Int): StaticWallpaperCardActivity {
        // Cards take 1-based titles, so tapping index 4 opens Motivation 5 and index 3 opens
        // Motivation 4.
        val intent = Intent(app, CatAllWallpaperActivity::class.java)
            .putExtra("type", 2).putExtra("id", 61).putExtra("mId", 4).putExtra("title", "Motivation")
        val grid = Robolectric.buildActivity(CatAllWallpaperActivity::class.java, intent).setup().get()
        // The grid's first page arrives later, so the looper is run before tapping.
        settle(1500)
        tap(grid.binding.recyclerAllWallpapers, index)
        return next(grid) as StaticWallpaperCardActivity
    }

    private fun tap(list: RecyclerView, position: Int) {
        // The holder of an item not yet laid out is null, which the !! would turn into an
        // exception, so the list scrolls and settles first.
        list.scrollToPosition(position)
        settle(200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageView).performClick()
    }

    /** The ad screen that [from] opened, run, and [from]'s action on its result done. */
    private fun returnFrom(from: Activity) = throughAd(from).also { settle(1000) }

    /** The option [id] of the sheet just opened, once its first second has passed. */
    private fun option(id: Int): View {
        // The latest dialog is the sheet that the caller's click just opened.
        val sheet = ShadowDialog.getLatestDialog()
        val option = sheet.findViewById<View>(id)
        assertFalse(option.isEnabled)
        // the sheet's timer runs in real time
        repeat(60) { if (!option.isEnabled) settle(100) }
        assertTrue(option.isEnabled)
        return option
    }

    /**
     * Only dialogs still showing count; the id ratingBar is the card pager's, while the preview's
     * dialog uses ratingbar and so never matches.
     */
    private fun ratingShown() =
        ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.ratingBar) != null }

    /** The address of one of the API stand-in's files. */
    private fun file(name: String) = ApiServer.start().replace("api/", "files/$name")

    /**
     * Clicks straight away, for dialogs whose buttons have no timer.
     */
    private fun press(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * viewType 1 marks an ad card, written as "ad" so the expected lists show where the ads fall.
     */
    private fun titles(cards: StaticWallpaperCardActivity) =
        cards.wallpaperArrayList.map { if (it!!.viewType == 1) "ad" else it.title }

    private fun scrollToEnd(cards: StaticWallpaperCardActivity) {
        // Reaching the last item makes the pager fetch the next page; the four seconds cover both
        // the smooth scroll and the fetch.
        cards.binding.recyclerView.smoothScrollToPosition(cards.wallpaperArrayList.size - 1)
        settle(4000)
    }

    @Test
    fun cardPagerOpensOnTheTappedWallpaperAndPagesInTheCatalog() {
        val cards = cardsFromCatalog(4)
        settle(1500)

        // The list starts at the tapped card and puts an ad card after its second card.
        assertEquals(listOf("Motivation 5", "Motivation 6", "ad", "Motivation 7"), titles(cards).take(4))
        assertEquals(9, cards.wallpaperArrayList.size)
        // the centred card, blurred: a twentieth of the image each way
        assertEquals(90 / 20, (cards.binding.root.background as BitmapDrawable).bitmap.width)

        // Before the scroll the list held 9 entries, so entries 8 to 12 are the last of the first
        // load followed by page 2's first cards.
        scrollToEnd(cards)
        // page 2 of the same catalog (sub_category_list for main category 4), an ad card before its third item
        assertEquals(listOf("Motivation 12", "Motivation 13", "Motivation 14", "ad", "Motivation 15"),
            titles(cards).subList(8, 13))

        // opened with no wallpapers, it shows no cards
        val empty = Robolectric.buildActivity(StaticWallpaperCardActivity::class.java).setup().get()
        settle(1500)
        // An empty adapter is the whole result when no wallpapers are passed.
        assertEquals(0, empty.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun discoverCardPagerPagesInTheDiscoverList() {
        // The next line reads the response at once, so it must be stored when this call returns.
        ApiCalls.callDiscoverListApi()
        val list = ApiCompanion.discover!!.data[0].wallpapers.data
        // Index 9 opens the tenth item, Static 10, and fromDiscover makes the pager page in the
        // discover list rather than a catalog.
        val intent = Intent(app, StaticWallpaperCardActivity::class.java).putExtra("wallpapers", list)
            .putExtra("index", 9).putExtra("id", 1).putExtra("name", "Static").putExtra("from", "fromDiscover")
        val cards = Robolectric.buildActivity(StaticWallpaperCardActivity::class.java, intent).setup().get()
        settle(1500)
        // Static 10, 11 and 12 with one ad card are all the first load holds.
        assertEquals(listOf("Static 10", "Static 11", "ad", "Static 12"), titles(cards))

        scrollToEnd(cards)
        // home_discover_wallpapers page 2, with no ad cards in between
        assertEquals((13..24).map { "Static $it" }, titles(cards).drop(4))
    }

    @Test
    fun setWallpaperSheetSetsTheLockScreenAfterTheInterstitial() {
        val cards = cardsFromCatalog(4)
        // imageStart opens the set-wallpaper sheet for the current card.
        cards.binding.imageStart.performClick()
        option(R.id.lock_txt).performClick()
        settle(1000)

        // a free wallpaper for a user without a subscription: the interstitial first
        assertEquals("LowInterstitialActivity", returnFrom(cards).javaClass.simpleName)
        // Only the lock screen receives the 90-pixel image; the system flag has no bitmap.
        assertEquals(90, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)!!.width)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("Wallpaper updated", ShadowToast.getTextOfLatestToast())
        assertTrue(events.containsAll(listOf("ApplyHD", "ApplyHDMotivation")))
        // This flag is what makes a later card pager ask for a rating, as the rating test shows.
        assertTrue(AppSharedPreferences.getBool(app, "isWallpaperChanged"))
    }

    @Test
    fun homeAndBothScreensSetTheirScreensAndCardTapsOpenTheSheet() {
        val cards = cardsFromCatalog(0)
        settle(1000)
        val card = cards.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Tapping the card's own image opens the same sheet as imageStart.
        card.findViewById<View>(R.id.imageView).performClick()
        option(R.id.home_txt).performClick()
        settle(1000)
        returnFrom(cards)
        // Home only: the lock flag stays empty while the system wallpaper gets a positive id.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK))
        val home = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        assertTrue(home > 0)

        cards.binding.imageStart.performClick()
        // live_txt sets both screens: the lock gets an id, and the system id moves away from the
        // home-only one.
        option(R.id.live_txt).performClick()
        settle(1000)
        returnFrom(cards)
        assertTrue(manager.getWallpaperId(WallpaperManager.FLAG_LOCK) > 0)
        assertNotEquals(home, manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun premiumWallpapersGoThroughTheRewardedChoice() {
        // "Motivation 4" is premium
        val cards = cardsFromCatalog(3)
        var lockId = 0
        // Each round must set a new lock wallpaper, so its id must differ from the previous
        // round's, starting from 0.
        repeat(3) { time ->
            cards.binding.imageStart.performClick()
            option(R.id.lock_txt).performClick()
            settle(1000)
            // no ad ready the first time: one is loaded and the wallpaper set at once; then the ad shows first
            press(R.id.watchAd)
            settle(1500)
            assertNotEquals("wallpaper set, watch ${time + 1}", lockId, manager.getWallpaperId(WallpaperManager.FLAG_LOCK))
            lockId = manager.getWallpaperId(WallpaperManager.FLAG_LOCK)
        }
        // No ad shows in the first round and one shows in each of the next two, 2 in all.
        assertEquals(2, impressions("REWARDED"))

        cards.binding.imageStart.performClick()
        option(R.id.home_txt).performClick()
        settle(1000)
        // goPremium opens the subscription offer and sets nothing on the home screen.
        press(R.id.goPremium)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(cards).nextStartedActivity.component!!.className)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    /** A media store that refuses new entries, as one on a full or missing volume does. */
    class FullMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * ContentResolver.insert hands this null back to the caller, which the download then
         * reports as a failure.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun downloadSavesAPngOrReportsTheFailure() {
        val cards = cardsFromCatalog(4)
        val saved = ByteArrayOutputStream()
        // Whatever opens that uri for writing gets this stream; the uri ends in 1, the id the
        // single insert is expected to receive.
        shadowOf(cards.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        cards.binding.imageStart.performClick()
        option(R.id.download_txt).performClick()
        settle(1000)
        returnFrom(cards)
        // single() also fails if the download inserted more or fewer than one row.
        assertEquals("image/png", shadowOf(cards.contentResolver).insertStatements.single().contentValues.getAsString("mime_type"))
        // Decoding the written bytes shows that a whole 90-pixel PNG was saved.
        assertEquals(90, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).width)
        assertEquals("Wallpaper Saved!", ShadowToast.getTextOfLatestToast())
        assertTrue("DwdHD" in events)

        // Registering the provider under the media authority sends later inserts to FullMediaStore
        // rather than to the shadow resolver's own records.
        Robolectric.setupContentProvider(FullMediaStore::class.java, MediaStore.AUTHORITY)
        // imageEnd starts a download directly, with no sheet or timer in between.
        cards.binding.imageEnd.performClick()
        settle(1000)
        returnFrom(cards)
        assertEquals("Something Went Wrong! Try Again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ratingPromptFollowsAWallpaperChangeUntilRated() {
        val cards = cardsFromCatalog(4)
        // No change has been made yet, so the first pager asks nothing.
        assertFalse(ratingShown())
        cards.binding.imageStart.performClick()
        option(R.id.home_txt).performClick()
        settle(1000)
        returnFrom(cards)

        // the next card pager asks for a rating; more than 3 stars opens the store
        val again = cardsFromCatalog(0)
        assertTrue(ratingShown())
        val rating = ShadowDialog.getLatestDialog()
        // The rating is set on the bar directly, and submit then reads it.
        rating.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = 4f
        rating.findViewById<View>(R.id.submitTv).performClick()
        settle(200)
        assertEquals("market://details?id=${app.packageName}", shadowOf(again).nextStartedActivity.dataString)
        // Submitting records the rating and clears the change flag, so the next pager does not ask
        // again for the same change.
        assertTrue(AppSharedPreferences.getBool(app, "isShownRating"))
        assertFalse(AppSharedPreferences.getBool(app, "isWallpaperChanged"))

        // once rated, a new change asks no more
        AppSharedPreferences.setBool(app, "isWallpaperChanged", true)
        cardsFromCatalog(0)
        // isShownRating alone now keeps the prompt away, even though isWallpaperChanged is true
        // again.
        assertFalse(ratingShown())
    }

    @Test
    fun previewLoadsTheImageAndSetsOrDownloadsIt() {
        // Loading discover first gives the dashboard's static grid its items at once.
        ApiCalls.callDiscoverListApi()
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        settle(2000)
        // single() also fails unless exactly one StaticFragment is attached.
        val grid = dashboard.supportFragmentManager.fragments.filterIsInstance<StaticFragment>().single().binding.recyclerView
        // Taking the permission request off the started-activity queue leaves the preview as the
        // next started activity.
        shadowOf(dashboard).nextStartedActivity // the dashboard's permission request
        // the last wallpaper of the list opens the preview; it is premium
        tap(grid, grid.adapter!!.itemCount - 1)
        val preview = next(dashboard) as StaticWallpaperPreviewActivity
        // A finished load hides the percentage, enables the action button and shows a bitmap.
        assertEquals(View.GONE, preview.binding.percentage.visibility)
        assertTrue(preview.binding.actionButton.isEnabled)
        assertTrue(preview.binding.previewImage.drawable is BitmapDrawable)

        preview.binding.actionButton.performClick()
        option(R.id.BothScreenBtn).performClick()
        // no rewarded ad ready: one is loaded and the wallpaper set at once
        press(R.id.rewardedBtn)
        settle(1000)
        // Both screens got the same bitmap from the one choice.
        assertEquals(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK), shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertTrue(AppSharedPreferences.getBool(app, "isWallpaperChanged"))
        assertEquals("Wallpaper updated", ShadowToast.getTextOfLatestToast())

        val saved = ByteArrayOutputStream()
        shadowOf(preview.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)
        preview.binding.actionButton.performClick()
        option(R.id.download_btn).performClick()
        // The first rewarded press loaded an ad, so this time the ad shows before the download,
        // giving one rewarded impression in all.
        press(R.id.rewardedBtn)
        settle(1500)
        assertEquals(1, impressions("REWARDED"))
        assertEquals("Wallpaper Saved!", ShadowToast.getTextOfLatestToast())
        assertEquals(90, BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).width)
        assertTrue(events.containsAll(listOf("DwdHD", "DwdHDStatic")))
        // no rating yet: the rating prompt follows the download; 3 stars or fewer get a thank-you
        val rating = ShadowDialog.getLatestDialog()
        // The preview's rating dialog uses ratingbar and rate_btn, ids other than the card
        // pager's.
        rating.findViewById<AppCompatRatingBar>(R.id.ratingbar).rating = 3f
        rating.findViewById<View>(R.id.rate_btn).performClick()
        // A different dialog, the thank-you, is now showing, and no store page was started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNotEquals(rating, ShadowDialog.getLatestDialog())
        assertNull(shadowOf(preview).nextStartedActivity)
        assertTrue(AppSharedPreferences.getBool(app, "isShownRating"))
    }

    @Test
    fun previewOfAFreeWallpaperGoesThroughTheInterstitialAndAFailedLoadCloses() {
        val intent = Intent(app, StaticWallpaperPreviewActivity::class.java)
            .putExtra("file_path", file("static_1.png")).putExtra("thumb_path", file("static_1.png"))
        val preview = Robolectric.buildActivity(StaticWallpaperPreviewActivity::class.java, intent).setup().get()
        settle(1500)
        preview.binding.actionButton.performClick()
        option(R.id.LockScreenBtn).performClick()
        // The preview's free path shows InterstitialActivity, while the card pager uses
        // LowInterstitialActivity.
        assertEquals("InterstitialActivity", returnFrom(preview).javaClass.simpleName)
        assertEquals(90, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)!!.width)
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))

        val missing = Intent(app, StaticWallpaperPreviewActivity::class.java)
            .putExtra("file_path", file("missing.png")).putExtra("thumb_path", file("missing.png"))
        val failed = Robolectric.buildActivity(StaticWallpaperPreviewActivity::class.java, missing).setup().get()
        settle(1500)
        // A file the server lacks fails the image load, which shows a toast and closes the
        // preview.
        assertEquals("Something went wrong. Try again!", ShadowToast.getTextOfLatestToast())
        assertTrue(failed.isFinishing)
    }

    @Test
    fun subscribersSetPremiumWallpapersAtOnceAndSeeNoAdCards() {
        val cards = cardsFromCatalog(3)
        subscribe(cards)
        cards.binding.imageStart.performClick()
        // After subscribing, the premium card sets the lock screen with no rewarded choice to
        // press.
        option(R.id.lock_txt).performClick()
        settle(1500)
        assertEquals(90, shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)!!.width)

        scrollToEnd(cards)
        // The first three entries, Motivation 4 and 5 and an ad card, were built before
        // subscribing; after them come Motivation 6 to 24 with no ad card between.
        assertEquals((6..24).map { "Motivation $it" }, titles(cards).drop(3))
        // For a subscriber, back finishes at once with no interstitial.
        cards.binding.headerImage.performClick()
        assertTrue(cards.isFinishing)
        assertNull(shadowOf(cards).nextStartedActivity)
    }

    @Test
    fun toggleBackAndTheHandlersOnlyTheDispatchersName() {
        val cards = cardsFromCatalog(4)
        settle(1000)
        // A click turns the tag from 0 to 1; the listener built with action 3 does the same toggle
        // and turns it back.
        cards.binding.imageMiddle.performClick()
        assertEquals("1", cards.binding.imageMiddle.tag)
        StaticWallpaperCardClickListener(cards, 3).onClick(cards.binding.imageMiddle)
        assertEquals("0", cards.binding.imageMiddle.tag)

        StaticWallpaperCardClickListener(cards, 1).onClick(cards.binding.imageStart)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Action 4 starts a chooser, whose wrapped EXTRA_INTENT carries the first card's file path
        // as text.
        StaticWallpaperCardBottomSheetClickListener(sheet, cards, 4).onClick(cards.binding.imageStart)
        val share = shadowOf(cards).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(cards.wallpaperArrayList[0]!!.file_path, share.getStringExtra(Intent.EXTRA_TEXT))
        // After action 5, entry 0 is Motivation 6 instead of the tapped Motivation 5.
        StaticWallpaperCardBottomSheetClickListener(sheet, cards, 5).onClick(cards.binding.imageStart)
        assertEquals("Motivation 6", cards.wallpaperArrayList[0]!!.title)

        // a picked image becomes the background
        val before = cards.binding.root.background
        val picked = Intent().setData(Uri.parse(file("static_3.png")))
        // Callback 0 takes a picked image: a RESULT_OK with a data uri becomes the pager's
        // background.
        StaticWallpaperCardResultCallback(cards, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, picked))
        settle(1500)
        assertNotEquals(before, cards.binding.root.background)

        // a cropped image is what the chosen action sets; blurring then uses it
        val cropped = Uri.parse("content://crop/1")
        // A 40x60 PNG kept in memory is what the cropped uri returns when it is read.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(cards.contentResolver).registerInputStream(cropped, png.toByteArray().inputStream())
        // The type selects which screen callback 1 sets, here the home screen.
        cards.type = "homeScreen"
        StaticWallpaperCardResultCallback(cards, 1).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(cropped)))
        settle(500)
        assertEquals(40, shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        // The runnable blurs the cropped image again: 40 / 20 gives a 2-pixel width, against 4 for
        // the 90-pixel images.
        StaticWallpaperCardRunnable(cards).run()
        settle(500)
        assertEquals(2, (cards.binding.root.background as BitmapDrawable).bitmap.width)

        // back: the interstitial first, then the pager closes
        cards.binding.headerImage.performClick()
        // Without a subscription, back shows the interstitial before the pager finishes.
        assertEquals("LowInterstitialActivity", returnFrom(cards).javaClass.simpleName)
        assertTrue(cards.isFinishing)
    }
}
