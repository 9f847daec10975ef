/*
 * Robolectric tests for the lesson database's word, lesson and shard DAOs, reached through
 * LessonDatabase.Learn. They check that stored fields read back unchanged, that inserts replace
 * rows with the same id, and how the queries filter and order their results. The word helper
 * builds a complete Word in which only the id, placement, flags, learn time and example vary.
 */
package com.dalmetro.dictionary.data

import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Choice
import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.data.bean.Test
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.testing.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LessonDatabaseTest {

    /**
     * By default a word is in shard s1 and lesson L1 and has a two-choice example. Everything else
     * is fixed.
     */
    private fun word(
        id: String, shard: String? = "s1", lesson: String? = "L1", mistakes: Boolean = false,
        collect: Boolean = false, learned: Boolean = false, learnTime: Long = 0L,
        example: Test? = Test("pick", listOf(Choice("a", true), Choice("b", false)))
    ) = Word(id, shard, lesson, mistakes, collect, "ni3", "你", "pic", "you", "snd",
        listOf("one", "two"), example, learned, learnTime)

    @org.junit.Test
    fun wordsReadBackThroughConvertersAndInsertReplaces() = runBlocking {
        val dao = Learn.wordDao
        val full = word("w1")
        dao.insertWord(full)
        dao.insertWord(word("w2", example = null))
        // Whole-object equality shows that every field, including the lists and the example,
        // survives the database's converters.
        assertEquals(full, dao.getWordById("w1"))
        // A null example reads back as null rather than as an empty value.
        assertNull(dao.getWordById("w2")!!.example)

        // Inserting the same id again replaces the row. getWords still lists two words, not three.
        dao.insertWord(full.copy(collect = true))
        assertTrue(dao.getWordById("w1")!!.collect)
        assertEquals(listOf("w1", "w2"), dao.getWords("s1").map { it.wordId })
    }

    @org.junit.Test
    fun wordQueries() = runBlocking {
        val dao = Learn.wordDao
        dao.insertWord(word("w3", collect = true))
        dao.insertWord(word("w2", mistakes = true))
        dao.insertWord(word("w1", learned = true, learnTime = 150))
        dao.insertWord(word("w0", learned = true, learnTime = 250))
        dao.insertWord(word("x9", shard = "s2"))

        assertEquals(listOf("w3"), dao.getCollectedWords().awaitValue().map { it.wordId })
        assertEquals(listOf("w2"), dao.getMistakesWords().map { it.wordId })
        // Only w1 (150) falls in 100 to 200. The range 150 to 250 counts w1 and w0, so both bounds
        // are inclusive.
        assertEquals(1, dao.getLearnWordsCount(100, 200))
        assertEquals(2, dao.getLearnWordsCount(150, 250))
        assertEquals(1, dao.observeLearnWordsCount(100, 200).awaitValue())
        // Words come back in id order, not insertion order (w3 was inserted first), and x9 is left
        // out because it belongs to shard s2.
        assertEquals(listOf("w0", "w1", "w2", "w3"), dao.getWords("s1").map { it.wordId })
    }

    @org.junit.Test
    fun lessonsWithShardsAndWords() = runBlocking {
        Learn.lessonDao.insertLesson(Lesson("L1", "One", "top", "bottom", 0))
        Learn.lessonDao.insertLesson(Lesson("L2", "Two", "top", "bottom", 1))
        // The shard ids are inserted in reverse. A plain string sort would give L1-1, L1-10, L1-2,
        // while the expected order puts L1-10 last.
        listOf("L1-10", "L1-2", "L1-1").forEach { Learn.shardDao.insertShard(Shard(it, "L1", false, false)) }
        Learn.wordDao.insertWord(word("w1", lesson = "L2"))
        Learn.wordDao.insertWord(word("w2", lesson = "L2"))

        val l1 = Learn.lessonDao.getLessonWithShardsById("L1")
        assertEquals(listOf("L1-1", "L1-2", "L1-10"), l1.sortedShards.map { it.shardId })
        // a shard is one set entry whatever its progress, as equality says
        assertEquals(1, hashSetOf(l1.sortedShards[0], l1.sortedShards[0].copy(completed = true, lock = true)).size)
        // getLessonByIndex(1) finds L2, the lesson inserted with 1 as its last argument. Index 5
        // has no lesson, so the result is null.
        assertEquals("L2", Learn.lessonDao.getLessonByIndex(1)!!.lesson.lessonId)
        assertNull(Learn.lessonDao.getLessonByIndex(5))

        // only lessons with words, each with its own words
        val joined = Learn.lessonDao.getLessonWords()
        // L1 has shards but no words, so the join leaves it out.
        assertEquals(listOf("L2"), joined.map { it.lesson.lessonId })
        assertEquals(setOf("w1", "w2"), joined[0].words.map { it.wordId }.toSet())
    }
}
