/*
 * Shows a bare indeterminate spinner as a modal dialog; the no-title feature is requested before
 * setContentView, as Dialog requires, and the transparent window background leaves only the
 * spinner visible.
 */
package com.lanrolio.livewallpapers.customclasses

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A spinner on a transparent window that the user can't cancel. No owner activity is set; callers
 * dismiss it themselves unless an owner activity is finishing.
 */
class IndeterminateProgressDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        setContentView(ProgressBar(context).apply { isIndeterminate = true })
    }
}
