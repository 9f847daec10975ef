/*
 * Checks UserManager's energy rules without any activity: a new user starts with 6, the balance
 * cannot go below zero, and each reward pays once. Each test waits with awaitUntil for a payment
 * to land off the main thread, then repeats the trigger and uses settle to show that nothing more
 * is paid.
 */
package com.dalmetro.dictionary.user

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.testing.AppState
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {
    private val energy get() = UserManager.getUser()!!.energy

    @Before
    fun setUp() = AppState.freshUserManager()

    /**
     * Counts the rows the task DAO returns, blocking the test thread until the suspending query
     * ends.
     */
    private fun taskCount() = runBlocking { Learn.taskDao.getLast20Tasks().size }

    @Test
    fun newUserAndEnergyFloor() {
        val user = UserManager.getUser()!!
        assertEquals(6, user.energy)
        assertTrue(user.name, user.name.matches(Regex("User\\d{4}")))
        UserManager.updateEnergy(-10)
        // 6 - 10 would give -4, but the balance is held at 0.
        assertEquals(0, energy)
    }

    @Test
    fun checkInPaysFourOnceADay() {
        UserManager.checkIn()
        awaitUntil { energy == 10 }
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.check_in_toast),
            ShadowToast.getTextOfLatestToast()
        )
        UserManager.checkIn()
        settle()
        assertEquals(10, energy)
        assertEquals(1, taskCount())
    }

    @Test
    fun shareAndPushPayTwoOnce() {
        UserManager.shareApp.value = true
        awaitUntil { energy == 8 }
        assertTrue(UserManager.hasShareApp())
        // Sharing again must not pay; only turning push on brings 8 to 10, and turning push off
        // and on again pays nothing, so two tasks are recorded.
        UserManager.shareApp.value = true
        UserManager.turnPush.value = true
        awaitUntil { energy == 10 }
        UserManager.turnPush.value = false
        UserManager.turnPush.value = true
        settle()
        assertEquals(10, energy)
        assertEquals(2, taskCount())
    }

    @Test
    fun watchAdPaysOncePerIndexADay() {
        UserManager.watchAdFinish(1)
        awaitUntil { energy == 8 }
        UserManager.watchAdFinish(1)
        // Each ad index pays 2 once a day: repeating index 1 pays nothing, and index 2 brings 8 to
        // 10.
        UserManager.watchAdFinish(2)
        awaitUntil { energy == 10 }
        settle()
        assertEquals(10, energy)
    }
}
