/*
 * Runs TransparentBackgroundAction on a b1_2 view with a message whose transparent flag is true,
 * then false, expecting a ColorDrawable background that is transparent and then black.
 */
package com.adcolony.sdk

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransparentBackgroundActionTest {

    @Test
    fun appliesTheMessagesTransparentValueToTheView() {
        val view = b1_2(RuntimeEnvironment.getApplication())

        TransparentBackgroundAction(view, h0_2(JSONObject().put("transparent", true))).invoke()
        assertEquals(Color.TRANSPARENT, (view.background as ColorDrawable).color)

        // The same view is reused, so the second run must replace the background left by the
        // first.
        TransparentBackgroundAction(view, h0_2(JSONObject().put("transparent", false))).invoke()
        assertEquals(Color.BLACK, (view.background as ColorDrawable).color)
    }
}
