package com.lanrolio.livewallpapers.pojoclasses.animation

/**
 * thum is the thumbnail shown in the grid, video the animation played on the lock screen.
 */
data class ChargingAnimationX(
    val `thum`: String,
    val `video`: String,
    val `is_premium`: Int
)
