package com.lanrolio.livewallpapers.pojoclasses

import java.io.Serializable

/**
 * One wallpaper of a page. viewType 1 marks an ad card that the app inserts itself; the server
 * never sends viewType or adFlag.
 */
data class Wallpaper(
    val `file_path`: String?,
    val `is_premium`: Int?,
    val `thumb_path`: String?,
    val `title`: String?,
    val `category`: String?,
    val viewType: Int = 0,
    var adFlag: Boolean = false
) : Serializable
