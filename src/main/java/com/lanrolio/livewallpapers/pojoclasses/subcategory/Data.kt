/*
 * Payload of one sub-category page: main and sub category ids and titles, plus their wallpapers.
 */
package com.lanrolio.livewallpapers.pojoclasses.subcategory

import com.lanrolio.livewallpapers.pojoclasses.Wallpapers

data class Data(
    val `is_video`: Int,
    val `m_category_id`: Int,
    val `m_category_title`: String,
    val `s_category_id`: Int,
    val `s_category_title`: String,
    val `wallpapers`: Wallpapers
)
