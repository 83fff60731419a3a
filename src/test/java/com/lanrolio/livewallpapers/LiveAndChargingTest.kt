/*
 * Robolectric tests for live wallpapers and charging animations, both run against video files
 * served next to the ApiServer's API. Previews are opened with a file URL and a premium flag, then
 * apply through an ad, a rewarded ad, a subscription or, for subscribers, straight away. The
 * charging apply first walks through the overlay and battery-optimization permission dialogs. The
 * applied URL is saved under ANIMATION_URL, which the foreground service and the lock screen it
 * opens on power-connect both depend on.
 */
package com.lanrolio.livewallpapers

import android.app.Activity
import android.app.NotificationManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrolio.livewallpapers.Screens.settle
import com.lanrolio.livewallpapers.Screens.started
import com.lanrolio.livewallpapers.Screens.subscribe
import com.lanrolio.livewallpapers.Screens.throughAd
import com.lanrolio.livewallpapers.ads.MAXMediationRewardedAd
import com.lanrolio.livewallpapers.engine.MovieLiveWallpaperService
import com.lanrolio.livewallpapers.service.MyBroadcastReceiver
import com.lanrolio.livewallpapers.service.Services
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.views.ChangingAnimationPreviewActivity
import com.lanrolio.livewallpapers.views.LiveWallPaperPreviewActivity
import com.lanrolio.livewallpapers.views.LockScreenActivity
import com.lanrolio.livewallpapers.views.MainActivity
import com.lanrolio.livewallpapers.views.SubscriptionActivity
import crocodile8008.videoviewcache.lib.VideoViewCached
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/** Live wallpapers and charging animations: previews, the wallpaper engine, the service and the lock screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LiveAndChargingTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var liveUrl: String
    private lateinit var chargingUrl: String

    @Before
    fun setUp() {
        // The server's returned base has its "api/" part replaced by "files/" to build the video
        // URLs used by both the previews and the engine.
        val files = ApiServer.start().replace("api/", "files/")
        liveUrl = files + "live.mp4"
        chargingUrl = files + "charging.mp4"
    }

    @Test
    fun livePreviewPlaysAndSetsTheVideoOnTheEngineThroughTheAd() {
        val preview = open(LiveWallPaperPreviewActivity::class.java, liveUrl, 0)
        plays(preview.binding.videoView, liveUrl)

        preview.binding.button.performClick()
        throughAd(preview)
        val picker = started(preview)
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, MovieLiveWallpaperService::class.java),
            picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT))

        // This registers a 1000 ms duration and a 100 ms preparation delay for the live URL with
        // ShadowMediaPlayer. The settle(500) after the surface is created outlasts that delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(liveUrl), MediaInfo(1000, 100))
        val engine = Robolectric.setupService(MovieLiveWallpaperService::class.java).onCreateEngine()
            as MovieLiveWallpaperService.VideoEngine
        // Creating the surface is what makes the engine build and start its player.
        engine.onSurfaceCreated(ShadowSurfaceView.FakeSurfaceHolder())
        settle(500)
        val player = engine.mMediaPlayer!!
        assertEquals(DataSource.toDataSource(liveUrl), shadowOf(player).dataSource)
        assertEquals(State.STARTED, shadowOf(player).state)
        assertTrue(player.isLooping)
        // A sum of zero across both channels means the wallpaper plays muted.
        assertEquals(0f, shadowOf(player).leftVolume + shadowOf(player).rightVolume, 0f)
        // Hiding the wallpaper must pause the player, and showing it again must resume it.
        engine.onVisibilityChanged(false)
        assertEquals(State.PAUSED, shadowOf(player).state)
        engine.onVisibilityChanged(true)
        assertEquals(State.STARTED, shadowOf(player).state)

        // an engine made after the process restarted plays the saved video
        ReflectionHelpers.setStaticField(Class.forName(MovieLiveWallpaperService::class.java.name + "Kt"), "videoUri", null)
        // videoUri is a top-level property, so it sits in the file's Kt class. With it cleared,
        // this engine must find the URL elsewhere.
        val restarted = Robolectric.setupService(MovieLiveWallpaperService::class.java).onCreateEngine()
            as MovieLiveWallpaperService.VideoEngine
        restarted.onSurfaceCreated(ShadowSurfaceView.FakeSurfaceHolder())
        settle(500)
        assertEquals(DataSource.toDataSource(liveUrl), shadowOf(restarted.mMediaPlayer!!).dataSource)
    }

    @Test
    fun chargingPreviewAsksEachPermissionThenAppliesThroughTheAd() {
        val preview = open(ChangingAnimationPreviewActivity::class.java, chargingUrl, 0)
        plays(preview.binding.videoView, chargingUrl)

        preview.binding.applyButton.performClick()
        // Declining the overlay dialog must start nothing. Apply is then tapped again to reach the
        // dialog a second time.
        dialog(R.string.draw_over_screen).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertNull(shadowOf(preview).nextStartedActivity)
        preview.binding.applyButton.performClick()
        dialog(R.string.draw_over_screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val overlay = started(preview)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The permission is granted in the shadow before the result comes back, so the preview can
        // move on to the battery step.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(preview).receiveResult(overlay, Activity.RESULT_OK, null)

        dialog(R.string.battery_background).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val battery = started(preview)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.action)
        // The battery request targets this app through a "package:" data URI.
        assertEquals("package:" + app.packageName, battery.dataString)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(preview).receiveResult(battery, Activity.RESULT_OK, null)

        throughAd(preview)
        // The URL is saved, the service started, a toast shown and the screen finished, but only
        // after the ad.
        assertEquals(chargingUrl, AppSharedPreferences.getCacheString(app, "ANIMATION_URL"))
        assertEquals(Services::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertEquals("Animation Applied Successfully!", ShadowToast.getTextOfLatestToast())
        assertTrue(preview.isFinishing)
    }

    @Test
    fun premiumItemsOfferTheRewardedAdOrTheSubscription() {
        val live = open(LiveWallPaperPreviewActivity::class.java, liveUrl, 1)
        live.binding.button.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.subBtn)!!.performClick()
        assertEquals(SubscriptionActivity::class.java.name, started(live).component!!.className)

        // Both permissions are granted up front, so apply skips the two dialogs and goes straight
        // to the premium sheet.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val charging = open(ChangingAnimationPreviewActivity::class.java, chargingUrl, 1)
        // The rewarded ad is loaded before the tap so that the watch-ad button has an ad to show.
        MAXMediationRewardedAd.loadAd(charging)
        settle(100)
        charging.binding.applyButton.performClick()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.btnWatchAd)!!.performClick()
        // Nothing is stored right after the tap. The URL is saved only once the rewarded flow
        // completes, 300 ms later.
        assertEquals("", AppSharedPreferences.getCacheString(app, "ANIMATION_URL"))
        settle(300)
        assertEquals(chargingUrl, AppSharedPreferences.getCacheString(app, "ANIMATION_URL"))
        assertTrue(charging.isFinishing)
    }

    @Test
    fun subscribersSetAndApplyPremiumItemsWithoutAds() {
        val live = open(LiveWallPaperPreviewActivity::class.java, liveUrl, 1)
        subscribe(live)
        live.binding.button.performClick()
        // Subscribers go straight to the system picker, with no sheet or ad.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started(live).action)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val charging = open(ChangingAnimationPreviewActivity::class.java, chargingUrl, 1)
        subscribe(charging)
        charging.binding.applyButton.performClick()
        assertEquals(chargingUrl, AppSharedPreferences.getCacheString(app, "ANIMATION_URL"))
        assertTrue(charging.isFinishing)
    }

    @Test
    fun serviceNotifiesAndPowerConnectedOpensTheLockScreen() {
        val service = Robolectric.buildService(Services::class.java, Intent(app, Services::class.java)).create().get()
        // Creating the service posts notification 1 and makes it the foreground notification.
        // Tapping it opens MainActivity.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals(notification, shadowOf(service).lastForegroundNotification)
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is MyBroadcastReceiver })

        // A power-disconnected broadcast starts nothing. Only power-connected opens the lock
        // screen.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        settle(100)
        assertNull(shadowOf(app).nextStartedActivity)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        settle(100)
        val lock = shadowOf(app).nextStartedActivity
        assertEquals(LockScreenActivity::class.java.name, lock.component!!.className)
        // NEW_TASK is needed because the lock screen is started from outside an activity.
        assertTrue(lock.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun lockScreenShowsTheBatteryPlaysTheAnimationAndClosesOnDoubleTap() {
        AppSharedPreferences.saveString(app, "ANIMATION_URL", chargingUrl)
        // The broadcast is sticky, so the lock screen receives level 45 of scale 100 as soon as it
        // registers, and shows "Charging 45%".
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100))
        val lock = Robolectric.buildActivity(LockScreenActivity::class.java).setup().get()
        assertEquals("Charging 45%", lock.binding.titleText.text.toString())
        plays(lock.binding.animationView, chargingUrl)

        // After one tap, the subtitle is hidden at 200 ms, shown at 500 ms and hidden again by
        // 1500 ms. The screen stays open.
        lock.binding.contentLayout.performClick()
        settle(200)
        assertEquals(View.GONE, lock.binding.subtitleText.visibility)
        settle(300)
        assertEquals(View.VISIBLE, lock.binding.subtitleText.visibility)
        settle(1000)
        assertEquals(View.GONE, lock.binding.subtitleText.visibility)
        assertTrue(!lock.isFinishing)
        // Two quick taps close the screen. The subtitle must stay hidden even after that.
        lock.binding.contentLayout.performClick()
        lock.binding.contentLayout.performClick()
        assertTrue(lock.isFinishing)
        settle(500)
        assertEquals(View.GONE, lock.binding.subtitleText.visibility)
    }

    /**
     * Each preview gets the file URL and a premium flag of 0 or 1 as extras, then 500 ms to
     * settle.
     */
    private fun <T : Activity> open(screen: Class<T>, url: String, premium: Int): T =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra("file_path", url).putExtra("is_premium", premium))
            .setup().get().also { settle(500) }

    /** The view plays url: once prepared it starts, looped, fitted to the view with its aspect kept. */
    private fun plays(view: VideoViewCached, url: String) {
        // The VideoView is the first child of VideoViewCached. The progress bar must stay visible
        // until the video is prepared.
        val video = view.getChildAt(0) as VideoView
        assertEquals(url, shadowOf(video).videoURIString)
        assertEquals(View.VISIBLE, view.progressBar.visibility)
        val player = MediaPlayer()
        // The video size is set through the shadow's fields, giving the prepared listener a 640 by
        // 360 video.
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 640)
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 360)
        val width = view.width
        shadowOf(video).onPreparedListener.onPrepared(player)
        assertTrue(player.isLooping)
        assertEquals(View.GONE, view.progressBar.visibility)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
        // The width is kept and the height follows the video's aspect. For example, a 720 px wide
        // view becomes 720 * 360 / 640 = 405 px high.
        assertEquals(width, view.layoutParams.width)
        assertEquals(width * 360 / 640, view.layoutParams.height)
    }

    private fun dialog(message: Int): AlertDialog {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The latest dialog must be showing and carry the expected message string.
        assertEquals(app.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }
}
