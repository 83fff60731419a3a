/*
 * Checks two chip helpers under a MaterialComponents theme, which Chip needs.
 * ChipCheckedChangeListener must forward a chip's checked change so a single-selection ChipGroup
 * records it, and ChipOutlineProvider must copy the chip drawable's bounds into the outline.
 */
package app.chip

import android.graphics.Outline
import android.graphics.Rect
import android.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChipHelpersTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

    @Test
    fun checkedChangeReachesTheChipGroupThroughTheChipsInternalListener() {
        val group = ChipGroup(context).apply { isSingleSelection = true }
        val first = Chip(context).apply { id = 11; isCheckable = true }
        val second = Chip(context).apply { id = 12; isCheckable = true }
        group.addView(first)
        group.addView(second)

        // The chip is never checked directly; only the forwarded call must move checkedChipId to
        // 12.
        ChipCheckedChangeListener(second).onCheckedChanged(second, true)
        assertEquals(12, group.checkedChipId)

        // a chip outside any group has no internal listener: the change is dropped
        val loose = Chip(context)
        // Passing without an exception is the whole check here.
        ChipCheckedChangeListener(loose).onCheckedChanged(loose, true)
    }

    @Test
    fun outlineIsTheChipDrawablesOutline() {
        val chip = Chip(context)
        chip.chipDrawable.setBounds(0, 0, 120, 32)
        // Alpha is set before and checked after, so the provider must keep it and change only the
        // rect.
        val outline = Outline().apply { alpha = 1f }

        ChipOutlineProvider(chip).getOutline(chip, outline)

        val rect = Rect()
        assertTrue(outline.getRect(rect))
        assertEquals(Rect(0, 0, 120, 32), rect)
        assertEquals(1f, outline.alpha)
    }
}
