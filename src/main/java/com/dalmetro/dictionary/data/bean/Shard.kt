package com.dalmetro.dictionary.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "shard")
data class Shard(
    @PrimaryKey val shardId: String,
    var ownLessonId: String,
    var completed: Boolean,
    var lock: Boolean,
    var energyCost: Int = 2
) {
    /**
     * Equality compares only shardId, so shards with the same id but different progress or cost
     * are equal; the hash code follows it.
     */
    override fun equals(other: Any?) = if (other is Shard) shardId == other.shardId else false

    override fun hashCode() = shardId.hashCode()

    override fun toString(): String {
        return "Shard(shardId=$shardId, ownLessonId=$ownLessonId, completed=$completed, lock=$lock, energyCost=$energyCost)"
    }


}
