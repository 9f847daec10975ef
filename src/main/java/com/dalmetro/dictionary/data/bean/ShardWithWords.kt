/*
 * Lets Room load a shard together with every word whose ownShardId equals its shardId.
 */
package com.dalmetro.dictionary.data.bean

import androidx.room.Embedded
import androidx.room.Relation

data class ShardWithWords(
    @Embedded val shard: Shard,
    @Relation(
        parentColumn = "shardId",
        entityColumn = "ownShardId"
    )
    val words: List<Word>?
) {
    /**
     * Returns null when words is null; otherwise sorts by wordId as strings, so "10" comes before
     * "9".
     */
    fun getSortedWords() = words?.sortedBy { it.wordId }
}
