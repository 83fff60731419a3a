/*
 * Lays cards out in a horizontal row and rescales every visible child after each layout pass and
 * each horizontal scroll, from its distance to the centre.
 */
package com.lanrolio.livewallpapers.customclasses

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * Horizontal list whose cards shrink as they move away from the centre: a card shrinkDistance of
 * half the width away (or farther) is scaled by 1 - shrinkAmount. Scrolling can be switched off.
 */
class CenterZoomLinearLayoutManager(
    context: Context,
    private val shrinkDistance: Float = 0.9f,
    private val shrinkAmount: Float = 0.15f
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * While scrolling is disabled, RecyclerView treats the list as unable to scroll horizontally.
     */
    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val midpoint = width / 2f
        val farthest = shrinkDistance * midpoint
        // Width is 0 before the first layout, and farthest is also 0 or less when shrinkDistance
        // is 0 or less; returning early avoids dividing by it.
        if (farthest <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // Uses layout positions, which scaleX and scaleY don't change, so earlier scaling
            // never feeds back into the distance.
            val childMidpoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val distance = min(farthest, abs(midpoint - childMidpoint))
            // Example: width 1000 gives midpoint 500 and farthest 450; a child centred at 200 is
            // 300 away, so scale = 1 - 0.15 × 300 / 450 = 0.9.
            val scale = 1f - shrinkAmount * distance / farthest
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
