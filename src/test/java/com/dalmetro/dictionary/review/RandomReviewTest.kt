/*
 * Tests the random review started from the Reviews tab. It opens MistakesExamActivity with type 2
 * over learned words only, and a wrong answer flags the word as a mistake. The second test checks
 * that with no learned words, the random and speed buttons each show only a toast.
 */
package com.dalmetro.dictionary.review

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.home.review.mistakes.list.MistakesExamActivity
import com.dalmetro.dictionary.review.ReviewData.answer
import com.dalmetro.dictionary.review.ReviewData.reviewTab
import com.dalmetro.dictionary.review.ReviewData.seed
import com.dalmetro.dictionary.review.ReviewData.stored
import com.dalmetro.dictionary.review.ReviewData.word
import com.dalmetro.dictionary.testing.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RandomReviewTest {

    @Test
    fun randomReviewDrawsTenLearnedWordsAndAWrongAnswerSetsTheMistake() {
        // Seeds twelve learned words and one unlearned word. The exam draws ten, and the unlearned
        // word must not be among them.
        seed(emptyList(), (1..12).map { word("w$it") } + word("new", learned = false))
        val (activity, tab) = reviewTab()
        tab.requireView().findViewById<View>(R.id.random).performClick()
        // Lets the work posted by the click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(2, started.getIntExtra("type", 0))

        // Feeds the started intent to the exam, so the exam sees the same extras the tab set.
        val exam = Robolectric.buildActivity(MistakesExamActivity::class.java, started).setup().get()
        awaitUntil { exam.findViewById<TextView>(R.id.progress).text == "1/10" }
        assertTrue(exam.viewModel.examWordList.value!!.none { it.wordId == "new" })
        val wrong = answer(exam, right = false)
        awaitUntil { stored(wrong.wordId).mistakes }
    }

    @Test
    fun withNoLearnedWordsTheReviewsTabOpensNothing() {
        seed(emptyList(), listOf(word("new", learned = false)))
        val (activity, tab) = reviewTab()
        for (button in listOf(R.id.random, R.id.speed)) {
            // Resets the toasts so each button's toast is checked on its own, not the previous
            // one's.
            ShadowToast.reset()
            tab.requireView().findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("No more words", ShadowToast.getTextOfLatestToast())
        }
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
