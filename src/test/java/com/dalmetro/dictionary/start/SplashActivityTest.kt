/*
 * Checks the splash screen's skip countdown and both ways it closes, moving the main looper's
 * clock forward by hand.
 */
package com.dalmetro.dictionary.start

import android.os.Looper
import android.widget.TextView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun countsDownAndClosesAfterThreeSecondsOrOnSkip() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.findViewById<TextView>(R.id.skip)
        val looper = shadowOf(Looper.getMainLooper())
        // The label starts at 2 and drops by one each second: after 2 s it reads 0 and the screen
        // stays open, and only the third second finishes it.
        assertEquals("SKIP (2)", skip.text.toString())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals("SKIP (0)", skip.text.toString())
        assertFalse(splash.isFinishing)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)

        val skipped = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(skipped.isFinishing)
        // A fresh screen closes at once on a skip click, with no looper time passing.
        skipped.findViewById<TextView>(R.id.skip).performClick()
        assertTrue(skipped.isFinishing)
    }
}
