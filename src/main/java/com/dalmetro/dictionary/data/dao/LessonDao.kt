/*
 * Room data-access interface for the lesson table. It writes lesson rows and reads them either
 * alone or joined with their shards (LessonWithShards) or words (LessonWithWord). Suspend methods
 * run once from a coroutine. LiveData methods are re-queried by Room whenever a table they read
 * changes, so observers get fresh results after writes. The @Transaction reads load the lesson row
 * and its related rows in one transaction, so parent and children stay consistent.
 */
package com.dalmetro.dictionary.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.data.bean.LessonWithShards
import com.dalmetro.dictionary.data.bean.LessonWithWord

@Dao
interface LessonDao {

    /**
     * A lesson whose primary key already exists replaces the old row instead of failing, so this
     * also works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLesson(lesson: Lesson)

    /**
     * Returns the number of rows changed; 0 means no stored lesson had this lesson's primary key.
     */
    @Update
    suspend fun updateLesson(lesson: Lesson): Int

    @Query("DELETE FROM lesson")
    suspend fun deleteLessons()

    /**
     * Returns how many rows were deleted, so 0 tells the caller no lesson had that id.
     */
    @Query("DELETE FROM lesson where id = :lessonId")
    suspend fun deleteLessonById(lessonId: String): Int

    @Query("SELECT * FROM lesson WHERE id = :lessonId")
    suspend fun getLessonById(lessonId: String): Lesson

    /**
     * index is back-quoted because INDEX is an SQL keyword. limit 1 keeps a single match, and the
     * result is null when no lesson has that index.
     */
    @Query("SELECT * FROM lesson WHERE `index` = :index limit 1")
    suspend fun getLessonByIndex(index: Int): LessonWithShards?

    @Transaction
    @Query("SELECT * FROM lesson")
    fun observeLessons(): LiveData<List<LessonWithShards>>

    @Transaction
    @Query("SELECT * FROM lesson")
    suspend fun getLessonsWithShards(): List<LessonWithShards>

    @Transaction
    @Query("SELECT * FROM lesson WHERE id = :lessonId")
    fun observeLessonById(lessonId: String): LiveData<LessonWithShards>

    @Transaction
    @Query("SELECT * FROM lesson WHERE id = :lessonId")
    suspend fun getLessonWithShardsById(lessonId: String): LessonWithShards

    @Transaction
    @Query("SELECT * FROM lesson WHERE id = :lessonId")
    suspend fun getLessonWithWordsById(lessonId: String): LessonWithWord

    @Transaction
    @Query("SELECT * FROM lesson WHERE id = :lessonId")
    fun observeLessonWordsById(lessonId: String): LiveData<LessonWithWord>

    @Transaction
    @Query("SELECT * FROM lesson")
    fun observeLessonWords(): LiveData<List<LessonWithWord>>

    @Transaction
    @Query("SELECT * FROM lesson")
    suspend fun getLessonWords(): List<LessonWithWord>
}
