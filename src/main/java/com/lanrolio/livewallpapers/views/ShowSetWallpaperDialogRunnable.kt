/*
 * Runs on the UI thread, where ShowSetWallpaperDialogTimerTask posts it, because it changes views
 * and the dialog.
 */
package com.lanrolio.livewallpapers.views

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog

// re-enables the set wallpaper dialog's options and lets it be cancelled
class ShowSetWallpaperDialogRunnable(
        private val lockScreen: TextView,
        private val homeScreen: TextView,
        private val bothScreen: TextView,
        private val downloadWallpaper: TextView,
        private val dialog: BottomSheetDialog
) : Runnable {

    override fun run() {

        lockScreen.isEnabled = true
        homeScreen.isEnabled = true
        bothScreen.isEnabled = true
        downloadWallpaper.isEnabled = true
        // Making the bottom sheet cancelable lets the user dismiss it, for example with the back
        // button.
        dialog.setCancelable(true)
    }
}
