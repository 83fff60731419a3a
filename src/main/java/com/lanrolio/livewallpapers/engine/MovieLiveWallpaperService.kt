package com.lanrolio.livewallpapers.engine

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.SurfaceHolder
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Path of the video that the engine plays, set before the live wallpaper picker opens and kept in
// the preferences, where an engine made after the process restarted reads it
private var videoUri: String? = null

class MovieLiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    /**
     * Plays the path in videoUri on the wallpaper surface, looped and muted, and pauses while the
     * wallpaper is hidden.
     */
    inner class VideoEngine : Engine() {

        var mMediaPlayer: MediaPlayer? = null

        @Synchronized
        override fun onSurfaceCreated(holder: SurfaceHolder) {

            if (videoUri == null) {
                videoUri = AppSharedPreferences.getCacheString(this@MovieLiveWallpaperService, "videoUri")
            }
            // The player is made here, so onSurfaceDestroyed always releases it. Its setup runs on
            // a background coroutine, so onSurfaceCreated returns at once. Playback starts only
            // when the prepared listener fires.
            mMediaPlayer = MediaPlayer()
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    Log.e("check123", "${videoUri}")
                    mMediaPlayer?.setSurface(holder.surface)
                    // With no path ever set, videoUri is empty. Any exception from setup, a player
                    // already released included, is only logged by the catch below.
                    mMediaPlayer?.setDataSource("${videoUri}")
                    mMediaPlayer?.prepareAsync()

                    mMediaPlayer?.setOnPreparedListener {
                        mMediaPlayer?.isLooping = true
                        // Zero on both channels keeps the wallpaper silent while it loops.
                        mMediaPlayer?.setVolume(0f, 0f)
                        mMediaPlayer?.start()
                    }

                } catch (t: Throwable) {
                    Log.e("check123", "${t.message}")
                }
            }
        }

        override fun onSurfaceChanged(
            holder: SurfaceHolder, format: Int, width: Int, height: Int
        ) {
        }

        @Synchronized
        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            try {
                // Errors from release are swallowed so surface teardown never throws.
                mMediaPlayer?.release()
            } catch (t: Throwable) {
            }
        }

        // Both calls are skipped while no player exists yet.
        override fun onVisibilityChanged(visible: Boolean) {
            try {
                if (visible) {
                    mMediaPlayer?.start()
                } else {
                    mMediaPlayer?.pause()
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * videoUri must be set before the picker opens, because engines read it when their surface is
     * created; it is also saved for engines made after a restart. The intent opens the system live
     * wallpaper picker preselected on this service.
     */
    fun setToWallPaper(context: Context, path: String) {

        Utility.sendEvent("Live_Engine")

        try {
            videoUri = path
            AppSharedPreferences.saveString(context, "videoUri", path)

            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(context, MovieLiveWallpaperService::class.java)
                )
            }
            context.startActivity(intent)

        } catch (t: Throwable) {
            // If the picker cannot be started, the call returns without any notice to the caller.
            return
        }
    }
}
