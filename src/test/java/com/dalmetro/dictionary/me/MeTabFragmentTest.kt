/*
 * Hosts MeTabFragment in a bare AppCompatActivity and checks it against words and a check-in task
 * stored in Room and a User set directly. It covers the profile header and counts, the five-day
 * bar graph of words, the month calendar of check-ins, and the buttons that open other screens.
 * Room queries and the bar graph's data load off the main thread, so checks poll for up to WAIT.
 * MonthView.cell binds one grid cell by hand, so a single day can be inspected without scrolling
 * or layout.
 */
package com.dalmetro.dictionary.me

import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Task
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.extension.getMeFormatDate
import com.dalmetro.dictionary.home.me.MeTabFragment
import com.dalmetro.dictionary.home.me.setting.SettingActivity
import com.dalmetro.dictionary.home.me.task.TaskActivity
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.user.User
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.widget.BarView
import com.dalmetro.dictionary.widget.GridAdapter
import com.dalmetro.dictionary.widget.MonthView
import com.dalmetro.dictionary.widget.WordBarView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * One day in milliseconds, used to date four words two days back.
 */
private const val DAY = 24 * 60 * 60 * 1000L

/** Room and the bar graph's queries run off the main thread; a loaded machine can be slow. */
private const val WAIT = 20_000L

@RunWith(RobolectricTestRunner::class)
class MeTabFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var root: View

    @Before
    fun setUp() {
        AppState.freshUserManager()
        // android.icu's Calendar (this month's calendar and bounds) reads Robolectric's clock, which
        // starts in 1970: move it to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    private fun launch() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MeTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        root = fragment.requireView()
    }

    private fun text(id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun BarView.title() = findViewById<TextView>(R.id.title).text.toString()

    /**
     * Builds a word stamped with [time]; the first test stores two at now and four two days
     * earlier, which the bar graph must count per day.
     */
    private fun learned(id: String, time: Long) = Word(
        id, null, null, false, false, "zi", "字", "", "word", "", emptyList(), null, true, time
    )

    /** Binds the calendar cell of [day] (of this month) and returns its TextView. */
    private fun MonthView.cell(day: Int): TextView {
        val grid = findViewById<RecyclerView>(R.id.month_grid)
        val adapter = grid.adapter as GridAdapter
        // View type 0 gives a fresh holder that is not attached to the grid, so binding it touches
        // no on-screen cell.
        val holder = adapter.createViewHolder(grid, 0)
        // The position is day + weekday of the 1st - 2, since DAY_OF_WEEK runs from 1 for Sunday
        // to 7 for Saturday; if the 1st is a Wednesday (4), day 1 sits at position 3, after three
        // blank cells.
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // the columns run from Sunday to Saturday
        adapter.bindViewHolder(holder, day + first.get(Calendar.DAY_OF_WEEK) - 2)
        return holder.itemView.findViewById(R.id.day)
    }

    @Test
    fun showsStatsCalendarAndBarsAndOpensScreens() {
        val now = System.currentTimeMillis()
        runBlocking {
            listOf("a", "b").forEach { Learn.wordDao.insertWord(learned(it, now)) }
            listOf("c", "d", "e", "f").forEach { Learn.wordDao.insertWord(learned(it, now - 2 * DAY)) }
            // A check-in task built with the current time; today's cell is expected to be
            // selected, and dayCount to read 1day.
            Learn.taskDao.insert(Task("checkin", 1, now, 4))
        }
        // The user's 125 shows in timeCount as 02:05, two minutes and five seconds, and the header
        // reads level 3 and energy 7.
        UserManager.currentUser.value = User("Tester", 7, 3, 125, 0)
        launch()
        val bars = root.findViewById<WordBarView>(R.id.word_bar)
        // Six words in all, with today's two on the fifth bar.
        awaitUntil(WAIT) { text(R.id.wordsCount) == "6" && text(R.id.dayCount) == "1day" && bars.bar5.title() == "2" }
        assertEquals("Tester", text(R.id.user_name))
        assertEquals("Level:3\nEnergy:[icon]7", text(R.id.me_header_info))
        assertEquals("02:05", text(R.id.timeCount))
        // oldest day first; heights are percentages of the busiest day
        assertEquals(listOf("0", "0", "4", "0", "2"), listOf(bars.bar1, bars.bar2, bars.bar3, bars.bar4, bars.bar5).map { it.title() })
        // The busiest day, two days back, has four words, so bar3 is 100 and bar5, with two, is
        // 50.
        assertEquals(100, bars.bar3.currentProgress)
        assertEquals(50, bars.bar5.currentProgress)
        assertEquals(now.getMeFormatDate, bars.bar5.findViewById<TextView>(R.id.date).text.toString())

        val calendar = root.findViewById<MonthView>(R.id.checkInCalendar)
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        awaitUntil(WAIT) { calendar.cell(today).isSelected }
        assertEquals("$today", calendar.cell(today).text.toString())
        // Another day of the month, day 2 when today is the 1st, must stay unmarked.
        assertFalse(calendar.cell(if (today == 1) 2 else 1).isSelected)

        root.findViewById<View>(R.id.share_app).performClick()
        // nextStartedActivity takes each started intent off the shadow's queue, so the three
        // clicks are checked in order.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent whose text is the app's store page.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.dalmetro.dictionary", send.getStringExtra(Intent.EXTRA_TEXT))
        root.findViewById<View>(R.id.setting).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        root.findViewById<View>(R.id.get_energy).performClick()
        assertEquals(TaskActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun noLearnedWordsGiveFlatBars() {
        launch()
        val bars = root.findViewById<WordBarView>(R.id.word_bar)
        val all = listOf(bars.bar1, bars.bar2, bars.bar3, bars.bar4, bars.bar5)
        awaitUntil(WAIT) { all.all { it.title() == "0" } }
        // An empty Room gives five bars showing 0, and their heights, taken from the busiest day's
        // count of 0, are all 0 too.
        assertEquals(listOf(0, 0, 0, 0, 0), all.map { it.currentProgress })
        assertEquals("0", text(R.id.wordsCount))
    }

    @Test
    fun calendarMarksOnlyDaysOfThisMonth() {
        val month = MonthView(RuntimeEnvironment.getApplication())
        // Capped at 28 so the same day exists in last month, which can be as short as 28 days.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).coerceAtMost(28)
        val sameDayLastMonth = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, today)
            add(Calendar.MONTH, -1)
        }.timeInMillis
        // A time from last month must mark nothing this month, even on the matching day number.
        month.bind(listOf(sameDayLastMonth))
        assertFalse(month.cell(today).isSelected)
        assertEquals("", month.cell(0).text.toString())
        val thisMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, today) }.timeInMillis
        month.bind(listOf(thisMonth))
        // The same day number in this month is marked.
        assertTrue(month.cell(today).isSelected)
    }
}
