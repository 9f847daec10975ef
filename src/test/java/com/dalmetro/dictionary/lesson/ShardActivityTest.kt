/*
 * Runs ShardActivity over shard S101 of the seeded lessons, with the stub server serving its four
 * words. The main test walks the whole flow: words one by one with a progress counter, a midterm
 * over the first three after the third word, then a countdown dialog, a final test over all four,
 * and a summary that awards energy and completes the shard. Other tests cover the summary's energy
 * rule and sound in the exam detail. They also cover leaving during the countdown, the collect
 * toggle, the back confirmation with learn-time ticking, and the summary's next button. Helpers
 * click inside fragment containers and idle the main looper after each click, and waits poll where
 * Room or the server work on other threads.
 */
package com.dalmetro.dictionary.lesson

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.lesson.LessonTesting.db
import com.dalmetro.dictionary.testing.rows
import com.dalmetro.dictionary.lesson.LessonTesting.seedLessons
import com.dalmetro.dictionary.lesson.LessonTesting.shard
import com.dalmetro.dictionary.lesson.LessonTesting.shardController
import com.dalmetro.dictionary.lesson.LessonTesting.startShard
import com.dalmetro.dictionary.lesson.LessonTesting.startedShards
import com.dalmetro.dictionary.lesson.LessonTesting.waitUntil
import com.dalmetro.dictionary.lesson.viewmodel.LessonViewModel
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.assertLearnTimeCountsOnce
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.StubServer
import com.dalmetro.dictionary.testing.RemoteConfigDefaults
import com.dalmetro.dictionary.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShardActivityTest {

    private lateinit var activity: ShardActivity
    private lateinit var controller: ActivityController<ShardActivity>

    @Before
    fun setUp() {
        AppState.freshUserManager()
        seedLessons()
    }

    /** Opens the shard and waits for its first word. */
    private fun open(id: String) {
        controller = shardController(id)
        activity = controller.get()
        // 1/4 means the four words have come back from the server and the first is on screen.
        waitUntil { text(R.id.progress) == "1/4" }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun inContainer(container: Int): View =
        activity.supportFragmentManager.findFragmentById(container)!!.requireView()

    private fun click(id: Int, container: Int = R.id.fragment_container) {
        inContainer(container).findViewById<View>(id).performClick()
        // Idling runs the work the click queued on the main looper, such as fragment swaps, before
        // the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * S101's words from Room in sorted order, the order the screen shows them, as the first-word
     * check confirms; the !! throws if there are none.
     */
    private fun words(): List<Word> = db { Learn.shardDao.getShardWithWordsById("S101").getSortedWords()!! }

    /** Picks the word's right (or a wrong) choice in the exam on screen, then goes on. */
    private fun answer(word: Word, right: Boolean) {
        val choices = rows(inContainer(R.id.fragment_container).findViewById<RecyclerView>(R.id.choices))
        // The choice rows follow the example's options, so the index of the first option whose
        // answer flag equals right is the row to tap; with right = false that is the first wrong
        // option.
        choices[word.example!!.options.indexOfFirst { it.answer == right }].performClick()
        click(R.id.next)
    }

    private fun summary(correct: Int, total: Int) {
        // Sets the counts straight on SummaryViewModel's summary and switches to it, skipping the
        // tests; summary(80, 100) shows an accuracy of 80%.
        ViewModelProvider(activity)[SummaryViewModel::class.java].summary.apply {
            correctTest = correct
            totalTest = total
        }
        activity.switchSummaryFragment()
    }

    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun wordsFromTheServerMidtermAfterTheThirdThenFinalTestAndSummary() {
        RemoteConfigDefaults.await() // the exit ad and the banner are on by default
        open("S101")
        val words = words()
        assertEquals(listOf("w1011", "w1012", "w1013", "w1014"), words.map { it.wordId })
        assertEquals(words[0].chinese, text(R.id.chinese))
        click(R.id.next)
        assertEquals("2/4", text(R.id.progress))
        assertEquals(words[1].chinese, text(R.id.chinese))
        click(R.id.next)

        // After the third word: the midterm over the first three words.
        click(R.id.next)
        // The midterm shows status TEST and counts its own three questions.
        assertEquals("TEST", text(R.id.status))
        assertEquals("1/3", text(R.id.progress))
        assertEquals(words[0].example!!.topic, text(R.id.title))
        answer(words[0], right = true)
        answer(words[1], right = false)
        answer(words[2], right = true)
        assertEquals("STUDY", text(R.id.status))
        assertEquals(words[3].chinese, text(R.id.chinese))
        // Only the wrongly answered second word is saved with mistakes set; the write is
        // asynchronous, hence the wait.
        waitUntil { words().map { it.mistakes } == listOf(false, true, false, false) }

        // After the last word: the countdown, then the final test over all words, then the summary.
        click(R.id.next)
        waitUntil { dialog("countdown")?.dialog?.isShowing == true }
        // After a tap on the dialog's content view, the final test is expected to show its first
        // question, 1/4.
        dialog("countdown")!!.requireView().findViewById<View>(R.id.content).performClick()
        waitUntil { text(R.id.progress) == "1/4" && text(R.id.status) == "TEST" }
        words.forEach { answer(it, right = true) }
        assertEquals("Accuracy:100%", text(R.id.summary_correctness))
        // Four right out of four is 100%, which earns +1 and takes energy from 6 to 7.
        assertEquals("+1", text(R.id.energy_count))
        assertEquals(6 + 1, UserManager.currentUser.value!!.energy)
        waitUntil { shard("S101").completed }
        // The summary shows a banner, and its home button finishes once the exit ad has closed.
        assertEquals(1, activity.findViewById<ViewGroup>(R.id.ad_container).childCount)
        click(R.id.home, R.id.summary_container)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun summaryEnergyIsPlusOneFrom80ZeroFrom60AndMinusOneBelow() {
        open("S101")
        // Each case sets a rate out of 100 and checks the shown delta and the energy change: 80
        // gives +1, 79 and 60 give +0, and 59 gives -1.
        listOf(Triple(80, "+1", 1), Triple(79, "+0", 0), Triple(60, "+0", 0), Triple(59, "-1", -1)).forEach { (rate, shown, delta) ->
            val before = UserManager.currentUser.value!!.energy
            summary(rate, 100)
            assertEquals("Accuracy:$rate%", text(R.id.summary_correctness))
            assertEquals(shown, text(R.id.energy_count))
            assertEquals(before + delta, UserManager.currentUser.value!!.energy)
        }
        // a summary restored with the screen gives its energy no second time
        val before = UserManager.currentUser.value!!.energy
        controller.recreate()
        activity = controller.get()
        // The restored summary is the last case's, 59%, so it still shows -1.
        assertEquals("-1", text(R.id.energy_count))
        assertEquals(before, UserManager.currentUser.value!!.energy)
    }

    @Test
    fun examDetailSoundPlaysTheExamWord() {
        open("S101")
        // Three nexts reach the midterm; a choice and then study open the exam's detail for its
        // word, w1011.
        repeat(3) { click(R.id.next) }
        val choices = rows(inContainer(R.id.fragment_container).findViewById<RecyclerView>(R.id.choices))
        choices[0].performClick()
        click(R.id.study)
        Media.allowAll()
        click(R.id.sound)
        // StubServer.start() returns the server's base as a string, to which the word's media path
        // is appended; the sound tap must be the only recorded source.
        assertEquals(listOf(DataSource.toDataSource(StubServer.start() + "media/w1011.wav")), Media.sources)
    }

    @Test
    fun leavingDuringTheCountdownEndsIt() {
        open("S101")
        ViewModelProvider(activity)[LessonViewModel::class.java].goExam("t2")
        waitUntil { dialog("countdown")?.dialog?.isShowing == true }
        // With no assertion, the test fails only if destroying the screen during the countdown, or
        // the four seconds of main-looper work that follow, throws.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
    }

    @Test
    fun collectTogglesTheWordInRoom() {
        open("S101")
        click(R.id.favourite)
        // Each tap flips the first word's collect flag in Room; the writes are asynchronous, hence
        // the waits.
        waitUntil { words()[0].collect }
        click(R.id.favourite)
        waitUntil { !words()[0].collect }
    }

    @Test
    fun backAsksBeforeCompletionAndClosesAfterwards() {
        open("S101")
        // The learn-time counter ticks each second while the shard is open.
        val learned = UserManager.currentUser.value!!.learnTime
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds of main-looper time show as 00:02 and add exactly 2 to the user's learnTime.
        assertEquals("00:02", text(R.id.time))
        assertEquals(learned + 2, UserManager.currentUser.value!!.learnTime)

        activity.findViewById<View>(R.id.back_view).performClick()
        waitUntil { dialog("exit")?.dialog?.isShowing == true }
        dialog("exit")!!.requireView().findViewById<View>(R.id.no).performClick()
        // Answering no removes the dialog and leaves the shard open.
        waitUntil { dialog("exit") == null }
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.back_view).performClick()
        waitUntil { dialog("exit")?.dialog?.isShowing == true }
        dialog("exit")!!.requireView().findViewById<View>(R.id.yes).performClick()
        assertTrue(activity.isFinishing)

        open("S101")
        // The shard is reopened and taken to a 1/1 summary, with learn time checked around it;
        // after that, back finishes at once with no exit dialog.
        assertLearnTimeCountsOnce(controller) { summary(1, 1) }
        activity.findViewById<View>(R.id.back_view).performClick()
        assertTrue(activity.isFinishing)
        assertNull(dialog("exit"))
    }

    @Test
    fun summaryNextOpensTheFollowingShardOrTheNextLessonsFirst() {
        // Each pair is a shard and the one its summary's next should open: S102 follows S101
        // within L1, and S201, the first of L2, follows L1's last shard, S102.
        listOf("S101" to "S102", "S102" to "S201").forEach { (from, to) ->
            activity = startShard(from)
            waitUntil { text(R.id.progress) == "1/4" }
            summary(1, 1)
            click(R.id.next, R.id.summary_container)
            // startedShards reports only screens started since its last call, so each round sees
            // just its own start.
            waitUntil { startedShards() == listOf(to) }
            assertTrue(activity.isFinishing)
        }
    }
}
