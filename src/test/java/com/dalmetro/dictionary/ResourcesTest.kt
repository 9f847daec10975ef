/*
 * Robolectric tests that check that app resources resolve by their fixed numeric ids, that the app
 * theme supplies the theme colour as colorPrimary, and how toSpeedText rounds.
 */
package com.dalmetro.dictionary

import android.util.TypedValue
import com.dalmetro.dictionary.extension.toSpeedText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appResourcesResolveByTheirFirstCommitIds() {
        val context = RuntimeEnvironment.getApplication()
        // Pins the generated numeric id, so any change in how resource ids are assigned fails here
        // first.
        assertEquals(0x7f110166, R.string.no_more_words)
        assertEquals("No more words", context.getString(R.string.no_more_words))
        // The app theme is applied first, so that colorPrimary comes from it rather than from the
        // default theme.
        context.setTheme(R.style.Theme_DalmeTro)
        val value = TypedValue()
        // With resolveRefs true, value.data holds the final colour and not a reference, so it can
        // be compared with getColor.
        assertTrue(context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
        assertEquals(context.getColor(R.color.color_theme), value.data)
    }

    @Test
    fun speedTextRoundsUpTheDecimalTheFloatShows() {
        assertEquals("1.2", 1.2f.toSpeedText)
        assertEquals("1.24", 1.231f.toSpeedText)
    }
}
