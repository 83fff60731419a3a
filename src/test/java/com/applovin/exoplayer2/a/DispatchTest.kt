/*
 * Checks r_2 and t_2 against a Recorder that logs each onEvent call as the event name followed by
 * its values, and checks r_2 used as a side sheet command.
 */
package com.applovin.exoplayer2.a

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DispatchTest {

    private class Recorder : b_2 {
        val events = mutableListOf<List<Any?>>()
        override fun onEvent(event: String, vararg values: Any?) {
            events += listOf(event, *values)
        }
    }

    private val time = b_2.a_2(1000L)

    @Test
    fun r2AndT2SendEachKindToItsCollectorCall() {
        val recorder = Recorder()
        (0..4).forEach { kind -> r_2(3, kind, time).invoke(recorder) }
        // Given 7 and 99L in either argument order, t_2 must log them as 7 then 99L, under a
        // different event name each time.
        t_2(time, 7, 99L).invoke(recorder)
        t_2(time, 99L, 7).invoke(recorder)

        assertEquals(
            listOf("X", "w", "n", "S", "Z").map { listOf(it, time, 3) } +
                listOf(listOf("U", time, 7, 99L), listOf("C", time, 7, 99L)),
            recorder.events,
        )
    }

    @Test
    fun r2CommandSetsTheSideSheetStateAndRefusesTransientStates() {
        val view = View(RuntimeEnvironment.getApplication())
        val detached = SideSheetBehavior()
        // A behavior with no view attached must still take state 3, and perform must return true.
        assertTrue(r_2(3, 0, detached).perform(view, null))
        assertEquals(3, detached.state)

        val attached = SideSheetBehavior().apply { o = WeakReference(View(RuntimeEnvironment.getApplication())) }
        r_2(3, 0, attached).perform(view, null)
        assertEquals(3, attached.state)

        // Rejecting state 1 is expected to come through with SideSheetBehavior's message naming
        // STATE_DRAGGING.
        val error = assertThrows(IllegalArgumentException::class.java) { r_2(1, 0, detached).perform(view, null) }
        assertEquals("STATE_DRAGGING should not be set externally.", error.message)
    }
}
