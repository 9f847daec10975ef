/*
 * Checks the daily check-in. The first start of the main screen after freshStart pays 4 energy and
 * shows the check-in toast. A second start on the same day adds neither energy nor a toast.
 */
package com.dalmetro.dictionary.start

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.testing.awaitUntil
import com.dalmetro.dictionary.testing.settle
import com.dalmetro.dictionary.user.UserManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CheckInTest {

    @Before
    fun setUp() = freshStart()

    @Test
    fun startPaysFourEnergyOnceADay() {
        val energy = UserManager.getUser()!!.energy
        startMain()
        awaitUntil(20_000) { UserManager.getUser()!!.energy == energy + 4 }
        val text = RuntimeEnvironment.getApplication().getString(R.string.check_in_toast)
        assertEquals(text, ShadowToast.getTextOfLatestToast())
        val toasts = ShadowToast.shownToastCount()

        startMain()
        // settle(1500) gives the second start time to act before the counts are compared.
        settle(1500)
        // An unchanged toast count shows that no new toast appeared.
        assertEquals(toasts, ShadowToast.shownToastCount())
        assertEquals(energy + 4, UserManager.getUser()!!.energy)
    }
}
