/*
 * The category list reply: a status string wrapping both category lists.
 */
package com.lanrolio.livewallpapers.pojoclasses.catalogs

data class CategoryListResponse(
    val data: Data,
    val status: String
)
