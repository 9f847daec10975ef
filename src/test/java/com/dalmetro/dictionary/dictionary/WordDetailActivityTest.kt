/*
 * Checks the word detail screen against a word written straight into Room. The first test inserts
 * w7 and opens the screen with its id in the "word_id" extra. It waits for the asynchronous load
 * to fill the Chinese text, then checks the translation and example views. It then checks that
 * tapping the favourite icon both sets collect in Room and swaps the icon's drawable. The second
 * test shows that an intent without the id leaves the activity finishing right after setup.
 */
package com.dalmetro.dictionary.dictionary

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.detail.WordDetailActivity
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.awaitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WordDetailActivityTest {

    @Before
    fun setUp() {
        Media.allowAll()
    }

    @Test
    fun showsTheStoredWordAndSavesItsCollectToggle() {
        runBlocking {
            Learn.wordDao.insertWord(
                Word("w7", "s1", "L1", false, false, "māo", "猫", "", "cat", "cat.wav", listOf("猫 — cat."), null)
            )
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), WordDetailActivity::class.java).putExtra("word_id", "w7")
        val activity = Robolectric.buildActivity(WordDetailActivity::class.java, intent).setup().get()
        awaitUntil(20_000) { activity.findViewById<TextView>(R.id.chinese).text == "猫" }
        assertEquals("cat", activity.findViewById<TextView>(R.id.translation_content).text.toString())
        // Each example is shown prefixed with a dot and followed by a newline, so the one example
        // "猫 — cat." gives "·猫 — cat.\n".
        assertEquals("·猫 — cat.\n", activity.findViewById<TextView>(R.id.example_content).text.toString())

        val favourite = activity.findViewById<ImageView>(R.id.favourite)
        favourite.performClick()
        // Both checks poll: the Room write and the icon swap happen after the click returns, and
        // the stored flag is awaited before the drawable.
        awaitUntil { runBlocking { Learn.wordDao.getWordById("w7")!!.collect } }
        awaitUntil { shadowOf(favourite.drawable).createdFromResId == R.drawable.collected }
    }

    @Test
    fun withoutWordIdItCloses() {
        val activity = Robolectric.buildActivity(WordDetailActivity::class.java).setup().get()
        // setup() still runs through; the activity only marks itself finishing, which isFinishing
        // reports.
        assertTrue(activity.isFinishing)
    }
}
