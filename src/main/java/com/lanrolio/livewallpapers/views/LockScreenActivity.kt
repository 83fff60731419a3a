/*
 * Shows a full-screen charging animation that can appear over the lock screen and wake the
 * display. It displays the battery percentage and plays a cached animation URL, looped and fitted
 * inside its view. Taps arrive through the DoubleTapCallback interface: a double tap closes the
 * screen, and a single tap reveals the subtitle and schedules a delayed runnable on the main
 * thread.
 */
package com.lanrolio.livewallpapers.views

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import app.databinding.VideoCardBinding as ActivityLockScreenBinding
import com.lanrolio.livewallpapers.BaseActivity
import com.lanrolio.livewallpapers.interfaces.DoubleTapCallback
import com.lanrolio.livewallpapers.interfaces.DoubleTapListener
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.getBatteryPercentage

class LockScreenActivity : BaseActivity<ActivityLockScreenBinding>(ActivityLockScreenBinding::inflate),
    DoubleTapCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The insets controller exists only from API 30, so older versions keep their status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        }
        // These flags let the window show above the keyguard and turn the screen on when the
        // activity starts.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        showAnim()
    }

    private fun showAnim() {
        binding.linearLayout.visibility = View.VISIBLE
        // A battery level of 42 gives the title "Charging 42%".
        binding.titleText.text = "Charging " + getBatteryPercentage() + "%"
        binding.animationView.playUrl(
            AppSharedPreferences.getCacheString(
                this,
                "ANIMATION_URL"
            )
        )
        binding.animationView.setMpPreparedListener(MediaPreparedListener(this, 2))
        binding.contentLayout.setOnClickListener(DoubleTapListener(this))
    }

    override fun onDoubleClick(view: View?) {
        finish()
    }

    override fun onSingleClick(view: View?) {
        binding.subtitleText.visibility = View.VISIBLE
        val handler = Handler(Looper.getMainLooper())
        // The runnable runs on the main looper after 1000 ms; each tap creates a new Handler, so
        // quick taps schedule several runnables.
        handler.postDelayed(BaseActivityRunnable(this, 2), 1000)
    }

    override fun getViewBinding(): ActivityLockScreenBinding =
        ActivityLockScreenBinding.inflate(layoutInflater)

    companion object {
        @JvmStatic
        fun hideOverlay(activity: LockScreenActivity) {
            // Uses GONE rather than INVISIBLE, so the subtitle gives up its layout space until the
            // next single tap.
            activity.binding.subtitleText.visibility = View.GONE
        }

        /** Loops the animation, fitted inside the view with its aspect ratio kept. */
        @JvmStatic
        fun onVideoPrepared(activity: LockScreenActivity, mp: MediaPlayer): Unit = with(activity) {
            mp.isLooping = true
            val videoWidth = mp.videoWidth
            val videoHeight = mp.videoHeight
            val screenWidth = binding.animationView.width
            val screenHeight = binding.animationView.height

            // Fit the video inside the view while keeping its aspect ratio
            val widthRatio = screenWidth.toFloat() / videoWidth
            val heightRatio = screenHeight.toFloat() / videoHeight
            // A 720x720 animation in a 1080x2400 view gives ratios 1.5 and about 3.33, so the
            // scale is 1.5 and the view becomes 1080x1080.
            val scale = minOf(widthRatio, heightRatio)

            val newWidth = videoWidth * scale
            val newHeight = videoHeight * scale

            val layoutParams = binding.animationView.layoutParams
            layoutParams.width = newWidth.toInt()
            layoutParams.height = newHeight.toInt()

            binding.animationView.layoutParams = layoutParams
        }
    }
}
