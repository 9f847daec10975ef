/*
 * Checks how MainActivity handles the answer to its notification permission request: each test
 * lets the start's own energy gain land, then answers and compares energy. A grant must add 2
 * once, however often it comes; a denial adds nothing and leaves push off.
 */
package com.dalmetro.dictionary.start

import android.Manifest
import android.content.pm.PackageManager
import com.dalmetro.dictionary.home.MainActivity
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.settle
import com.dalmetro.dictionary.user.UserManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {

    @Before
    fun setUp() = freshStart()

    /**
     * Throws a null pointer error if UserManager has no current user.
     */
    private val energy get() = UserManager.getUser()!!.energy

    /** Answers the activity's notification permission request with [result], as the user would. */
    private fun answer(activity: MainActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application first makes later permission checks see the
            // grant, not only the result callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    private fun startChecked(): MainActivity {
        val before = energy
        // Waits up to 20 s of real time for the start to add 4 energy, so later gains are measured
        // from a settled value.
        return startMain().also { awaitUntil(20_000) { energy == before + 4 } }
    }

    @Test
    fun grantPaysThePushTaskOnce() {
        val activity = startChecked()
        val before = energy
        answer(activity, PackageManager.PERMISSION_GRANTED)
        awaitUntil(20_000) { energy == before + 2 }

        // A second grant for the same request must pay nothing; settle runs the looper for 1.5 s
        // to give a wrong payment time to land.
        answer(activity, PackageManager.PERMISSION_GRANTED)
        settle(1500)
        assertEquals(before + 2, energy)
    }

    @Test
    fun denialChangesNothing() {
        val activity = startChecked()
        val before = energy
        answer(activity, PackageManager.PERMISSION_DENIED)
        settle(1500)
        assertFalse(UserManager.hasTurnOnPush())
        assertEquals(before, energy)
    }
}
