/*
 * Body of the sub_category_list reply: one Data object, not a list, plus status.
 */
package com.lanrolio.livewallpapers.pojoclasses.subcategory

data class SubCategoryResponse(
    val data: Data,
    val status: String
)
