/*
 * Reward-tasks screen that shows a title, three task rows and, once history arrives, a history
 * section in a TaskAdapter. LiveData from TaskViewModel and UserManager changes the task items in
 * place and refreshes rows by fixed position. Task taps arrive through viewModel.clickTask. The ad
 * task sets waiting and asks AdManager to show the reward ad. The ad callbacks preload the next
 * ad, credit a finished watch, show an ad that loads late, and reset the waiting state.
 */
package com.dalmetro.dictionary.home.me.task

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.dalmetro.dictionary.AdManager
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ActivityTaskBinding
import com.dalmetro.dictionary.extension.share
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.home.review.RewardConstants
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.viewbinding.BaseActivity

class TaskActivity : BaseActivity<ActivityTaskBinding>(), ATRewardVideoListener {

    private val viewModel: TaskViewModel by viewModels()

    private val titleItem = RewardTitleItem()

    /**
     * The adTaskList observer rewrites the detail and enable flag; the 6 here matches that
     * observer's limit.
     */
    private val adItem = TaskItem(
        RewardConstants.WATCH_AD_TYPE, RewardConstants.WATCH_AD_ENERGY,
        R.drawable.reward_task_ad,
        "Watch Ad to Earn Energy",
        "Ads Watched Today: 0/6",
        false
    )

    private val checkInTask = TaskItem(
        RewardConstants.CHECK_IN_TYPE, RewardConstants.CHECK_IN_ENERGY,
        R.drawable.reward_task_check_in,
        "Daily Check-in",
        "",
        false
    )

    /**
     * The row is enabled only while the app has not been shared; the shareApp observer keeps this
     * in sync.
     */
    private val shareApp = TaskItem(
        RewardConstants.SHARE_APP_TYPE, RewardConstants.SHARE_APP_ENERGY,
        R.drawable.reward_task_share,
        "Share App",
        "One time per day only",
        UserManager.hasShareApp().not()
    )

    /**
     * The notifyItemChanged(1) and (2) calls below depend on this order: title, ad, share,
     * check-in.
     */
    private val items = arrayListOf(
        titleItem, adItem, shareApp, checkInTask
    )

    lateinit var adapter: TaskAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        "/reward/show".show()
        binding.backView.setOnClickListener { finish() }

        // Starts loading the reward ad before any tap.
        AdManager.loadRewardAd()
        adapter = TaskAdapter(viewModel, this)
        binding.rewardsList.adapter = adapter
        binding.rewardsList.layoutManager = LinearLayoutManager(this)
        // Task rows appear before any LiveData has delivered a value.
        adapter.update(items)

        // An empty history list calls nothing, so the rows already in the adapter stay as they
        // are.
        viewModel.taskList.observe(this) { taskList ->
            if (taskList.isNotEmpty()) {
                // For example, two history entries give a list of three: the header followed by
                // two HistoryItems, each showing its energy as the count.
                val list = arrayListOf<RewardItem>(HistoryTitleItem())
                // The task rows are passed again before the history list is passed with false.
                adapter.update(items)
                taskList.forEach {
                    list.add(
                        HistoryItem(
                            it.timestamp, it.title, it.energy
                        )
                    )
                }
                adapter.update(list, false)
            }
        }

        // distinctUntilChanged ignores repeated values; position 2 is the shareApp row.
        UserManager.shareApp.distinctUntilChanged().observe(this) { share ->
            shareApp.enable = !share
            adapter.notifyItemChanged(2)
        }

        viewModel.aboutClick.distinctUntilChanged().observe(this) { about ->
            if (about) {
                AboutDialog().show(supportFragmentManager, "about")
                // Resetting the value to false keeps the dialog from opening again; the false that
                // follows fails the if check.
                viewModel.aboutClick.value = false
            }
        }

        viewModel.adTaskList.observe(this) { adTaskList ->
            val limit = 6
            // For example, 3 watches give "3/6" and the row stays enabled; 6 or more give "6/6"
            // and the row is disabled.
            if (adTaskList.size < limit) {
                adItem.detail = "Ads Watched Today: ${adTaskList.size}/${limit}"
                adItem.enable = true
            } else {
                adItem.detail = "Ads Watched Today: ${limit}/${limit}"
                adItem.enable = false
            }
            adapter.notifyItemChanged(1)
        }
        viewModel.clickTask.observe(this) {
            when (it.taskType) {
                RewardConstants.SHARE_APP_TYPE -> {
                    val url =
                        "https://play.google.com/store/apps/details?id=com.dalmetro.dictionary"
                    url.share(this)
                    // Setting this flag triggers the observer above, which disables the share row.
                    UserManager.shareApp.value = true
                    "/shareapp/click".click()
                }
                RewardConstants.WATCH_AD_TYPE -> {
                    showRewardAd()
                    "/watchads/click".click()
                }
                // No row in items carries this type on this screen; the flag is only forwarded to
                // UserManager.
                RewardConstants.TURN_NOTIFICATION_TYPE -> {
                    UserManager.turnPush.value = true
                }
            }
        }
    }

    /**
     * Set when the user asks for an ad; cleared when an ad that loads late is shown, or on any
     * reset.
     */
    private var waiting = false

    private fun showRewardAd() {
        waiting = true
        AdManager.showRewardAd(this, this)
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        AdManager.loadRewardAd()
        // Passing false keeps the listener attached, because onReward and onRewardedVideoAdClosed
        // are still expected.
        resetRewardSignal(false)
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {

    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {

    }

    override fun onReward(adInfo: ATAdInfo?) {
        // Passes the number of watches so far plus one; for example, 2 recorded watches send 3,
        // and a null list counts as 0.
        UserManager.watchAdFinish((viewModel.adTaskList.value?.size ?: 0) + 1)
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        resetRewardSignal()
    }

    override fun onRewardedVideoAdLoaded() {
        // A tap that came before the ad had loaded is served here, once.
        if (waiting) {
            AdManager.rewardAd.show(this)
            waiting = false
        }
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        resetRewardSignal()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared ad outlives this screen, so it lets go of this listener.
        resetRewardSignal()
    }

    // stops waiting for an ad; with clear, also detaches this listener from the ad
    private fun resetRewardSignal(clear: Boolean = true) {
        if (clear) {
            // Detaching stops ad callbacks from reaching this activity after a close, a failure,
            // or onDestroy.
            AdManager.rewardAd.adListener = null
        }
        waiting = false
    }


}
