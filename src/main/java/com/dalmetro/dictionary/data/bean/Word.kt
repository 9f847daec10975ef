/*
 * Room entity for the word table, keyed by wordId; ownShardId is the column ShardWithWords matches
 * against a shard's shardId.
 */
package com.dalmetro.dictionary.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "word",
)
/**
 * Owner ids are nullable, so a word can exist without a shard or lesson, and then no
 * ShardWithWords relation includes it.
 */
data class Word(
    @PrimaryKey val wordId: String,
    var ownShardId: String?,
    var ownLessonId: String?,
    var mistakes: Boolean,
    var collect: Boolean,
    val pinyin: String,
    val chinese: String,
    val picUrl: String,
    val english: String,
    val pronounce: String,
    val sentences: List<String>,
    val example: Test?,

    var hasLearn: Boolean = false,//学过没有
    var learnTime: Long = 0L,
) {

}
