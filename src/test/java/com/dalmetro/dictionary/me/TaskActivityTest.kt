/*
 * Drives the energy-rewards screen under Robolectric. Its list puts the energy header at position
 * 0 and task rows at positions 1 to 3; once anything has been earned, a history title follows at
 * position 4 with history rows after it. Rewards reach the Room task table and UserManager off the
 * main thread, so checks poll with awaitUntil for up to WAIT instead of asserting at once. Each
 * test starts from a fresh UserManager; one seeds six ad tasks first, and one posts a TaskItem
 * straight into TaskViewModel in place of a click.
 */
package com.dalmetro.dictionary.me

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Task
import com.dalmetro.dictionary.home.me.task.AboutDialog
import com.dalmetro.dictionary.home.me.task.HistoryTitleViewHolder
import com.dalmetro.dictionary.home.me.task.HistoryViewHolder
import com.dalmetro.dictionary.home.me.task.TaskActivity
import com.dalmetro.dictionary.home.me.task.TaskItem
import com.dalmetro.dictionary.home.me.task.TaskItemViewHolder
import com.dalmetro.dictionary.home.me.task.TaskViewModel
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.user.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Room's queries and the rewards' coroutines run off the main thread; a loaded machine can be slow. */
private const val WAIT = 20_000L

@RunWith(RobolectricTestRunner::class)
class TaskActivityTest {
    private lateinit var activity: TaskActivity
    /**
     * Read from UserManager on every access, so a poll always sees the newest balance. The !!
     * assumes the fresh user from setUp exists.
     */
    private val energy get() = UserManager.getUser()!!.energy

    @Before
    fun setUp() = AppState.freshUserManager()

    private fun launch() {
        activity = Robolectric.buildActivity(TaskActivity::class.java).setup().get()
    }

    /** Lays the list out now (the test clock drives no frames) and returns its holders in order. */
    private fun rows(): List<RecyclerView.ViewHolder> {
        val list = activity.findViewById<RecyclerView>(R.id.rewards_list)
        // Uses an exact 1080 by 8000 pixel size so every row fits and gets a holder. A shorter
        // list would leave some positions unbound; mapNotNull would then drop them and shift every
        // index after.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    /**
     * Position 0 is the energy header, and its count is read back as text.
     */
    private fun energyCount() = rows()[0].itemView.findViewById<TextView>(R.id.energy_count).text.toString()

    /**
     * Positions 1 to 3 hold the ad, share and check-in tasks; any other position fails the cast
     * with ClassCastException.
     */
    private fun task(position: Int) = (rows()[position] as TaskItemViewHolder).binding

    /** The rows after the four task rows and the history title, as "title count". */
    private fun history(): List<String> {
        val rows = rows()
        // Until a reward has been earned there is no title row, so no title means an empty
        // history.
        if (rows.getOrNull(4) !is HistoryTitleViewHolder) return emptyList()
        // Each entry joins content and count, for example "Watch Ad +2".
        return rows.drop(5).map { it as HistoryViewHolder }.map { "${it.binding.content.text} ${it.binding.count.text}" }
    }

    @Test
    fun rowsShowEnergyTasksAndAbout() {
        launch()
        // A fresh user starts with 6 energy.
        assertEquals("6", energyCount())
        // enabled once today's ad tasks (none) are read
        awaitUntil(WAIT) { task(1).energyBtn.isEnabled }
        assertEquals("Ads Watched Today: 0/6", task(1).taskDetail.text.toString())
        assertEquals("+2", task(1).energyBtn.text.toString())
        assertEquals("Share App", task(2).taskTitle.text.toString())
        assertTrue(task(2).energyBtn.isEnabled)
        assertEquals("Daily Check-in", task(3).taskTitle.text.toString())
        assertEquals(View.GONE, task(3).taskDetail.visibility)
        assertEquals("+4", task(3).energyBtn.text.toString())
        assertEquals(emptyList<String>(), history())

        rows()[0].itemView.findViewById<View>(R.id.energy_about_icon).performClick()
        // Runs the pending fragment transaction so the dialog can be found by its tag.
        shadowOf(activity.mainLooper).idle()
        val about = activity.supportFragmentManager.findFragmentByTag("about") as AboutDialog
        val content = about.requireView().findViewById<TextView>(R.id.content)
        assertEquals(activity.getString(R.string.energy_about), content.text.toString())
        about.requireView().findViewById<View>(R.id.close).performClick()
        shadowOf(activity.mainLooper).idle()
        // After the looper runs, closing has removed the dialog, so the tag no longer resolves.
        assertNull(activity.supportFragmentManager.findFragmentByTag("about"))
    }

    @Test
    fun watchingAnAdPaysTwo() {
        launch()
        awaitUntil(WAIT) { task(1).energyBtn.isEnabled }
        task(1).energyBtn.performClick()
        // 6 plus the ad's 2 gives 8, and the counter moves from 0/6 to 1/6.
        awaitUntil(WAIT) { energy == 8 && task(1).taskDetail.text.toString() == "Ads Watched Today: 1/6" }
        // single() also proves that exactly one task row was written; its type is 3.
        assertEquals(3, runBlocking { Learn.taskDao.getLast20Tasks() }.single().type)
        awaitUntil(WAIT) { history() == listOf("Watch Ad +2") }
        assertEquals("8", energyCount())
    }

    @Test
    fun sixAdsADayDisableTheAdTask() {
        val now = System.currentTimeMillis()
        // Six ad rows stamped with the current time count as today's, reaching the 6 of 6 limit
        // before the screen first reads them.
        runBlocking { (1..6).forEach { Learn.taskDao.insert(Task("ad$it", 3, now, 2)) } }
        launch()
        awaitUntil(WAIT) { task(1).taskDetail.text.toString() == "Ads Watched Today: 6/6" }
        assertFalse(task(1).energyBtn.isEnabled)
    }

    @Test
    fun shareAndNotificationTasksPayTwo() {
        launch()
        task(2).energyBtn.performClick()
        // Sharing goes through a chooser, and its inner intent carries the store link as its text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.dalmetro.dictionary",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )
        // Sharing pays 2, taking energy from 6 to 8, and the button then stays disabled.
        awaitUntil(WAIT) { energy == 8 }
        assertFalse(task(2).energyBtn.isEnabled)

        // Posting to clickTask runs the same reward path as a click. Energy rising from 8 to 10
        // and the second history row show this item was paid as the notification task.
        ViewModelProvider(activity)[TaskViewModel::class.java].clickTask.value = TaskItem(4, 2, 0, "", null, true)
        awaitUntil(WAIT) { energy == 10 }
        // History shows the share reward first, then the notification reward.
        awaitUntil(WAIT) { history() == listOf("Share app +2", "Turn on the notification +2") }
    }
}
