/*
 * Shows the end-of-shard summary screen. It reads the score from the activity-scoped
 * SummaryViewModel and turns the correct/total ratio into a whole percentage. That percentage
 * picks an energy change, a title and a title colour, and the energy change is applied only when
 * the view is freshly created. The screen also logs a page view with lesson and shard ids and
 * loads a banner. It wires the buttons: next asks LessonViewModel for the next shard, and home
 * tries an exit interstitial before finishing the activity.
 */
package com.dalmetro.dictionary.lesson

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.dalmetro.dictionary.AdManager
import com.dalmetro.dictionary.databinding.FragmentSummaryBinding
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.home.review.mistakes.list.MistakesExamActivity
import com.dalmetro.dictionary.lesson.base.BaseSummaryFragment
import com.dalmetro.dictionary.lesson.viewmodel.LessonViewModel
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel
import com.dalmetro.dictionary.user.UserManager

class SummaryFragment : BaseSummaryFragment<FragmentSummaryBinding>() {

    /**
     * Both view models are scoped to the host activity, so the summary and shard data come from
     * the lesson screens that ran before this one.
     */
    private val viewModel: SummaryViewModel by activityViewModels()
    private val lessonViewModel: LessonViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val shardWithWords = lessonViewModel.shardWithWords
        val ownLessonId = shardWithWords?.shard?.ownLessonId ?: ""
        val shardId = shardWithWords?.shard?.shardId ?: ""

        "/learn/summary".show(
            hashMapOf(
                "lesson_id" to ownLessonId,
                "shard_id" to shardId
            )
        )
        loadBannerAd(binding.adContainer)

        // Integer division floors the percentage: 7 correct of 9 gives 700 / 9 = 77, so 77.
        val summary = viewModel.summary

        //准确率
        val correctness = summary.correctTest * 100 / summary.totalTest

        //能量加减
        summary.energyCount = when {
            // Cut-offs match getRankTitle and getRankTitleColor: 59 gives -1, 60 to 79 gives 0,
            // and 80 or more gives +1.
            correctness < 60 -> -1
            correctness < 80 -> 0
            else -> 1
        }
        // Given once: a view restored from saved state (e.g. after rotation) does not give it again.
        if (savedInstanceState == null) UserManager.updateEnergy(summary.energyCount)
        binding.summaryCorrectness.text = "Accuracy:$correctness%"

        // The %+d format always prints a sign, so the text reads "+1", "+0" or "-1".
        binding.energyCount.text = String.format("%+d", summary.energyCount)
        binding.timeCount.text = summary.formatterTime

        binding.topTitle.text = getRankTitle(correctness)
        binding.topTitle.setTextColor(getRankTitleColor(correctness))

        binding.home.setOnClickListener {
            // When showExitAd returns false, the activity finishes at once; otherwise finishing
            // waits for the ad to close.
            if (!AdManager.showExitAd(requireActivity())) {
                activity?.finish()
                return@setOnClickListener
            }
            // The listener is set right after the ad is shown and acts only on close; every other
            // callback is left empty.
            AdManager.exitAd?.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {

                }

                override fun onInterstitialAdLoadFail(error: AdError?) {

                }

                override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {

                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo?) {

                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                    activity?.finish()
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {

                }

                override fun onInterstitialAdVideoError(error: AdError?) {

                }

            })
        }
        binding.next.setOnClickListener {
            lessonViewModel.nextShard()
        }

        binding.singleHome.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Inside MistakesExamActivity, only the single back button shows, so there is no
        // next-shard path.
        if (activity is MistakesExamActivity) {
            binding.singleHome.visibility = View.VISIBLE
            binding.next.visibility = View.GONE
            binding.home.visibility = View.GONE
        } else {
            binding.singleHome.visibility = View.GONE
            binding.next.visibility = View.VISIBLE
            binding.home.visibility = View.VISIBLE
        }


    }

    override fun onDestroyView() {
        // Clearing the listener stops a later ad close from calling finish through this destroyed
        // view's callback.
        AdManager.exitAd?.setAdListener(null)
        super.onDestroyView()
    }


    /**
     * The score is the whole percentage computed in onViewCreated, so the same thresholds pick the
     * title here.
     */
    private fun getRankTitle(score: Int): String = when {
        score < 60 -> "Keep trying!"
        score < 80 -> "Well done!"
        else -> "Excellent!"
    }

    private fun getRankTitleColor(score: Int): Int = when {
        score < 60 -> Color.parseColor("#FF7BC94D")
        score < 80 -> Color.parseColor("#FFFF7910")
        else -> Color.parseColor("#FF106CFF")
    }
}
