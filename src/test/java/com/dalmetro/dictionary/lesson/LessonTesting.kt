package com.dalmetro.dictionary.lesson

import android.content.Intent
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.testing.Media
import com.dalmetro.dictionary.testing.StubServer
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.startedActivities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Room rows, waits and screens shared by the home and lesson tests. */
object LessonTesting {

    /** Runs [block] off the main thread, as Room requires, and returns its result. */
    fun <T> db(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Lessons L1 (S101, S102) and L2 (S201) of the stub server, stored without words. */
    fun seedLessons() = db {
        Learn.lessonDao.insertLesson(Lesson("L1", "Greetings", "", "", 0))
        Learn.lessonDao.insertLesson(Lesson("L2", "Family", "", "", 1))
        listOf("S101" to "L1", "S102" to "L1", "S201" to "L2").forEach { (id, lesson) ->
            Learn.shardDao.insertShard(Shard(id, lesson, completed = false, lock = false))
        }
    }

    fun shard(id: String): Shard = db { Learn.shardDao.getShardById(id) }

    fun saveShard(id: String, completed: Boolean = false, lock: Boolean = false) =
        db { Learn.shardDao.updateShard(shard(id).apply { this.completed = completed; this.lock = lock }) }

    /** Opens a shard as the home tab does, with the stub server up and sound allowed. */
    fun startShard(id: String): ShardActivity = shardController(id).get()

    /** startShard's controller, for tests that pause, resume or recreate the screen. */
    fun shardController(id: String): ActivityController<ShardActivity> {
        StubServer.start()
        Media.allowAll()
        val intent = Intent(RuntimeEnvironment.getApplication(), ShardActivity::class.java).putExtra("shard_id", id)
        return Robolectric.buildActivity(ShardActivity::class.java, intent).setup()
    }

    /** The shard ids of the ShardActivity screens started since the last call, oldest first. */
    fun startedShards(): List<String?> =
        startedActivities()
            .filter { it.component?.className == ShardActivity::class.java.name }
            .map { it.getStringExtra("shard_id") }.toList()

    /** Waits (running the main looper) while Room and the stub server work on other threads. */
    fun waitUntil(condition: () -> Boolean) = awaitUntil(10_000, condition)
}
