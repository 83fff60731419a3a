/*
 * Wraps a DoubleTapCallback as a click listener, delaying each first click on the main looper so a
 * second click can still turn it into a double tap.
 */
package com.lanrolio.livewallpapers.interfaces

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Tells single taps from double taps: a second click within DOUBLE_TAP_TIMEOUT ms is a double tap
 * and cancels the single tap, which otherwise fires once the timeout has passed.
 */
class DoubleTapListener(private val callback: DoubleTapCallback) : View.OnClickListener {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null exactly while a single tap waits to fire; it serves as both the double-tap flag and
     * the handle for removeCallbacks.
     */
    private var pendingSingleTap: Runnable? = null

    override fun onClick(view: View?) {
        val pending = pendingSingleTap
        if (pending != null) {
            handler.removeCallbacks(pending)
            pendingSingleTap = null
            callback.onDoubleClick(view)
        } else {
            val singleTap = Runnable {
                pendingSingleTap = null
                callback.onSingleClick(view)
            }
            pendingSingleTap = singleTap
            handler.postDelayed(singleTap, DOUBLE_TAP_TIMEOUT)
        }
    }

    companion object {
        const val DOUBLE_TAP_TIMEOUT = 300L
    }
}
