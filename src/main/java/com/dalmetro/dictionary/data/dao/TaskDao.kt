/*
 * Room data-access interface for the task table, which holds dated check-in records. It offers
 * writes, the newest 20 tasks in date order, a running count, and the tasks or dates inside a time
 * range. LiveData results re-emit whenever the task table changes.
 */
package com.dalmetro.dictionary.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalmetro.dictionary.data.bean.Task

@Dao
interface TaskDao {
    @Update
    suspend fun update(task: Task): Int

    /**
     * A task with an existing primary key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(task: Task)

    /**
     * This is the same two-step query as observeLast20Tasks, run once. With 25 tasks, the 5 oldest
     * drop out and the other 20 come back oldest first.
     */
    @Query("SELECT * FROM (SELECT * FROM task ORDER BY date DESC limit 20) ORDER BY date")
    suspend fun getLast20Tasks(): List<Task>

    /**
     * The inner query keeps the 20 newest tasks; the outer query then re-sorts only those 20 by
     * date.
     */
    @Query("SELECT * FROM (SELECT * FROM task ORDER BY date DESC limit 20) ORDER BY date;")
    fun observeLast20Tasks(): LiveData<List<Task>>

    @Query("SELECT * FROM task ORDER BY date")
    fun observeCheckInTasks(): LiveData<List<Task>>

    @Query("SELECT COUNT(1) FROM task")
    fun observeCheckInCount(): LiveData<Int>

    /**
     * BETWEEN includes both ends, and only the date column is returned, one value per matching
     * task.
     */
    @Query("SELECT date FROM task WHERE date BETWEEN :startTime AND :endTime")
    fun observeCheckInDateInCurrentMonth(startTime: Long, endTime: Long): LiveData<List<Long>>

    @Query("SELECT * FROM task")
    fun observeTasks(): LiveData<List<Task>>

    /**
     * Returns null when no task has this id.
     */
    @Query("SELECT * FROM task WHERE id = :taskId")
    suspend fun getTaskById(taskId: String): Task?

    @Query("DELETE FROM task")
    suspend fun deleteTasks()

    /**
     * This uses the same inclusive range as the date query but returns whole task rows, unsorted.
     */
    @Query("SELECT * FROM task WHERE date BETWEEN :startTime AND :endTime")
    fun observeAdTaskList(startTime: Long, endTime: Long): LiveData<List<Task>>
}
