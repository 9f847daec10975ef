/*
 * Room data-access interface for the shard table. It stores shards and reads them alone or with
 * their words as ShardWithWords. The LiveData reads re-emit whenever Room sees the tables they
 * read change.
 */
package com.dalmetro.dictionary.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.data.bean.ShardWithWords

@Dao
interface ShardDao {
    /**
     * An existing shard with the same primary key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShard(shard: Shard)

    @Query("SELECT * FROM shard where id = :shardId")
    suspend fun getShardById(shardId: String): Shard

    @Transaction
    @Query("SELECT * FROM shard")
    fun observeShards(): LiveData<List<ShardWithWords>>

    @Transaction
    @Query("SELECT * FROM shard WHERE id = :shardId")
    fun observeShardWithWordsById(shardId: String): LiveData<ShardWithWords>

    @Transaction
    @Query("SELECT * FROM shard WHERE id = :shardId")
    suspend fun getShardWithWordsById(shardId: String): ShardWithWords


    /**
     * Unlike the other writes this is not suspend, so it blocks whichever thread calls it.
     */
    @Update
    fun updateShard(shard: Shard)

    @Query("SELECT * FROM shard WHERE id = :shardId")
    fun observeShardById(shardId: String): LiveData<Shard>
}
