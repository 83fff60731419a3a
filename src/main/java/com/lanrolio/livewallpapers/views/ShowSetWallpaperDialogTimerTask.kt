/*
 * Bridges a java.util.Timer, whose tasks run on a background thread, to the UI thread: each run
 * posts a fresh ShowSetWallpaperDialogRunnable built from the same views and dialog.
 */
package com.lanrolio.livewallpapers.views

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.TimerTask

class ShowSetWallpaperDialogTimerTask(
        private val activity: StaticWallpaperCardActivity,
        private val lockScreen: TextView,
        private val homeScreen: TextView,
        private val bothScreen: TextView,
        private val downloadWallpaper: TextView,
        private val dialog: BottomSheetDialog
) : TimerTask() {

    override fun run() {
        activity.runOnUiThread(ShowSetWallpaperDialogRunnable(lockScreen, homeScreen, bothScreen, downloadWallpaper, dialog))
    }
}
