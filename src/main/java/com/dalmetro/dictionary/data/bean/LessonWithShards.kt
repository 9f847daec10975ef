package com.dalmetro.dictionary.data.bean

import androidx.room.Embedded
import androidx.room.Relation

data class LessonWithShards(
    @Embedded val lesson: Lesson,
    @Relation(
        parentColumn = "lessonId",
        entityColumn = "ownLessonId"
    )
    val shards: List<Shard>
) {
    /**
     * The lesson's shards in id order; a shorter id comes first, so "s9" precedes "s10".
     */
    val sortedShards: List<Shard>
        get() = shards.sortedWith(compareBy({ it.shardId.length }, { it.shardId }))
}
