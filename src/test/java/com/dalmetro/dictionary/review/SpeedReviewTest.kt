/*
 * Tests SpeedReviewActivity. Launched from the Reviews tab, it shows at most twenty learned words
 * with a running clock, saves a word to favourites, and ends on a summary that shows the time but
 * no accuracy. Other tests check learn time through assertLearnTimeCountsOnce, and check that with
 * no words the screen still opens and the next button ends it without an uncaught exception.
 */
package com.dalmetro.dictionary.review

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.home.review.speed.SpeedReviewActivity
import com.dalmetro.dictionary.review.ReviewData.reviewTab
import com.dalmetro.dictionary.review.ReviewData.seed
import com.dalmetro.dictionary.review.ReviewData.stored
import com.dalmetro.dictionary.review.ReviewData.word
import com.dalmetro.dictionary.testing.assertLearnTimeCountsOnce
import com.dalmetro.dictionary.testing.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpeedReviewTest {

    @Test
    fun speedReviewShowsTwentyWordsSavesCollectAndEndsWithTheTimeWithoutAScore() {
        // Seeds 21 learned words, one more than the review shows, so the 1/20 progress proves the
        // cap.
        seed(emptyList(), (1..21).map { word("w$it") })
        val (activity, tab) = reviewTab()
        tab.requireView().findViewById<View>(R.id.speed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        val speed = Robolectric.buildActivity(SpeedReviewActivity::class.java, started).setup().get()
        val progress = speed.findViewById<TextView>(R.id.progress)
        awaitUntil { progress.text == "1/20" }

        // The Chinese text is "字" followed by the word id, so stripping the prefix gives the id to
        // look up in Room.
        val shown = speed.findViewById<TextView>(R.id.chinese).text.removePrefix("字").toString()
        speed.findViewById<View>(R.id.favourite).performClick()
        awaitUntil { stored(shown).collect }
        // Advancing the main looper's clock by three seconds ticks the timer to 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("00:03", speed.findViewById<TextView>(R.id.time).text)

        // Nineteen taps move from word 1 to word 20, and the next tap ends the review.
        repeat(19) { speed.findViewById<View>(R.id.next).performClick() }
        assertEquals("20/20", progress.text)
        speed.findViewById<View>(R.id.next).performClick()
        awaitUntil { speed.findViewById<TextView?>(R.id.top_title) != null }
        assertEquals("Great", speed.findViewById<TextView>(R.id.top_title).text)
        assertEquals(View.GONE, speed.findViewById<View>(R.id.summary_correctness).visibility)
        // The summary shows the same three seconds as minutes and seconds without padding.
        assertEquals("0:3", speed.findViewById<TextView>(R.id.time_count).text)
    }

    @Test
    fun learnTimeCountsOnceAfterAQuickPauseAndNotAfterTheSummary() {
        seed(emptyList(), listOf(word("a")))
        val controller = Robolectric.buildActivity(SpeedReviewActivity::class.java).setup()
        val speed = controller.get()
        awaitUntil { speed.findViewById<TextView>(R.id.progress).text == "1/1" }
        assertLearnTimeCountsOnce(controller) {
            speed.findViewById<View>(R.id.next).performClick()
            awaitUntil { speed.findViewById<TextView?>(R.id.top_title) != null }
        }
    }

    @Test
    fun withNoLearnedWordsTheScreenOpensAndNextEndsIt() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Collects exceptions thrown on this thread so they do not end the run, and the final
        // assertion reports any crash.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val speed = Robolectric.buildActivity(SpeedReviewActivity::class.java).setup().get()
            // The click repeats inside the poll because the screen may still be loading when the
            // first click lands.
            awaitUntil {
                speed.findViewById<View>(R.id.next).performClick()
                speed.findViewById<TextView?>(R.id.top_title) != null
            }
        } finally {
            // Restores the previous handler even if the wait times out.
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
