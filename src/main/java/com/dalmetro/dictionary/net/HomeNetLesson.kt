/*
 * Network form of a lesson that converts into the local Lesson and its Shard rows.
 */
package com.dalmetro.dictionary.net

import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.data.bean.Shard

data class HomeNetLesson(
    val id: String,
    val title: String,
    val shards: List<String> = mutableListOf(),
    val upperUrl: String,
    val lowerUrl: String,
) {

    fun getLocalLesson(localShardCount: Int): Lesson = Lesson(id, title, upperUrl, lowerUrl, localShardCount)

    /**
     * Makes one Shard per listed id, in the same order, owned by this lesson and starting neither
     * completed nor locked.
     */
    fun getLocalShardList(): List<Shard> = shards.map { shardId ->
        Shard(shardId, ownLessonId = id, completed = false, lock = false)
    }

}
