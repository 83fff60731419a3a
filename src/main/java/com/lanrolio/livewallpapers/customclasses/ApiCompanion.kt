/*
 * Two shared slots for fetched page-1 data, written by ApiCalls; @Volatile makes a write from a
 * background thread visible to readers on other threads.
 */
package com.lanrolio.livewallpapers.customclasses

import com.lanrolio.livewallpapers.pojoclasses.animation.ChargingAnimation
import com.lanrolio.livewallpapers.pojoclasses.home.DiscoverResponse

/**
 * Page 1 of the discover list and of the charging animations, fetched by the splash and read by
 * the dashboard tabs. Null until a fetch succeeds.
 */
object ApiCompanion {
    @Volatile
    var discover: DiscoverResponse? = null

    @Volatile
    var chargingAnimation: ChargingAnimation? = null
}
