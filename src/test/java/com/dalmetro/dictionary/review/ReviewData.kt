/*
 * Shared fixtures for the review tests. word builds a Word whose text and choices come from its
 * id, seed writes lessons and words to Room, stored reads a word back, reviewTab hosts the Reviews
 * tab, and answer taps a choice in a running exam. answer depends on word's naming: it finds the
 * choice titled "right" or "wrong" followed by the word id.
 */
package com.dalmetro.dictionary.review

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Choice
import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.data.bean.Test
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.home.review.ReviewTabFragment
import com.dalmetro.dictionary.home.review.mistakes.list.MistakesExamActivity
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.rows
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** Room rows and screens for the review tests. */
object ReviewData {

    /**
     * Every text field comes from the id. For example, word("a") has the Chinese "字a" and the
     * choices "righta" (true) and "wronga" (false). By default the word is learned, is not a
     * mistake, and sits in lesson l1 with shard s_l1.
     */
    fun word(id: String, lessonId: String = "l1", mistakes: Boolean = false, learned: Boolean = true) =
        Word(id, "s_$lessonId", lessonId, mistakes, false, "pin$id", "字$id", "", "eng$id", "",
            listOf("example $id"), Test("topic $id", listOf(Choice("right$id", true), Choice("wrong$id", false))),
            hasLearn = learned)

    /**
     * Blocks until every insert completes, so a screen launched afterwards reads the seeded rows.
     */
    fun seed(lessons: List<Lesson>, words: List<Word>) = runBlocking {
        Media.allowAll() // autoplay reads the words aloud
        lessons.forEach { LessonDatabase.Learn.lessonDao.insertLesson(it) }
        words.forEach { LessonDatabase.Learn.wordDao.insertWord(it) }
    }

    /**
     * The !! throws if no word has this id.
     */
    fun stored(id: String): Word = runBlocking { LessonDatabase.Learn.wordDao.getWordById(id)!! }

    /** The Reviews tab in a plain host activity, once the learned-word count has loaded. */
    fun reviewTab(): Pair<AppCompatActivity, ReviewTabFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ReviewTabFragment()
        // commitNow attaches the fragment at once, so its view exists before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        awaitUntil { tab.words.value != null }
        return activity to tab
    }

    /** Taps the right or a wrong choice of the exam's current word. */
    fun answer(exam: MistakesExamActivity, right: Boolean): Word {
        val word = exam.viewModel.currentExamWord.value!!
        val title = (if (right) "right" else "wrong") + word.wordId
        // Finds the choice row by its exact title. If no row matches, first throws
        // NoSuchElementException.
        rows(exam.findViewById(R.id.choices)).first { it.findViewById<TextView>(R.id.choice).text == title }
            .performClick()
        return word
    }
}
