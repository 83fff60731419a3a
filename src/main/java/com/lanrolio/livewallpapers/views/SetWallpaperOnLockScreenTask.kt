/*
 * Sets the activity's bitmap as the lock screen wallpaper only, then posts
 * StaticWallpaperCardActionRunnable with code 6 to the UI thread. The companion's applyHdWallpaper
 * logs the apply events, shows a toast and records isWallpaperChanged, but run does not call it.
 */
package com.lanrolio.livewallpapers.views

import android.app.WallpaperManager
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.removeSpecialCharacter
import com.lanrolio.livewallpapers.utilite.removeWhitespaces
import com.lanrolio.livewallpapers.utilite.showLongToast

class SetWallpaperOnLockScreenTask(private val activity: StaticWallpaperCardActivity) {

    companion object {
        // report the applied wallpaper and tell the user it was updated
        @JvmStatic
        fun applyHdWallpaper(activity: StaticWallpaperCardActivity) {

            Utility.sendEvent("ApplyHD")
            // With no "name" extra, name is null and the second event is "ApplyHDnull".
            val name = activity.intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter()
            Utility.sendEvent("ApplyHD$name")

            activity.showLongToast("Wallpaper updated")

            AppSharedPreferences.setBool(activity, "isWallpaperChanged", true)
        }
    }

    fun run() {

        // FLAG_LOCK leaves the home screen wallpaper untouched. A throw here skips the success
        // post.
        try {
            // apply on lock screen
            WallpaperManager.getInstance(activity).setBitmap(
                activity.bitmap, null, true,
                WallpaperManager.FLAG_LOCK
            )

            // report success on UI thread
            activity.runOnUiThread(StaticWallpaperCardActionRunnable(activity, 6))

        }catch (throwable: Throwable){
            // failures are ignored
        }
    }
}
