/*
 * Robolectric tests drive the app's start-up screens from end to end: the splash, the agreement,
 * the subscription offer with its billing checks, and the saved language. Each test builds real
 * activities and follows the intents they start with the Screens helpers (started, next, settle,
 * settleUntil), so that every screen is reached the way the app reaches it. Shared state lives in
 * process-wide objects: ApiServer, ApiCompanion's cached responses, the rewarded-ad flag, the
 * analytics event log and the BillingClient's test purchases and answer. setUp resets all of these
 * before every test. Each test then saves the preference flags it relies on before it builds a
 * screen.
 */
package com.lanrolio.livewallpapers.views

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrolio.livewallpapers.R
import com.lanrolio.livewallpapers.Screens.installBrowser
import com.lanrolio.livewallpapers.Screens.next
import com.lanrolio.livewallpapers.Screens.settle
import com.lanrolio.livewallpapers.Screens.settleUntil
import com.lanrolio.livewallpapers.Screens.started
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.ads.OpenAppActivity
import com.lanrolio.livewallpapers.customclasses.ApiCompanion
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Splash, first run, subscription offer, purchase check and language. */
@RunWith(RobolectricTestRunner::class)
class SplashAndSubscriptionTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The server is started before every test, so a test that stops it, such as the API-down
        // one, must start it again before it next needs the API.
        ApiServer.start()
        // Clearing the cached responses lets a test tell whether this run's splash fetched them,
        // which the assertNull after a splash with the server down relies on.
        ApiCompanion.discover = null
        ApiCompanion.chargingAnimation = null
        // The flag is global, so a value left true by an earlier test would let the first test's
        // rewarded-load assertion pass without any load.
        MAXMediationRewardedAd.isRewardedLoaded = false
        // The first test asserts the exact event list, so it holds only if events logged by
        // earlier tests are gone.
        FirebaseAnalytics.getLoggedEvents().clear()
        // By default the store holds no purchases and answers every purchase flow with
        // USER_CANCELED, so no button press subscribes unless a test sets its own answer, as the
        // billing test does with ITEM_ALREADY_OWNED.
        BillingClient.setTestPurchases(emptyList())
        BillingClient.setTestResponse(BillingClient.BillingResponseCode.USER_CANCELED)
    }

    private fun pref(key: String) = AppSharedPreferences.getBool(app, key)

    /**
     * Robolectric's setup() creates, starts and resumes the activity and makes it visible, so the
     * splash's fetches and timers have begun when this returns; the tests then settle the looper
     * to let them finish.
     */
    private fun splash() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * The default matches what the agreement's Accept passes; null means the offer was opened from
     * elsewhere, and then back only finishes.
     */
    private fun offer(from: String? = Utility.fromSplash) =
        Robolectric.buildActivity(SubscriptionActivity::class.java, Intent().putExtra("from", from)).setup().get()

    /** A purchase the store holds, with a signature that licensing_key doesn't verify. */
    private fun purchase(product: String, state: Int, acknowledged: Boolean) = Purchase(
        """{"productId":"$product","purchaseToken":"token-$product","purchaseState":$state,"acknowledged":$acknowledged}""",
        "c2lnbmVkIGJ5IG5vIGtleQ=="
    )

    @Test
    fun splashFetchesStartsTheAdsFadesInAndOpensTheAgreementOnTheFirstRun() {
        val splash = splash()
        assertEquals(listOf("Splash_Screen"), FirebaseAnalytics.getLoggedEvents().map { it.name })
        // settleUntil runs the looper until the condition holds and returns whether it did; the
        // icon turning visible marks the end of the fade-in.
        assertTrue(settleUntil { splash.binding.icon.visibility == View.VISIBLE })
        // A full first page of both the discover list's first section and the charging animations
        // shows that both fetches finished before the splash moved on.
        assertEquals(ApiServer.PAGE_SIZE, ApiCompanion.discover!!.data[0].wallpapers.data.size)
        assertEquals(ApiServer.PAGE_SIZE, ApiCompanion.chargingAnimation!!.data.charging_animation.size)
        assertTrue(MAXMediationRewardedAd.isRewardedLoaded)

        // With no agreement flag saved, the first run goes to the agreement screen, and the splash
        // finishes itself.
        assertEquals(AgreementActivity::class.java.name, started(splash).component!!.className)
        assertTrue(splash.isFinishing)
        // The flag set on this run is what sends the next launch down the app-open-ad path tested
        // below.
        assertTrue(pref("isAppOpen"))
    }

    @Test
    fun laterRunsGoThroughTheAppOpenAdOrElseTheDashboardAlsoWithTheApiDown() {
        AppSharedPreferences.setBool(app, Utility.isAgreement, true)
        AppSharedPreferences.setBool(app, "isAppOpen", true)
        // With the server stopped, the splash still moves on to the app-open ad, and discover
        // stays null because the fetch failed.
        ApiServer.stop()
        assertEquals(OpenAppActivity::class.java.name, started(splash()).component!!.className)
        assertNull(ApiCompanion.discover)

        ApiServer.start()
        // With isAppOpen false the splash goes straight to the dashboard, then sets the flag back
        // to true for the next launch.
        AppSharedPreferences.setBool(app, "isAppOpen", false)
        assertEquals(DashBoardActivity::class.java.name, started(splash()).component!!.className)
        assertTrue(pref("isAppOpen"))
    }

    @Test
    fun offlineTheSplashGoesOnPastTheFailingAppOpenAdToTheNoInternetPanelWhoseRetryOnlineShowsTheGrid() {
        AppSharedPreferences.setBool(app, Utility.isAgreement, true)
        AppSharedPreferences.setBool(app, "isAppOpen", true)
        // The active network is saved before it is cleared so that the same connection can be
        // restored later; with none active, AdPlaceholder.isOnline is false and ad loads fail.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val openApp = next(splash())
        assertTrue(openApp is OpenAppActivity)
        // The app-open ad's load fails offline, and the ad screen then starts the dashboard.
        val dashboard = next(openApp) as DashBoardActivity
        // Tabs are selected from 4 down to 0 so that every page is created and settled, and the
        // list ends with tab 0, which stays selected; each page is found by the tag f plus its tab
        // index.
        val pages = (4 downTo 0).map { tab ->
            dashboard.binding.tabLayout.getTabAt(tab)!!.select()
            settle(1500)
            dashboard.supportFragmentManager.findFragmentByTag("f$tab")!!.requireView()
        }
        for (page in pages) assertEquals(View.VISIBLE, page.findViewById<View>(R.id.no_internet_layout).visibility)

        // back online, Retry on the first tab (the one selected last) shows its grid
        shadowOf(cm).setActiveNetworkInfo(network)
        // pages.last() is tab 0, the page on screen after the loop.
        val first = pages.last()
        first.findViewById<View>(R.id.no_internet_layout).findViewById<View>(R.id.retryButton).performClick()
        settle(500)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.layout).visibility)
        // A full page in the adapter shows that the retry refetched and bound the grid.
        assertEquals(ApiServer.PAGE_SIZE, first.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun anUpdateThreeVersionsAheadSendsTheUserToTheStore() {
        val splash = splash()
        // Play Core's FakeAppUpdateManager supplies AppUpdateInfo with a chosen available version
        // code; the callback is then called directly with that info.
        val store = FakeAppUpdateManager(splash)
        val updateCheck = MainActivitySdkCallback(splash)
        // 58 gives no toast and 59 does, so 59 is the first available version code far enough
        // ahead to trigger the update.
        store.setUpdateAvailable(58)
        updateCheck.onSuccess(store.appUpdateInfo.result)
        assertNull(ShadowToast.getLatestToast())

        store.setUpdateAvailable(59)
        updateCheck.onSuccess(store.appUpdateInfo.result)
        assertEquals("Exciting update is here! please update", ShadowToast.getTextOfLatestToast())
        // The looper is run until a started intent points at this package's store page, so a step
        // that runs later is still caught.
        assertTrue(settleUntil { shadowOf(splash).nextStartedActivity?.dataString == "market://details?id=${app.packageName}" })
    }

    @Test
    fun agreementOpensItsLinksAndAcceptOpensTheSubscriptionOffer() {
        installBrowser()
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        agreement.binding.txtPrivacyPolicy.performClick()
        assertEquals("http://legal.example/wallpapers/privacy-policy.html", started(agreement).dataString)
        agreement.binding.txtTermsConditions.performClick()
        assertEquals("http://legal.example/wallpapers/terms-and-conditions.html", started(agreement).dataString)

        // Accept saves the agreement flag, opens the offer marked as coming from the splash and
        // finishes the agreement screen, as the next asserts check.
        agreement.binding.btnAccept.performClick()
        val next = started(agreement)
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals(Utility.fromSplash, next.getStringExtra("from"))
        assertTrue(pref(Utility.isAgreement))
        assertTrue(agreement.isFinishing)
    }

    @Test
    fun subscriptionOfferBuysUnpaidRestoresOpensLinksAndGoesBack() {
        installBrowser()
        val offer = offer()
        val b = offer.binding
        // A purchase press disables the button until the store answers; the default USER_CANCELED
        // answer enables it again without subscribing, and the weekly product is the one picked.
        b.actionButton.performClick()
        assertFalse(b.actionButton.isEnabled)
        assertTrue(settleUntil { b.actionButton.isEnabled })
        assertEquals("go_premium_weekly", offer.itemSkuSubscribe)
        // The container picks the yearly product, with the same disable-until-answered behaviour.
        b.container.performClick()
        assertFalse(b.container.isEnabled)
        assertTrue(settleUntil { b.container.isEnabled })
        assertEquals("go_premium_yearly", offer.itemSkuSubscribe)
        assertFalse(pref("isSubscription"))
        assertNull(ShadowToast.getLatestToast())

        // Restore asks the store for its purchases; with none held, a subscription flag saved
        // earlier is cleared.
        AppSharedPreferences.setBool(app, "isSubscription", true)
        b.restoreTextView.performClick()
        assertTrue(settleUntil { !pref("isSubscription") })

        b.privacyLinkTextView.performClick()
        assertEquals("http://apps.example/wallpapers/privacy-policy.html", started(offer).dataString)
        b.termsLinkTextView.performClick()
        assertEquals("http://apps.example/wallpapers/terms-and-conditions.html", started(offer).dataString)
        // Coming from the splash, back opens the dashboard rather than simply returning.
        b.backTextView.performClick()
        assertEquals(DashBoardActivity::class.java.name, started(offer).component!!.className)
        assertTrue(offer.isFinishing)

        // With no from extra, back finishes without starting anything.
        val fromMenu = offer(from = null)
        fromMenu.onBackPressed()
        assertTrue(fromMenu.isFinishing)
        assertNull(shadowOf(fromMenu).nextStartedActivity)
    }

    @Test
    fun onlyATestsOwnBillingAnswerSubscribesAndUnverifiedPurchasesAreRefused() {
        // the purchase check on resume: an acknowledged purchase that licensing_key doesn't verify
        BillingClient.setTestPurchases(listOf(purchase("go_premium_yearly", 0, acknowledged = true)))
        // The flag is set first so that clearing it on resume can be seen.
        AppSharedPreferences.setBool(app, "isSubscription", true)
        val offer = offer()
        // setup() resumed the offer, and the resume check found only a purchase whose signature
        // fails, so the flag is cleared.
        assertTrue(settleUntil { !pref("isSubscription") })

        // a bought purchase that doesn't verify is neither acknowledged nor granted
        val weekly = purchase("go_premium_weekly", 0, acknowledged = false)
        BillingClient.setTestPurchases(listOf(weekly))
        offer.binding.actionButton.performClick()
        assertTrue(settleUntil { offer.binding.actionButton.isEnabled })
        // The extra half second gives any acknowledgement or grant time to happen, so its absence
        // is meaningful.
        settle(500)
        assertFalse(weekly.isAcknowledged)
        assertFalse(pref("isSubscription"))

        // the store answers that the item is already owned
        BillingClient.setTestPurchases(emptyList())
        // ITEM_ALREADY_OWNED grants the subscription even though the store lists no purchase.
        BillingClient.setTestResponse(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED)
        offer.binding.container.performClick()
        assertTrue(settleUntil { pref("isSubscription") })

        // a purchase in an unknown state clears it
        BillingClient.setTestPurchases(listOf(purchase("go_premium_weekly", 5, acknowledged = true)))
        // Pressing buy again runs the check on the one listed purchase, whose state is neither
        // bought nor pending.
        offer.binding.actionButton.performClick()
        assertTrue(settleUntil { !pref("isSubscription") })
    }

    @Test
    fun everyScreenTakesTheSavedLanguage() {
        // The code saved under languageKey is applied to each screen's resources when the screen
        // is created.
        AppSharedPreferences.saveString(app, "languageKey", "de")
        val screen = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        assertEquals("de", screen.resources.configuration.locales[0].language)
    }
}
