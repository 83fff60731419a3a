/*
 * One discover-list entry decoded by Gson; viewType defaults to 0 in Kotlin constructor calls.
 */
package com.lanrolio.livewallpapers.pojoclasses.home

import com.lanrolio.livewallpapers.pojoclasses.Wallpapers

data class Data(
    val `is_video`: Int,
    val `id`: Int,
    val `name`: String,
    val `wallpapers`: Wallpapers,
    val viewType: Int = 0
)
