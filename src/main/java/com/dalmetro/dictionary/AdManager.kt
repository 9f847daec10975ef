package com.dalmetro.dictionary

import android.app.Activity
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.dalmetro.dictionary.fb.config.CloudConfigManager
import com.dalmetro.dictionary.utils.ObjectStore

/**
 * Holds the app's ads: the rewarded video of the rewards screen, the exit interstitial of the
 * summaries and the switch of their banner. The switches come from remote config
 * (defaults in res/xml/remote_config_defaults.xml).
 */
object AdManager {
    private const val REWARD_PLACEMENT_ID = "YOUR_REWARD_PLACEMENT_ID"
    private const val EXIT_PLACEMENT_ID = "YOUR_EXIT_PLACEMENT_ID"
    private const val KEY_EXIT_AD_OPEN = "exit_ad_open"
    private const val KEY_BANNER_AD_OPEN = "banner_ad_open"

    val rewardAd: ATRewardVideoAd by lazy { ATRewardVideoAd(ObjectStore.context, REWARD_PLACEMENT_ID) }

    var exitAd: ATInterstitial? = null
        private set

    val isShowBannerAd: Boolean
        get() = CloudConfigManager.getBoolean(KEY_BANNER_AD_OPEN)

    fun loadRewardAd() {
        if (!rewardAd.isAdReady) {
            rewardAd.load()
        }
    }

    /**
     * Shows the rewarded video when it is ready; otherwise loads it, and the listener's
     * onRewardedVideoAdLoaded shows it.
     */
    fun showRewardAd(activity: Activity, listener: ATRewardVideoListener) {
        rewardAd.setAdListener(listener)
        if (rewardAd.isAdReady) {
            rewardAd.show(activity)
        } else {
            rewardAd.load()
        }
    }

    fun preloadExitAd() {
        if (!CloudConfigManager.getBoolean(KEY_EXIT_AD_OPEN)) {
            return
        }
        val ad = exitAd ?: ATInterstitial(ObjectStore.context, EXIT_PLACEMENT_ID).also { exitAd = it }
        if (!ad.isAdReady) {
            ad.load()
        }
    }

    /**
     * True when the exit ad was shown, so the caller waits for its close.
     */
    fun showExitAd(activity: Activity): Boolean {
        val ad = exitAd
        if (ad == null || !ad.isAdReady) {
            return false
        }
        ad.show(activity)
        return true
    }
}
