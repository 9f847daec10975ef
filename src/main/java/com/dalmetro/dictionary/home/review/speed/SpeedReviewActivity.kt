/*
 * Runs one speed review session. SpeedViewModel supplies the words, and each value it publishes as
 * currentWord refills both the lesson card and the detail panel, then shows the lesson card again.
 * The next buttons on either panel ask the view model for the following word, and the home button
 * switches to the detail panel. When finishEvent fires, the seconds counted by the onResume
 * coroutine go into the activity-scoped SummaryViewModel and a summary fragment is shown. Showing
 * that fragment also sets the cancel flag, so counting does not resume.
 */
package com.dalmetro.dictionary.home.review.speed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.extension.getExample
import com.dalmetro.dictionary.extension.formatLearnTime
import com.dalmetro.dictionary.extension.dp
import com.dalmetro.dictionary.extension.replaceFragment
import com.dalmetro.dictionary.extension.toResString
import com.dalmetro.dictionary.databinding.ActivitySpeedBinding
import com.dalmetro.dictionary.lesson.BaseLessonActivity
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.PlayerUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class SpeedReviewActivity : BaseLessonActivity<ActivitySpeedBinding>() {

    private val viewModel: SpeedViewModel by viewModels()
    private val summaryViewModel: SummaryViewModel by viewModels()

    /**
     * The flag is only ever set to true, by switchSummaryFragment. Both onResume and the timer
     * coroutine read it.
     */
    private val cancel = AtomicBoolean()
    /**
     * This holds the running counter coroutine. onPause cancels it, and each onResume replaces it.
     */
    private var timer: Job? = null
    /**
     * Whole seconds counted while the activity is resumed. The total carries over across pauses
     * because only the coroutine is cancelled, not this value.
     */
    var learnTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        setFitsSystemWindows()
        // The observers below are added after loading starts. LiveData hands a newly active
        // observer its latest value, so a word that is already published is still shown.
        viewModel.initData()

        binding.backView.setOnClickListener {
            finish()
        }

        // These are set on the activity-scoped SummaryViewModel before any summary fragment
        // exists.
        summaryViewModel.showScore = false
        summaryViewModel.pve = "/review/speedreviewshow"

        viewModel.currentWord.observe(this) {
            if (it != null) {
                // The counter is one-based. For example, currentIndex 0 in a list of 10 words
                // shows "1/10".
                binding.progress.text = "${viewModel.currentIndex + 1}/${viewModel.wordList.value?.size}"
                if (UserManager.autoplay()) {
                    PlayerUtils.startPlay(it.pronounce)
                }
                binding.lessonGroup.visibility = View.VISIBLE
                binding.pinyin.text = it.pinyin
                binding.chinese.text = it.chinese
                // A blank picture URL hides the card image rather than loading it.
                if (it.picUrl.isBlank()) {
                    binding.image.visibility = View.GONE
                } else {
                    binding.image.visibility = View.VISIBLE
                    Glide.with(this).load(it.picUrl)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp))).into(binding.image)
                }
                if (it.collect) {
                    binding.favourite.setImageResource(R.drawable.collected)
                } else {
                    binding.favourite.setImageResource(R.drawable.uncollected)
                }

                binding.detailPinyin.text = it.pinyin
                binding.detailChinese.text = it.chinese
                Glide.with(this).load(it.picUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp))).into(binding.detailImage)
                binding.detailTranslationContent.text = it.english
                binding.detailExampleContent.text = getExample(it.sentences)

                // Each new word returns the screen to the lesson card.
                binding.detailGroup.visibility = View.GONE
            }
        }

        PlayerUtils.playState.observe(this) {
            if (it) {
                binding.sound.playAnimation()
            } else {
                binding.sound.cancelAnimation()
                // Resetting to frame 0 leaves the icon on its first frame after playback stops.
                binding.sound.frame = 0
            }
        }

        binding.sound.setOnClickListener { viewModel.currentWord.value?.let { PlayerUtils.startPlay(it.pronounce) } }
        binding.favourite.setOnClickListener { viewModel.toggleCollect() }

        binding.detailNext.setOnClickListener { viewModel.nextWord() }
        // This shows the current word's details in place of the lesson card. It also relabels the
        // button with the back string.
        binding.home.setOnClickListener {
            binding.detailGroup.visibility = View.VISIBLE
            binding.lessonGroup.visibility = View.GONE
            binding.home.text = R.string.back.toResString()
        }

        binding.next.setOnClickListener { viewModel.nextWord() }

        // learnTime is copied at the moment the event arrives.
        viewModel.finishEvent.observe(this) {
            summaryViewModel.summary.totalTime = learnTime
            switchSummaryFragment()
        }


    }

    override fun onResume() {
        super.onResume()
        // Set once the summary shows, so counting restarts after a pause but not after finishing.
        if (cancel.get()) return
        // Counts learning time once per second until paused or finished
        timer = lifecycleScope.launch {
            if (cancel.get()) return@launch
            // A second is counted only after a full second of being resumed. A pause shorter than
            // one second therefore adds nothing.
            delay(1000)
            while (true) {
                learnTime++
                UserManager.updateLearnTime(1)
                binding.time.text = learnTime.formatLearnTime
                // The flag is read only here, so the loop ends at the first check after
                // switchSummaryFragment sets it, not at the moment it is set; onPause cancels it.
                if (cancel.get()) return@launch
                delay(1000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling ends the loop at its pending delay. learnTime is kept, so the next onResume
        // continues from the same total.
        timer?.cancel()
    }

    fun switchSummaryFragment() {
        // The flag is set before the fragment is added, so a later onResume returns early.
        cancel.set(true)
        replaceFragment(R.id.summary_container, SpeedSummaryFragment().apply {
            arguments = bundleOf("show_score" to false)
        })
    }



    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The activity is launched with no extras. All of its data comes from the view models.
            context.startActivity(Intent(context, SpeedReviewActivity::class.java))
        }
    }

}
