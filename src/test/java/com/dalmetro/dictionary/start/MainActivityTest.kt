/*
 * Checks the main screen's bottom tabs: four tabs with their names and icons, a pager that ignores
 * swipes and follows tab clicks, and a splash screen started only on the first start after
 * freshStart.
 */
package com.dalmetro.dictionary.start

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.splash.SplashActivity
import com.dalmetro.dictionary.testing.startedActivities
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() = freshStart()

    @Test
    fun showsFourTabsAndTheSplashOnlyOnTheFirstStart() {
        val activity = startMain()
        val tabs = activity.findViewById<TabLayout>(R.id.bottom_tab_layout)
        val views = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!! }
        assertEquals(listOf("HOME", "DICTIONARY", "REVIEWS", "ME"),
            views.map { it.findViewById<TextView>(R.id.name).text.toString() })
        assertEquals(listOf(R.drawable.home_tab, R.drawable.dictionary_tab, R.drawable.reviews_tab, R.drawable.me_tab),
            views.map { shadowOf(it.findViewById<ImageView>(R.id.icon).drawable).createdFromResId })

        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // Swiping is off, so only tab clicks change pages.
        assertFalse(pager.isUserInputEnabled)
        tabs.getTabAt(2)!!.view.performClick()
        assertEquals(2, pager.currentItem)

        val splash = SplashActivity::class.java.name
        // The splash is the only started activity that has a component.
        assertEquals(listOf(splash), startedActivities().mapNotNull { it.component?.className })
        startMain()
        assertFalse(startedActivities().any { it.component?.className == splash })
    }
}
