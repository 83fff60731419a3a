/*
 * The charging-animation reply: a status string wrapping one page's Data.
 */
package com.lanrolio.livewallpapers.pojoclasses.animation

data class ChargingAnimation(
    val data: Data,
    val status: String
)
