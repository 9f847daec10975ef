/*
 * Shows the result screen of a speed review. It reads the summary from the SummaryViewModel shared
 * with the host activity, then fills in the time taken and, when scoring is on, the accuracy and a
 * rank title and color. The Home button finishes the activity, either at once or after the exit
 * interstitial closes. onDestroyView detaches the ad listener that the button may have attached.
 */
package com.dalmetro.dictionary.home.review.speed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener
import com.dalmetro.dictionary.AdManager
import com.dalmetro.dictionary.databinding.FragmentSpeedSummaryBinding
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.lesson.base.BaseSummaryFragment
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel

class SpeedSummaryFragment : BaseSummaryFragment<FragmentSpeedSummaryBinding>() {

    /**
     * activityViewModels scopes this instance to the host activity, so the summary filled in by
     * earlier screens of the session is the one read here.
     */
    private val viewModel: SummaryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdManager.preloadExitAd()
        loadBannerAd(binding.adContainer)
        viewModel.pve.show()
        val summary = viewModel.summary
        if (viewModel.showScore) {
            // This is integer percent, truncated, so 17 correct of 20 gives 1700 / 20 = 85. It
            // requires totalTest to be above zero, since Int division by zero throws.
            val score = summary.correctTest * 100 / summary.totalTest
            binding.summaryCorrectness.visibility = View.VISIBLE
            binding.summaryCorrectness.text = "Accuracy:$score%"
            binding.topTitle.text = getRankTitle(score)
            binding.topTitle.setTextColor(getRankTitleColor(score))
        } else {
            binding.summaryCorrectness.visibility = View.GONE
            binding.topTitle.text = "Great"
        }
        binding.timeCount.text = summary.formatterTime

        binding.singleHome.setOnClickListener {
            // The listener is set only when showExitAd reports a shown ad, so that finishing waits
            // for onInterstitialAdClose instead of closing the activity under the ad.
            if (AdManager.showExitAd(requireActivity())) {
                AdManager.exitAd?.setAdListener(object : ATInterstitialListener {
                    override fun onInterstitialAdLoaded() {}
                    override fun onInterstitialAdLoadFail(error: AdError?) {}
                    override fun onInterstitialAdClicked(info: ATAdInfo?) {}
                    override fun onInterstitialAdShow(info: ATAdInfo?) {}
                    override fun onInterstitialAdClose(info: ATAdInfo?) {
                        activity?.finish()
                    }

                    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}
                    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}
                    override fun onInterstitialAdVideoError(error: AdError?) {}
                })
            } else {
                activity?.finish()
            }
        }
    }

    override fun onDestroyView() {
        // This drops the listener from the shared exitAd so a later close callback no longer
        // reaches this fragment after its view is gone.
        AdManager.exitAd?.setAdListener(null)
        super.onDestroyView()
    }


    /**
     * The bands are below 60, 60 to 79, and 80 and up, so 59 gives "Keep trying!" and 60 gives
     * "Well done!".
     */
    private fun getRankTitle(score: Int): String {
        return when {
            score < 60 -> "Keep trying!"
            score < 80 -> "Well done!"
            else -> "Excellent!"
        }
    }

    /**
     * It uses the same thresholds as getRankTitle, so the title text and its color always fall in
     * the same band.
     */
    private fun getRankTitleColor(score: Int): Int {
        return when {
            score < 60 -> Color.parseColor("#FF7BC94D")
            score < 80 -> Color.parseColor("#FFFF7910")
            else -> Color.parseColor("#FF106CFF")
        }
    }
}
