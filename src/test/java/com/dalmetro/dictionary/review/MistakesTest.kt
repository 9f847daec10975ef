/*
 * Covers the mistakes flow. MistakesActivity lists lessons with their count of words flagged as
 * mistakes, and MistakesExamActivity quizzes those words: a right answer clears the flag and a
 * wrong one keeps it. Each test seeds Room through ReviewData and polls with awaitUntil, because
 * loads and writes finish off the main thread. The last test passes the exam steps to
 * assertLearnTimeCountsOnce, which checks learn time in the way the test's name states.
 */
package com.dalmetro.dictionary.review

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.home.review.mistakes.MistakesActivity
import com.dalmetro.dictionary.home.review.mistakes.list.MistakesExamActivity
import com.dalmetro.dictionary.review.ReviewData.answer
import com.dalmetro.dictionary.testing.rows
import com.dalmetro.dictionary.review.ReviewData.seed
import com.dalmetro.dictionary.review.ReviewData.stored
import com.dalmetro.dictionary.review.ReviewData.word
import com.dalmetro.dictionary.testing.assertLearnTimeCountsOnce
import com.dalmetro.dictionary.testing.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MistakesTest {

    private val lessons = listOf(Lesson("l1", "Lesson one", "", "", 0), Lesson("l2", "Lesson two", "", "", 1))

    @Test
    fun listCountsMistakesAndOpensTheExamOnlyForALessonWithThem() {
        // l1 gets one mistake out of two words. l2 gets one word and no mistakes, so its count is
        // hidden and it has nothing to examine.
        seed(lessons, listOf(word("a", mistakes = true), word("b"), word("c", "l2")))
        val activity = Robolectric.buildActivity(MistakesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mistakes_list)
        awaitUntil { list.adapter!!.itemCount == 2 }
        val (first, second) = rows(list)
        assertEquals("Lesson one", first.findViewById<TextView>(R.id.title).text)
        assertEquals("1", first.findViewById<TextView>(R.id.mistakes_count).text)
        assertEquals(View.GONE, second.findViewById<View>(R.id.mistakes_count).visibility)

        second.performClick()
        // A lesson without mistakes only shows a toast and starts nothing.
        assertEquals("No more words", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        first.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MistakesExamActivity::class.java.name, started.component!!.className)
        // The exam reads type 1 and the lesson id, and the next test builds the same intent by
        // hand.
        assertEquals(1, started.getIntExtra("type", 0))
        assertEquals("l1", started.getStringExtra("lesson_id"))
    }

    @Test
    fun examClearsTheMistakeOfARightAnswerAndEndsWithTheAccuracy() {
        // Two mistake words in l1 give a two-question exam. Word c has no mistake flag, so it is
        // left out.
        seed(lessons, listOf(word("a", mistakes = true), word("b", mistakes = true), word("c")))
        val intent = Intent(RuntimeEnvironment.getApplication(), MistakesExamActivity::class.java)
            .putExtra("type", 1).putExtra("lesson_id", "l1")
        val exam = Robolectric.buildActivity(MistakesExamActivity::class.java, intent).setup().get()
        val progress = exam.findViewById<TextView>(R.id.progress)
        awaitUntil { progress.text == "1/2" }

        // The order of words is not fixed, so the answered word is kept to know which flag should
        // clear.
        val right = answer(exam, right = true)
        awaitUntil { !stored(right.wordId).mistakes }
        exam.findViewById<View>(R.id.next).performClick()
        awaitUntil { progress.text == "2/2" }
        answer(exam, right = false)
        exam.findViewById<View>(R.id.next).performClick()

        awaitUntil { exam.findViewById<TextView?>(R.id.summary_correctness) != null }
        // One right answer out of two gives 50%.
        assertEquals("Accuracy:50%", exam.findViewById<TextView>(R.id.summary_correctness).text)
        // The word answered wrongly is whichever of a and b was not answered right, and it keeps
        // its flag.
        assertEquals(true, stored(if (right.wordId == "a") "b" else "a").mistakes)
    }

    @Test
    fun learnTimeCountsOnceAfterAQuickPauseAndNotAfterTheSummary() {
        seed(lessons, listOf(word("a", mistakes = true)))
        val intent = Intent(RuntimeEnvironment.getApplication(), MistakesExamActivity::class.java)
            .putExtra("type", 1).putExtra("lesson_id", "l1")
        val controller = Robolectric.buildActivity(MistakesExamActivity::class.java, intent).setup()
        val exam = controller.get()
        awaitUntil { exam.findViewById<TextView>(R.id.progress).text == "1/1" }
        // The steps finish a one-word exam, so the summary is showing by the time the helper
        // checks learn time.
        assertLearnTimeCountsOnce(controller) {
            answer(exam, right = true)
            exam.findViewById<View>(R.id.next).performClick()
            awaitUntil { exam.findViewById<TextView?>(R.id.summary_correctness) != null }
        }
    }
}
