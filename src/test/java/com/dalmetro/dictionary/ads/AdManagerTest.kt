/*
 * Robolectric tests for AdManager's exit interstitial, its banner switch and its rewarded video,
 * shown on a plain Activity. AdManager's ads are shared between tests, so each test clears the
 * listener it installed before it returns. Ad callbacks are counted only after the main looper has
 * been idled, because that is when they are delivered.
 */
package com.dalmetro.dictionary.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.dalmetro.dictionary.AdManager
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ItemMonthDayBinding
import com.dalmetro.dictionary.lesson.base.BaseSummaryFragment
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dalmetro.dictionary.testing.RemoteConfigDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // This waits for RemoteConfigDefaults before the host activity is built, for every test.
        RemoteConfigDefaults.await()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * This runs every task queued on the main looper, which includes any pending ad callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun exitAdShowsOnlyWhenReadyAndItsCloseReachesTheListener() {
        AdManager.preloadExitAd()
        // Right after a preload the exit ad is ready, so showExitAd reports that it showed the ad.
        assertTrue(AdManager.showExitAd(activity))
        var closed = 0
        // The listener is installed after the show call and still receives the close, because
        // nothing is delivered until idle runs.
        AdManager.exitAd!!.setAdListener(object : ATInterstitialListener {
            override fun onInterstitialAdLoaded() {}
            override fun onInterstitialAdLoadFail(error: AdError?) {}
            override fun onInterstitialAdClicked(info: ATAdInfo?) {}
            override fun onInterstitialAdShow(info: ATAdInfo?) {}
            override fun onInterstitialAdClose(info: ATAdInfo?) {
                closed++
            }
            override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}
            override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}
            override fun onInterstitialAdVideoError(error: AdError?) {}
        })
        idle()
        assertEquals(1, closed)
        // a shown ad is used up: the caller finishes at once until the next preload
        assertFalse(AdManager.showExitAd(activity))
        // This clears the listener so later tests do not increment this test's counter.
        AdManager.exitAd!!.setAdListener(null)
    }

    /**
     * A concrete subclass, so that the generic BaseSummaryFragment can be instantiated and its
     * loadBannerAd called.
     */
    class Summary : BaseSummaryFragment<ItemMonthDayBinding>()

    /** Tasks.await may not run on the main thread; the defaults are set on Firebase's own threads. */
    private fun settle(task: Task<*>) {
        /**
         * Polls at most 500 times at 10 ms, about 5 seconds. If the task is still unfinished, it
         * returns without failing.
         */
        repeat(500) { if (task.isComplete) return else Thread.sleep(10) }
    }

    @Test
    fun withTheBannerSwitchOffLoadBannerAdAddsNoView() {
        val config = FirebaseRemoteConfig.getInstance()
        // The banner switch is turned off only for this test.
        settle(config.setDefaultsAsync(mapOf<String, Any>("banner_ad_open" to false)))
        try {
            val container = FrameLayout(activity)
            Summary().loadBannerAd(container)
            // A container with no children means no banner view was added.
            assertEquals(0, container.childCount)
        } finally {
            // Restores the defaults from the XML so that later tests see the usual switch value.
            settle(config.setDefaultsAsync(R.xml.remote_config_defaults))
        }
    }

    @Test
    fun eachRewardedVideoShownRewardsOnce() {
        var rewards = 0
        val listener = object : ATRewardVideoListener {
            // as TaskActivity does: a video that was not ready is shown once it has loaded
            override fun onRewardedVideoAdLoaded() = AdManager.rewardAd.show(activity)
            override fun onRewardedVideoAdFailed(error: AdError?) {}
            override fun onRewardedVideoAdPlayStart(info: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayEnd(info: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayFailed(error: AdError?, info: ATAdInfo?) {}
            override fun onRewardedVideoAdClosed(info: ATAdInfo?) {}
            override fun onReward(info: ATAdInfo?) {
                rewards++
            }
            override fun onRewardedVideoAdPlayClicked(info: ATAdInfo?) {}
        }
        // Clears any listener left from an earlier test, so the load below triggers no show.
        AdManager.rewardAd.adListener = null
        AdManager.loadRewardAd()
        // Idling lets the load finish, so the first showRewardAd finds the ad ready.
        idle()
        AdManager.showRewardAd(activity, listener) // ready: shown at once
        idle()
        assertEquals(1, rewards)
        AdManager.showRewardAd(activity, listener) // used up: loaded, then shown by the listener
        idle()
        // The count is exactly 2, so the reload-then-show path grants a single reward, not one for
        // the load and another for the show.
        assertEquals(2, rewards)
        // The listener is removed so that later loads do not call show on this test's activity.
        AdManager.rewardAd.adListener = null
    }
}
