/*
 * A page of wallpapers with its page number and the last one.
 */
package com.lanrolio.livewallpapers.pojoclasses

import java.util.ArrayList

data class Wallpapers(
    val data: ArrayList<Wallpaper>,
    val currentPage: Int,
    val lastPage: Int
)
