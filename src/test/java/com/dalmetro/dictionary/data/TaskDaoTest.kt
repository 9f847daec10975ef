/*
 * Robolectric tests for the task DAO's day, month and recent-task queries. The Task rows are built
 * with an id, a type number, a time and one further value.
 */
package com.dalmetro.dictionary.data

import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Task
import com.dalmetro.dictionary.testing.awaitValue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDaoTest {
    /**
     * The getter reads Learn.taskDao again on each use.
     */
    private val dao get() = Learn.taskDao

    @Test
    fun adTasksOfADay() = runBlocking {
        dao.insert(Task("a1", 3, 1_000, 2))
        dao.insert(Task("a2", 3, 1_999, 2))
        dao.insert(Task("a0", 3, 999, 2))
        dao.insert(Task("c1", 1, 1_500, 4))
        // Both bounds are inclusive: 1000 and 1999 are returned and 999 is not. c1 lies in the
        // range but is not left in because its type is 1, not 3.
        assertEquals(listOf("a1", "a2"), dao.observeAdTaskList(1_000, 1_999).awaitValue().map { it.id })
    }

    @Test
    fun checkInCountAndDatesOfTheMonth() = runBlocking {
        dao.insert(Task("c0", 1, 500, 4))
        dao.insert(Task("c2", 1, 2_000, 4))
        dao.insert(Task("c1", 1, 1_000, 4))
        dao.insert(Task("s1", 2, 1_500, 2))
        // Only the three type-1 tasks are counted; the type-2 task s1 is not.
        assertEquals(3, dao.observeCheckInCount().awaitValue())
        // c0, at 500, lies before the range starting at 1000, so only 1000 and 2000 remain.
        assertEquals(listOf(1_000L, 2_000L), dao.observeCheckInDateInCurrentMonth(1_000, 3_000).awaitValue())
    }

    @Test
    fun last20AreTheNewestOldestFirst() = runBlocking {
        (25 downTo 1).forEach { dao.insert(Task("t$it", it % 4 + 1, it * 100L, 2)) }
        // 25 tasks are stored with times 100 to 2500. The newest 20 are t6 to t25, and both
        // queries return them oldest first.
        val expected = (6..25).map { "t$it" }
        assertEquals(expected, dao.observeLast20Tasks().awaitValue().map { it.id })
        assertEquals(expected, dao.getLast20Tasks().map { it.id })
    }
}
