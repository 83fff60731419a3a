/*
 * Sets the activity's bitmap as the wallpaper on the lock screen and then on the home screen, then
 * posts StaticWallpaperCardActionRunnable with code 4 to the UI thread. The companion's
 * applyHdWallpaper sends the apply events, shows a toast and stores isWallpaperChanged, but run
 * never calls it.
 */
package com.lanrolio.livewallpapers.views

import android.app.WallpaperManager
import com.lanrolio.livewallpapers.utilite.AppSharedPreferences
import com.lanrolio.livewallpapers.utilite.Utility
import com.lanrolio.livewallpapers.utilite.removeSpecialCharacter
import com.lanrolio.livewallpapers.utilite.removeWhitespaces
import com.lanrolio.livewallpapers.utilite.showLongToast

class SetWallpaperOnBothScreenTask(private val activity: StaticWallpaperCardActivity) {

    companion object {
        // report the applied wallpaper and tell the user it was updated
        @JvmStatic
        fun applyHdWallpaper(activity: StaticWallpaperCardActivity) {

            Utility.sendEvent("ApplyHD")
            // If the "name" extra is absent, the chain yields null and the next event is sent as
            // "ApplyHDnull".
            val name = activity.intent.getStringExtra("name")?.removeWhitespaces()?.removeSpecialCharacter()
            Utility.sendEvent("ApplyHD$name")

            activity.showLongToast("Wallpaper updated")

            AppSharedPreferences.setBool(activity, "isWallpaperChanged", true)
        }
    }

    fun run() {

        // If the lock screen call throws, both the home screen call and the success post are
        // skipped.
        try {
            // first apply on lock screen
            WallpaperManager.getInstance(activity).setBitmap(
                activity.bitmap, null, true,
                WallpaperManager.FLAG_LOCK
            )
            // second apply on home screen
            WallpaperManager.getInstance(activity).setBitmap(
                activity.bitmap, null, true,
                WallpaperManager.FLAG_SYSTEM
            )

            // report success on UI thread
            activity.runOnUiThread(StaticWallpaperCardActionRunnable(activity, 4))

        }catch (throwable: Throwable){
            // failures are ignored
        }
    }
}
