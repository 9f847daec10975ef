/*
 * Checks the map of common request parameters that CommonParamHelper builds: its exact key set and
 * the value of each key on a Robolectric device. It builds the map twice, because beyla_id must
 * stay the same across calls while trace_id must change.
 */
package com.dalmetro.dictionary.net

import android.os.Build
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonParamHelperTest {

    @Test
    fun commonParamsHoldTheDeviceAndAFreshTraceId() {
        val first = CommonParamHelper.buildCommonParams()
        val second = CommonParamHelper.buildCommonParams()

        // Compares the exact key set, so any added or dropped key fails the test.
        assertEquals(
            setOf("app_id", "app_version", "beyla_id", "os_version", "trace_id", "country", "lang", "gaid"),
            first.keys
        )
        assertEquals("com.dalmetro.dictionary", first["app_id"])
        assertTrue(first["app_version"] is Int)
        // The id must begin with "a." or "u." and continue with characters that are not
        // whitespace.
        assertTrue(Regex("(a\\.|u\\.)\\S+").matches(first["beyla_id"] as String))
        assertEquals(first["beyla_id"], second["beyla_id"])
        assertEquals(Build.VERSION.SDK_INT, first["os_version"])
        assertEquals(Locale.getDefault().country, first["country"])
        assertEquals(Locale.getDefault().language, first["lang"])
        // Robolectric has no Google Play services, so there is no advertising id.
        assertEquals("", first["gaid"])
        assertNotEquals(first["trace_id"], second["trace_id"])
    }
}
