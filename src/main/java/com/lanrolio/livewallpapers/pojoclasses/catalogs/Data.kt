/*
 * The category lists, one for live and one for static wallpapers.
 */
package com.lanrolio.livewallpapers.pojoclasses.catalogs

import java.util.ArrayList

data class Data(
    val `live_wallpaper`: ArrayList<Category>,
    val `static_wallpaper`: ArrayList<Category>
)
