/*
 * Receives the two outcomes DoubleTapListener separates for one view's clicks.
 */
package com.lanrolio.livewallpapers.interfaces

import android.view.View

interface DoubleTapCallback {
    fun onSingleClick(view: View?)
    fun onDoubleClick(view: View?)
}
