/*
 * One category as listed, carrying only its title.
 */
package com.lanrolio.livewallpapers.pojoclasses.catalogs

data class Category(
    val `category_title`: String
)
