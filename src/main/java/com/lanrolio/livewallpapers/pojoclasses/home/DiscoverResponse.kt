/*
 * Body of the discover reply: the entry list plus a status string.
 */
package com.lanrolio.livewallpapers.pojoclasses.home

import java.util.ArrayList

data class DiscoverResponse(
    val data: ArrayList<Data>,
    val status: String
)
