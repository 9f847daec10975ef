/*
 * Runs a review session of past mistakes and then shows its summary. The launch extras pick the
 * mode: a lesson's mistakes exam through MistakesViewModel.initExam, or a random review. The view
 * model's events drive the screen: current-word changes update the progress text, and a non-null
 * finish event copies learnTime into SummaryViewModel and overlays SpeedSummaryFragment. A
 * per-second coroutine counts time while the activity is resumed, and the cancel flag stops it for
 * good once the summary appears.
 */
package com.dalmetro.dictionary.home.review.mistakes.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ActivityMistakesExamBinding
import com.dalmetro.dictionary.extension.formatLearnTime
import com.dalmetro.dictionary.extension.replaceFragment
import com.dalmetro.dictionary.home.review.speed.SpeedSummaryFragment
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.viewbinding.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MistakesExamActivity  : BaseActivity<ActivityMistakesExamBinding>(){

    val viewModel by viewModels<MistakesViewModel>()
    private val summaryViewModel by viewModels<SummaryViewModel>()

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int, lessonId: String?) {
            val intent = Intent(context, MistakesExamActivity::class.java)
                .putExtra("type", type)
                .putExtra("lesson_id", lessonId)

            context.startActivity(intent)
        }
    }
    /**
     * Counted in seconds by the timer loop, and kept across pause and resume because each new loop
     * keeps adding to it.
     */
    var learnTime = 0L
    private val cancel = AtomicBoolean()
    private var timer: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        summaryViewModel.showScore = true
        summaryViewModel.pve = "/review/mistakesummary"
        // A missing extra defaults to 1, so the lesson mistakes exam runs.
        if(intent.getIntExtra("type",1)==1){
        val lessonId = intent.getStringExtra("lesson_id") ?: ""
            viewModel.initExam(lessonId)
            binding.status.setText("Review Mistakes")
        }else{
            viewModel.randomReview()
            binding.status.setText("Random Review")
        }



        viewModel.finishExamEvent.observe(this) {
            if (it != null) {
                summaryViewModel.summary.totalTime = learnTime
                switchSummaryFragment()
            }
        }

        viewModel.currentExamWord.observe(this) {
            // Index 0 of a 10-word list shows "1/10"; before the list loads, the size reads
            // "null".
            binding.progress.text =
                "${viewModel.currentExamIndex+1}/${viewModel.examWordList.value?.size}"
        }

        binding.backView.setOnClickListener {
            this@MistakesExamActivity.finish()
        }
        replaceFragment(
            R.id.fragment_container,
            MistakesExamFragment(),
        )
    }


    private fun switchSummaryFragment() {
        // The running loop sees this flag after its next tick and exits, and onResume will not
        // start another one.
        cancel.set(true)
        replaceFragment(
            R.id.summary_container,
            SpeedSummaryFragment(),
        )
    }
    override fun onResume() {
        super.onResume()
        // Set once the summary shows, so no new loop starts after it.
        if (cancel.get()) return
        // Counts learning time once per second until paused or the summary is shown.
        timer = lifecycleScope.launch {
            if (cancel.get()) return@launch
            delay(1000)

            while (true) {
                learnTime++
                UserManager.updateLearnTime(1)
                binding.time.text = learnTime.formatLearnTime

                if (cancel.get()) return@launch

                delay(1000)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // A cancelled loop loses only the partial second it was waiting on.
        timer?.cancel()
    }

}
