/*
 * Robolectric tests for the app's advertising, push messaging and rating code, run against the
 * local API server with analytics events recorded in memory. Each test builds the screen it needs,
 * either directly or through Screens.next, and lets the looper run with settle. It then checks
 * what ended up in the views, the logged ad_impression events, the notification manager or the
 * started intents. The @Before hook resets the shared state the tests read: the logged events and
 * the rewarded ad's static loaded flag.
 */
package com.lanrolio.livewallpapers.ads

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import apiserver.ApiServer
import com.applovin.exoplayer2.a.p_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.Screens.installBrowser
import com.lanrolio.livewallpapers.Screens.next
import com.lanrolio.livewallpapers.Screens.settle
import com.lanrolio.livewallpapers.Screens.settleUntil
import com.lanrolio.livewallpapers.Screens.started
import com.lanrolio.livewallpapers.fcm.MyFirebaseMessagingService
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.InAppRating
import com.lanrolio.livewallpapers.views.CatAllWallpaperActivity
import com.lanrolio.livewallpapers.views.DashBoardActivity
import com.lanrolio.livewallpapers.views.MainActivity
import com.lanrolio.livewallpapers.views.StaticWallpaperCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo

/** Ad screens, banners, native and rewarded ads, push notifications and rating (issue 11). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Picks out ad_impression events of one format, such as "BANNER" or "REWARDED". Callers use
     * single(), so exactly one must have been logged since start() cleared the list.
     */
    private fun impressions(format: String) = FirebaseAnalytics.getLoggedEvents()
        .filter { it.name == "ad_impression" && it.params.getString("ad_format") == format }

    /**
     * Opens the category grid used by the banner and native ad tests. setup() runs create through
     * resume, so its banner starts loading at once.
     */
    private fun categoryGrid(): CatAllWallpaperActivity {
        val intent = Intent(app, CatAllWallpaperActivity::class.java).putExtra("type", 2).putExtra("id", 61).putExtra("mId", 4)
        return Robolectric.buildActivity(CatAllWallpaperActivity::class.java, intent).setup().get()
    }

    @Before
    fun start() {
        ApiServer.start()
        // The logged-events list is static, so it is cleared before each test; otherwise
        // impressions() would also count earlier tests' events.
        FirebaseAnalytics.getLoggedEvents().clear()
        // The splash and loadAd set this static flag. It is reset so that a test sees it true only
        // when its own flow loaded the ad.
        MAXMediationRewardedAd.isRewardedLoaded = false
    }

    @Test
    fun returningUserSeesTheAppOpenAdThenTheDashboardWithItsCollapsibleBanner() {
        // Both flags make the splash treat this as a returning user with the app-open ad on, so it
        // starts OpenAppActivity instead of the agreement.
        AppSharedPreferences.setBool(app, "isAgreement", true)
        AppSharedPreferences.setBool(app, "isAppOpen", true)
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val openApp = next(splash)
        assertEquals(OpenAppActivity::class.java, openApp.javaClass)
        // the splash loaded the MAX rewarded ad once the SDK was ready
        assertTrue(MAXMediationRewardedAd.isRewardedLoaded)

        // the ad is shown and dismissed, then the dashboard opens in its place
        val dashboard = next(openApp) as DashBoardActivity
        assertTrue(openApp.isFinishing)
        // The banner is the content frame's first child. One child inside the AdView means an ad
        // was loaded into it, and the gone loading view confirms the load finished.
        val banner = dashboard.binding.contentFrame.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.banner_collapsible_ad_unit_id), banner.adUnitId)
        assertEquals(1, banner.childCount)
        assertEquals(View.GONE, dashboard.binding.toolbar.loadingRoot.visibility)
    }

    @Test
    fun interstitialScreensReturnOkOnceTheAdIsDismissedAndIgnoreBack() {
        for (screen in listOf(InterstitialActivity::class.java, LowInterstitialActivity::class.java)) {
            // Only create() runs, so the activity is never resumed. Back is pressed before any
            // time passes and must not finish the screen.
            val controller = Robolectric.buildActivity(screen).create()
            controller.get().onBackPressed()
            assertFalse(controller.get().isFinishing)
            // 200 ms of looper time is enough for the ad to be shown and dismissed, after which
            // the screen finishes with RESULT_OK for its caller.
            settle(200)
            assertTrue(controller.get().isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        }
    }

    @Test
    fun offlineNoAdLoadsAndTheAdScreensGoOn() {
        // A null active network makes the device look offline to anything that reads
        // ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // no interstitial unit loads (each fails after a second): the screens still return RESULT_OK
        for (screen in listOf(InterstitialActivity::class.java, LowInterstitialActivity::class.java)) {
            val ad = Robolectric.buildActivity(screen).create().get()
            // settleUntil allows up to its default 8 s, well beyond the one-second failure of each
            // unit.
            assertTrue(settleUntil { ad.isFinishing })
            assertEquals(Activity.RESULT_OK, shadowOf(ad).resultCode)
        }
        // the app-open ad fails to load, and the dashboard opens all the same
        val openApp = Robolectric.buildActivity(OpenAppActivity::class.java).setup().get()
        // started() fails the test if OpenAppActivity starts nothing, so this also checks that a
        // failed load still hands off to the dashboard.
        assertEquals(DashBoardActivity::class.java.name, started(openApp).component!!.className)
        assertTrue(openApp.isFinishing)
        // the dashboard's collapsible banner, failing offline, is not asked for again and again
        val dashboard = Robolectric.buildActivity(DashBoardActivity::class.java).setup().get()
        settle(3500)
        // After 3.5 s there is still exactly one child, so the failed banner was added once and
        // not added again.
        assertEquals(1, dashboard.binding.contentFrame.childCount)
    }

    @Test
    fun maxBannerThatFailsOfflineFallsBackToTheAdmobBanner() {
        // the connection is lost while the app still sees the network's transport (its isOnline)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val screen = categoryGrid()
        settle(2500)
        // Once the MAX banner fails, the grid's banner slot holds an AdMob AdView with the AdMob
        // banner unit.
        val banner = screen.binding.bannerView.getChildAt(0) as AdView
        assertEquals(app.getString(R.string.admob_banner_ad_unit_id), banner.adUnitId)
        // its load fails too: no ad, and the loading view stays
        assertEquals(0, banner.childCount)
        assertEquals(View.VISIBLE, screen.binding.bannerLoading.loadingRoot.visibility)
    }

    @Test
    fun maxBannerShowsOnOtherScreensAndLogsItsImpression() {
        val screen = categoryGrid()
        settle(1000)
        // With the network up, the first banner child is the MAX view, and the loading placeholder
        // is both hidden and emptied.
        assertTrue(screen.binding.bannerView.getChildAt(0) is MaxAdView)
        val loading = screen.binding.bannerLoading.loadingRoot
        assertEquals(View.GONE, loading.visibility)
        assertEquals(0, loading.childCount)
        // single() fails if the banner logged its impression other than exactly once.
        val impression = impressions("BANNER").single().params
        assertEquals("appLovin", impression.getString("ad_platform"))
        assertEquals("USD", impression.getString("currency"))
    }

    @Test
    fun nativeAdsFillTheCardPagersAdCardAndTheSetSheet() {
        val grid = categoryGrid()
        settle(1500)
        // Tapping the first grid item's image opens the card pager for that list.
        grid.binding.recyclerAllWallpapers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageView).performClick()
        val cards = next(grid) as StaticWallpaperCardActivity
        settle(1000)

        // Position 2 is where the ad card sits in this data. Its nativeAd frame must hold a
        // NativeAdView with a filled headline.
        cards.binding.recyclerView.smoothScrollToPosition(2)
        settle(1500)
        val frame = cards.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<FrameLayout>(R.id.nativeAd)
        val ad = frame.getChildAt(0) as NativeAdView
        assertTrue((ad.headlineView as TextView).text.isNotEmpty())
        // two seconds after its impression the ad card lets the pager go on
        settle(2500)
        // After the extra time, that list entry's adFlag is set and the ad loader is INVISIBLE.
        assertTrue(cards.wallpaperArrayList[2]!!.adFlag)
        assertEquals(View.INVISIBLE, cards.binding.adLoader.visibility)

        cards.binding.recyclerView.smoothScrollToPosition(0)
        settle(1500)
        // Back on a wallpaper card, imageStart opens the set sheet as a dialog, and its
        // native_container must hold a NativeAdView.
        cards.binding.imageStart.performClick()
        settle(500)
        val sheetAd = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.native_container)
        assertTrue(sheetAd.getChildAt(0) is NativeAdView)
    }

    @Test
    fun maxRewardedAdReportsItsRewardAndDismissalToTheCaller() {
        // A bare Activity is enough to host the rewarded ad.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // loadAd sets the static isRewardedLoaded flag once its load completes.
        MAXMediationRewardedAd.loadAd(activity)
        settle(100)
        assertTrue(MAXMediationRewardedAd.isRewardedLoaded)
        val heard = mutableListOf<String>()
        MAXMediationRewardedAd.showAd(activity, object : MAXMediationRewardedAd.RewardedAdListener {
            override fun onRewardedAdLoaded(ad: MaxAd) { heard += "loaded" }
            override fun onRewardedAdFailedToLoad(error: MaxError) { heard += "failed to load" }
            override fun onRewardedAdDisplayed() { heard += "displayed" }
            override fun onRewardedAdFailedToShow(error: MaxError) { heard += "failed to show" }
            override fun onRewardedAdDismissed() { heard += "dismissed" }
            override fun onRewardedAdEarned(ad: MaxAd?) { heard += "earned" }
        })
        settle(100)
        // The listener hears display, reward and dismissal in that order, and no load or failure
        // callback.
        assertEquals(listOf("displayed", "earned", "dismissed"), heard)
        assertEquals("appLovin", impressions("REWARDED").single().params.getString("ad_platform"))
    }

    @Test
    fun pushMessageShowsANotificationAndANewTokenIsSaved() {
        // The intent carries the action Firebase Messaging handles and the gcm.notification extras
        // from which it builds a notification's text.
        val message = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender")
            .putExtra("gcm.notification.body", "New wallpapers are here")
        // startCommand hands the intent to the service as a started command; each call uses its
        // own start id (1, 3, 2).
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification must be posted. It must use the package-named channel, show the
        // body as its text and open MainActivity when tapped.
        val notification = notifications.allNotifications.single()
        assertEquals("com.lanrolio.livewallpapers", notification.channelId)
        assertEquals("New wallpapers are here", shadowOf(notification).contentText)
        assertEquals(R.drawable.app_icon_notification, notification.smallIcon.resId)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // a notification with a title and no body shows its title
        val titled = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.title", "New wallpapers")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, titled).create().startCommand(0, 3)
        // single() still holds after the second message, so it replaced the first, and with no
        // body its title becomes the text.
        assertEquals("New wallpapers", shadowOf(notifications.allNotifications.single()).contentText)

        val token = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, token).create().startCommand(0, 2)
        // A new-token intent makes the service store the token in the cached preferences under
        // FCM.
        assertEquals("token-1", AppSharedPreferences.getCacheString(app, "FCM"))
    }

    @Test
    fun ratingRequestsTheReviewFlowOrOpensTheStorePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the real review package asks the store; here it has no official one, so the flow is not shown
        InAppRating.run(activity, activity)
        settle(200)
        // Success is judged from the PlayCore log line naming the package and from nothing having
        // been started.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { "requestInAppReview (${app.packageName})" in it.msg })
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // a granted request shows the flow over the activity
        val launched = mutableListOf<Activity>()
        // FakeReviewManager grants every request, and the delegating wrapper records which
        // activity each flow is launched over.
        val store = FakeReviewManager(app)
        val manager = object : ReviewManager by store {
            override fun launchReviewFlow(a: Activity, info: ReviewInfo): Task<Void> {
                launched += a
                return store.launchReviewFlow(a, info)
            }
        }
        // Completing the callback with a granted request must launch the flow over this same
        // activity exactly once.
        p_2(activity, manager, 15).onComplete(store.requestReviewFlow())
        assertEquals(listOf(activity), launched)

        InAppRating.moveToRatePlayStore(activity)
        settle(100)
        // By default any started intent counts as handled, so the market URI is opened first.
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // without a store app, the store's web page
        shadowOf(app).checkActivities(true)
        installBrowser()
        InAppRating.moveToRatePlayStore(activity)
        settle(100)
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
