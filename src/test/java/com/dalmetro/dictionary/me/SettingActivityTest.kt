/*
 * Checks the settings screen under Robolectric: the voice switch shows and writes the autoplay
 * flag held by UserManager, and the privacy and terms rows start view intents for the PP_URL and
 * TT_URL constants. Each test begins from a fresh UserManager, so the flag set before the first
 * launch is the only state the screen starts from.
 */
package com.dalmetro.dictionary.me

import android.content.Intent
import android.view.View
import android.widget.Switch
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.home.me.setting.PP_URL
import com.dalmetro.dictionary.home.me.setting.SettingActivity
import com.dalmetro.dictionary.home.me.setting.TT_URL
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    @Before
    fun setUp() = AppState.freshUserManager()

    /**
     * Builds the activity through create, start and resume, and returns it. Each call makes a new
     * instance, so a second launch shows whether a toggle was stored rather than only drawn.
     */
    private fun launch() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    @Test
    fun autoplaySwitchIsKeptAndLinksOpen() {
        // Set before launch so the switch starts unchecked from stored state and not from a layout
        // default.
        UserManager.setAutoplay(false)
        val activity = launch()
        val switch = activity.findViewById<Switch>(R.id.voice_switch)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertTrue(UserManager.autoplay())
        // A second screen reads the flag afresh, which proves the click stored it.
        assertTrue(launch().findViewById<Switch>(R.id.voice_switch).isChecked)

        activity.findViewById<View>(R.id.pp_setting_item).performClick()
        // nextStartedActivity removes the intent it returns, so the terms click below is read on
        // its own.
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(PP_URL, privacy.dataString)
        activity.findViewById<View>(R.id.tt_setting_item).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(TT_URL, terms.dataString)
    }
}
