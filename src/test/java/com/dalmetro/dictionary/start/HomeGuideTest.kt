/*
 * Checks the first-run guide on the home tab. The guide shows once lessons load. Tapping it hides
 * it and opens ShardActivity for the first shard, by sortedShards, of the first lesson. A later
 * start does not show the guide again.
 */
package com.dalmetro.dictionary.start

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.home.MainActivity
import com.dalmetro.dictionary.home.main.HomeFragment
import com.dalmetro.dictionary.home.main.HomeViewModel
import com.dalmetro.dictionary.lesson.ShardActivity
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.startedActivities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeGuideTest {

    @Before
    fun setUp() = freshStart()

    private fun lessonsOf(activity: MainActivity) =
        ViewModelProvider(activity.supportFragmentManager.fragments.first { it is HomeFragment })[HomeViewModel::class.java].lessons

    @Test
    fun guideShowsOnceAndOpensTheFirstShardOfTheFirstLesson() {
        val activity = startMain()
        val guide = activity.findViewById<View>(R.id.home_guide)
        val lessons = lessonsOf(activity)
        // Also waits for shards, because the guide's target is read from them.
        awaitUntil(20_000) { guide.isVisible && lessons.value?.first()?.shards?.isNotEmpty() == true }
        val first = lessons.value!!.first().sortedShards.first()

        activity.findViewById<View>(R.id.home_guide_view).performClick()
        assertFalse(guide.isVisible)
        var opened: String? = null
        awaitUntil(20_000) {
            // Scans all started activities for the latest shard screen, since other screens may
            // start around it.
            opened = startedActivities().lastOrNull { it.component?.className == ShardActivity::class.java.name }
                ?.getStringExtra("shard_id")
            opened != null
        }
        assertEquals(first.shardId, opened)

        val again = startMain()
        val shown = lessonsOf(again)
        // Waits for lessons, so the hidden guide is checked only after the screen has had its
        // chance to show it.
        awaitUntil(20_000) { shown.value?.isNotEmpty() == true }
        assertFalse(again.findViewById<View>(R.id.home_guide).isVisible)
    }
}
