/*
 * A page of charging animations, its number and the last page's.
 */
package com.lanrolio.livewallpapers.pojoclasses.animation

import java.util.ArrayList

data class Data(
    val `charging_animation`: ArrayList<ChargingAnimationX>,
    val currentPage: Int,
    val lastPage: Int
)
