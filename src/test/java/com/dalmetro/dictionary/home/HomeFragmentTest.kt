/*
 * Hosts HomeFragment alone in a bare AppCompatActivity and checks how its lesson list follows the
 * stub server and Room. Lessons from the server are stored and shown as one card each, with one
 * visible slot per shard, and a failed load toasts and reloads on a tap of the container. Tapping
 * a shard either starts ShardActivity or refuses a locked shard whose previous shard is
 * incomplete. It can also spend energy to unlock the shard, or open the energy dialog when energy
 * is short. Tests change shard state through Room with saveAndShow, which waits until the
 * fragment's HomeViewModel carries it, so a following tap sees the new state.
 */
package com.dalmetro.dictionary.home

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.home.main.HomeFragment
import com.dalmetro.dictionary.home.main.HomeViewModel
import com.dalmetro.dictionary.home.main.view.EnergyDialog
import com.dalmetro.dictionary.lesson.LessonTesting.db
import com.dalmetro.dictionary.testing.rows
import com.dalmetro.dictionary.lesson.LessonTesting.saveShard
import com.dalmetro.dictionary.lesson.LessonTesting.shard
import com.dalmetro.dictionary.lesson.LessonTesting.startedShards
import com.dalmetro.dictionary.lesson.LessonTesting.waitUntil
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.StubServer
import com.dalmetro.dictionary.user.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * The ten shard slots of a card in order; tapShard indexes this list, so slot 1 is a lesson's
     * second shard.
     */
    private val slots = listOf(R.id.shard_1, R.id.shard_2, R.id.shard_3, R.id.shard_4, R.id.shard_5,
        R.id.shard_6, R.id.shard_7, R.id.shard_8, R.id.shard_9, R.id.shard_10)

    private lateinit var activity: AppCompatActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        AppState.freshUserManager()
        StubServer.start()
        // The guide belongs to MainActivity; the tab is hosted alone here.
        UserManager.setShowHomeGuide()
    }

    @After
    fun tearDown() {
        // StubServer.down is shared between tests; clearing it keeps a test that sets it from
        // breaking the next.
        StubServer.down = false
    }

    private fun openHome() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist for the lookup that
        // follows.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        list = activity.findViewById(R.id.lesson_list)
    }

    /** The home tab after the server's lessons have shown. */
    private fun loadedHome() {
        openHome()
        // Three rows match the server's three lessons, L1 to L3.
        waitUntil { rows(list).size == 3 }
    }

    /** Saves a shard's state and waits until the tab's lessons carry it. */
    private fun saveAndShow(id: String, completed: Boolean = false, lock: Boolean = false) {
        saveShard(id, completed, lock)
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        val lessons = ViewModelProvider(home)[HomeViewModel::class.java].lessons
        // Polling the ViewModel rather than Room ensures the new completed and lock flags have
        // reached the fragment, not just the database.
        waitUntil {
            lessons.value!!.flatMap { it.shards }.any { it.shardId == id && it.completed == completed && it.lock == lock }
        }
    }

    private fun tapShard(lesson: Int, slot: Int) {
        rows(list)[lesson].findViewById<View>(slots[slot]).performClick()
    }

    @Test
    fun serverLessonsAreStoredAndShownAsCardsWithOneSlotPerShard() {
        loadedHome()
        val stored = db { Learn.lessonDao.getLessonsWithShards() }
        assertEquals(listOf("L1", "L2", "L3"), stored.map { it.lesson.lessonId })
        // L1, L2 and L3 hold 2, 3 and 2 shards, so the cards show 2, 3 and 2 visible slots.
        assertEquals(listOf(2, 3, 2), stored.map { it.shards.size })
        rows(list).forEachIndexed { i, card ->
            assertEquals(stored[i].lesson.title, card.findViewById<TextView>(R.id.lesson_title).text)
            assertEquals(stored[i].shards.size, slots.count { card.findViewById<View>(it).isVisible })
        }
        // a card rebound to a lesson with fewer shards shows only that lesson's
        val card = rows(list)[1]
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(list.getChildViewHolder(card), 0)
        assertEquals(2, slots.count { card.findViewById<View>(it).isVisible })
    }

    @Test
    fun serverDownShowsLoadFailedAndATapOnTheContainerLoadsAgain() {
        StubServer.down = true
        openHome()
        // With the server down nothing is stored, so the list stays empty and the load_failed
        // toast is the only feedback.
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.load_failed) }
        assertTrue(rows(list).isEmpty())

        StubServer.down = false
        // With the flag cleared, a tap on the container loads again and fills the three cards.
        activity.findViewById<View>(R.id.container).performClick()
        waitUntil { rows(list).size == 3 }
    }

    @Test
    fun anUnlockedShardOpensAndALockedOneNeedsTheShardBeforeItCompleted() {
        loadedHome()
        tapShard(0, 0)
        // S101 is unlocked, so one tap starts ShardActivity with it.
        waitUntil { startedShards() == listOf("S101") }

        // S102's previous shard S101 is not completed.
        saveAndShow("S102", lock = true)
        tapShard(0, 1)
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.unlock_failed_toast) }

        // S201 is the first of L2: the previous lesson's last shard, S102, is not completed.
        saveAndShow("S201", lock = true)
        ShadowToast.reset()
        // Resetting the toast makes the wait below see a new toast rather than the one left by
        // S102.
        tapShard(1, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.unlock_failed_toast) }
        assertTrue(startedShards().isEmpty())
        // Energy stays at its starting 6, since neither refused tap spends any.
        assertEquals(6, UserManager.currentUser.value!!.energy)
    }

    @Test
    fun unlockingSpendsTheEnergyCostOrShowsTheEnergyDialog() {
        loadedHome()
        saveAndShow("S101", completed = true)
        saveAndShow("S102", lock = true)
        tapShard(0, 1)
        waitUntil { startedShards() == listOf("S102") }
        // Unlocking S102 once S101 is completed costs 2 energy, 6 down to 4, and the shard is then
        // saved unlocked.
        assertEquals(6 - 2, UserManager.currentUser.value!!.energy)
        waitUntil { !shard("S102").lock }

        saveAndShow("S102", completed = true)
        saveAndShow("S201", lock = true)
        // Energy drops from 4 to 1, too little for this unlock, so tapping S201 must open the
        // energy dialog instead.
        UserManager.updateEnergy(-3)
        tapShard(1, 0)
        val home = activity.supportFragmentManager.fragments.first { it is HomeFragment }
        // The dialog lives in the fragment's child fragment manager under the tag "energy", not in
        // the activity's manager.
        waitUntil { home.childFragmentManager.findFragmentByTag("energy") is EnergyDialog }
        assertEquals(1, UserManager.currentUser.value!!.energy)
        assertTrue(shard("S201").lock)
        assertTrue(startedShards().isEmpty())
        // Energy still 1, S201 still locked, no shard started and no toast: the dialog is the
        // tap's only effect.
        assertNull(ShadowToast.getLatestToast())
        assertFalse(activity.isFinishing)
    }
}
