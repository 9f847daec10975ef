/*
 * Runs MainRepository against StubServer, which is started before each test, and reads the first
 * value of each returned flow inside runBlocking. It covers the lesson list and its conversion to
 * local shards, shard words tied to their lesson and shard, dictionary paging until have_next is
 * false, and search by English and by pinyin. It also checks that an envelope carrying no data
 * fails the flow.
 */
package com.dalmetro.dictionary.net

import com.dalmetro.dictionary.testing.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainRepositoryTest {

    private val repository = MainRepository()

    @Before
    fun startServer() {
        StubServer.start()
    }

    @Test
    fun lessonListAndShardWordsComeFromTheServer() = runBlocking {
        val lessons = repository.getLessonList().first()
        assertEquals(listOf("L1", "L2", "L3"), lessons.map { it.id })
        assertEquals(listOf("S201", "S202", "S203"), lessons[1].shards)
        val shards = lessons[1].getLocalShardList()
        assertEquals(listOf("S201", "S202", "S203"), shards.map { it.shardId })
        // Each converted shard belongs to its lesson and starts neither completed nor locked.
        assertTrue(shards.all { it.ownLessonId == "L2" && !it.completed && !it.lock })

        val shard = repository.getShardById("S202").first()
        assertEquals("S202", shard.shardId)
        // The lesson id passed here ends up on every word, next to the shard id.
        val words = shard.getLocalWord("L2")
        assertEquals(listOf("弟弟", "妹妹", "儿子", "女儿"), words.map { it.chinese })
        assertTrue(words.all { it.ownShardId == "S202" && it.ownLessonId == "L2" })
        // Each example has exactly one option marked as the answer.
        assertEquals(1, words[0].example!!.options.count { it.answer })
    }

    @Test
    fun dictionaryPagesEndWithHaveNextFalse() = runBlocking {
        val first = repository.getDictionary(1).first()
        assertTrue(first.have_next)
        assertEquals(10, first.items!!.size)
        assertEquals("你好", first.items!![0].chinese)

        // Page 4 is the last page the stub serves: it holds two items, and have_next is false.
        val last = repository.getDictionary(4).first()
        assertFalse(last.have_next)
        assertEquals(listOf("狗", "学生"), last.items!!.map { it.chinese })
    }

    @Test
    fun searchMatchesEnglishAndPinyin() = runBlocking {
        assertEquals(listOf("面条"), repository.search("noodles", 1).first().items!!.map { it.chinese })
        assertEquals(listOf("你好"), repository.search("ni hao", 1).first().items!!.map { it.chinese })
        val miss = repository.search("zebra", 1).first()
        // A miss still returns a non-null item list, which is empty, and no next page.
        assertTrue(miss.items!!.isEmpty())
        assertFalse(miss.have_next)
    }

    @Test
    fun envelopeWithoutDataFailsTheFlow() = runBlocking {
        // The server answers an unknown shard with an error envelope that has no data.
        val error = runCatching { repository.getShardById("S999").first() }.exceptionOrNull()
        // The failure surfaces from first() as an IllegalStateException with the message "data
        // error".
        assertTrue(error is IllegalStateException)
        assertEquals("data error", error!!.message)
    }
}
