/*
 * Sets the activity's bitmap as the home screen wallpaper only, then posts
 * StaticWallpaperCardActionRunnable with code 5 to the UI thread. The companion's applyHdWallpaper
 * matches the one in the other set-wallpaper tasks and is not called from run.
 */
package com.lanrolio.livewallpapers.views

import android.app.WallpaperManager
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.removeSpecialCharacter
import com.lanrolio.livewallpapers.utilite.removeWhitespaces
import com.lanrolio.livewallpapers.utilite.showLongToast

class SetWallpaperOnHomeScreenTask(private val activity: StaticWallpaperCardActivity) {

    companion object {
        // report the applied wallpaper and tell the user it was updated
        @JvmStatic
        fun applyHdWallpaper(activity: StaticWallpaperCardActivity) {

            Utility.sendEvent("ApplyHD")
            // A missing "name" extra leaves name null, so the event below reads "ApplyHDnull".
            val name = activity.intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter()
            Utility.sendEvent("ApplyHD$name")

            activity.showLongToast("Wallpaper updated")

            AppSharedPreferences.setBool(activity, "isWallpaperChanged", true)
        }
    }

    fun run() {

        // The null crop hint makes setBitmap use the whole bitmap, and true allows backup. The
        // success post runs only if setBitmap returns.
        try {

            // apply on home screen
            WallpaperManager.getInstance(activity).setBitmap(
                activity.bitmap, null, true,
                WallpaperManager.FLAG_SYSTEM
            )

            // report success on UI thread
            activity.runOnUiThread(StaticWallpaperCardActionRunnable(activity, 5))

        } catch (throwable: Throwable) {
            // failures are ignored
        }
    }
}
