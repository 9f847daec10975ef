/*
 * Verifies that, with no remote fetch, CloudConfigManager's getters return the defaults, whether a
 * key is read as the string "true" or as a Boolean. RemoteConfigDefaults.await() must come first
 * so the defaults are in place before any getter runs.
 */
package com.dalmetro.dictionary.fb

import com.dalmetro.dictionary.fb.config.CloudConfigManager
import com.dalmetro.dictionary.testing.RemoteConfigDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudConfigManagerTest {

    @Test
    fun withoutAFetchTheGettersGiveTheXmlDefaults() {
        RemoteConfigDefaults.await()
        assertEquals("true", CloudConfigManager.getString("exit_ad_open"))
        assertTrue(CloudConfigManager.getBoolean("exit_ad_open"))
        assertTrue(CloudConfigManager.getBoolean("banner_ad_open"))
    }
}
