/*
 * Room data-access interface for the word table. It stores words, reads them by id, by shard or by
 * collect flag, and counts or lists words by their mastery value. Mastery above 0 marks a word as
 * learned, and the learn column is a time that the range counts test against. LiveData methods
 * re-query when the word table changes.
 */
package com.dalmetro.dictionary.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalmetro.dictionary.data.bean.Word

@Dao
interface WordDao {

    /**
     * This write also flips the collect flag, because the detail screen sends a changed copy here.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWord(word: Word)

    @Update
    suspend fun updateWord(word: Word)

    @Query("SELECT * FROM word WHERE id = :wordId")
    suspend fun getWordById(wordId: String): Word?


    @Query("SELECT * FROM word where collect = 1")
    fun getCollectedWords(): LiveData<List<Word>>

    @Query("SELECT * FROM word WHERE id = :wordId")
    fun observeWordById(wordId: String): LiveData<Word>

    /**
     * The chapterId parameter is matched against the shard_id column. Words come back in their
     * `index` order.
     */
    @Query("SELECT * FROM word WHERE shard_id = :chapterId ORDER BY `index`")
    fun observeWords(chapterId: String): LiveData<List<Word>>

    /**
     * This returns at most 100 words with mastery above 0, highest mastery first.
     */
    @Transaction
    @Query("SELECT * FROM word where mastery > 0 ORDER BY mastery DESC limit 100")
    suspend fun getMistakesWords(): List<Word>

    /**
     * Counts every word with mastery above 0, with no time limit.
     */
    @Query("SELECT COUNT(*) FROM word where mastery > 0")
    fun observeLearnWordsCount(): LiveData<Int>

    /**
     * Only mastery 1 or 2 is counted. Because IN excludes NULL, COUNT(mastery) equals the row
     * count here. learn must fall inside the inclusive range.
     */
    @Query("SELECT COUNT(mastery) FROM word where mastery IN(1,2) AND learn BETWEEN :startTime AND  :endTime")
    fun observeLearnWordsCount(startTime: Long, endTime: Long): LiveData<Int>

    @Query("SELECT * FROM word where mastery > 0")
    suspend fun getLearnWords(): List<Word>

    @Query("SELECT COUNT(*) FROM word where mastery > 0")
    suspend fun getMistakesWordsCount(): Int

    @Query("SELECT * FROM word where shard_id = :shardId")
    suspend fun getWords(shardId: String): List<Word>

    /**
     * This is the one-shot form of the ranged count above, with the same conditions.
     */
    @Query("SELECT COUNT(*) FROM word where mastery IN (1,2) AND learn BETWEEN :startTime AND :endTime")
    suspend fun getLearnWordsCount(startTime: Long, endTime: Long): Int
}
