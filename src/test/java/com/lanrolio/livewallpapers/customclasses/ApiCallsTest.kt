/*
 * Checks that the two fetches the splash makes fill ApiCompanion's static fields with the first
 * page of each list from the local API server. The @Before hook starts the server and nulls both
 * fields, so the asserts pass only if these calls set them.
 */
package com.lanrolio.livewallpapers.customclasses

import apiserver.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiCallsTest {

    @Before
    fun startApi() {
        ApiServer.start()
        ApiCompanion.discover = null
        ApiCompanion.chargingAnimation = null
    }

    @Test
    fun splashFetchesFillApiCompanionWithPageOne() {
        // The fields are read right after these calls on the same thread, so both fetches must
        // have finished by the time they return.
        ApiCalls.callDiscoverListApi()
        ApiCalls.callChargingAnimation()

        val discover = ApiCompanion.discover
        assertNotNull(discover)
        // Four discover sections, only the second of them video; its wallpapers are page 1 of 3.
        assertEquals(listOf(0, 1, 0, 0), discover!!.data.map { it.is_video })
        val live = discover.data[1].wallpapers
        assertEquals(ApiServer.PAGE_SIZE, live.data.size)
        assertEquals(1, live.currentPage)
        assertEquals(3, live.lastPage)
        // Media paths must point at the local server on the loopback address.
        assert(live.data[0].file_path!!.startsWith("http://127.0.0.1:")) { live.data[0].file_path!! }

        val charging = ApiCompanion.chargingAnimation!!.data
        // The charging list pages the same way: one full page of PAGE_SIZE out of 3.
        assertEquals(ApiServer.PAGE_SIZE, charging.charging_animation.size)
        assertEquals(3, charging.lastPage)
    }
}
