/*
 * Passes a tapped FeaturedMc and its index to whoever handles tile taps.
 */
package com.lanrolio.livewallpapers.interfaces

import com.lanrolio.livewallpapers.mc.FeaturedMc

/**
 * A tap on a category tile, with the tile's position in its list.
 */
interface ItemClickListener {
    fun onClick(item: FeaturedMc, position: Int)
}
