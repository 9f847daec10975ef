/*
 * Runs one lesson shard: it loads the shard's words through LessonViewModel, moves between study,
 * exam and summary fragments, and counts study time while the screen is visible. LiveData from the
 * view model drives the screen. Each new current word is marked learned and saved. Exam events
 * open the exam fragment or a countdown dialog. Next events open the following shard, first
 * spending energy if that shard is locked. A one-second coroutine loop adds time until
 * switchSummaryFragment raises the cancel flag.
 */
package com.dalmetro.dictionary.lesson

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.dalmetro.dictionary.AdManager
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.databinding.ActivityLessonBinding
import com.dalmetro.dictionary.extension.formatLearnTime
import com.dalmetro.dictionary.extension.replaceFragment
import com.dalmetro.dictionary.home.main.view.EnergyDialog
import com.dalmetro.dictionary.lesson.viewmodel.EXAM_TYPE_KEY
import com.dalmetro.dictionary.lesson.viewmodel.FINAL_EXAM
import com.dalmetro.dictionary.lesson.viewmodel.LessonViewModel
import com.dalmetro.dictionary.lesson.viewmodel.MIDTERM_EXAM
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.PlayerUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShardActivity : BaseLessonActivity<ActivityLessonBinding>() {

    /**
     * Once set, this flag ends the running timer loop at its next check and stops onResume from
     * starting another one.
     */
    private val cancel = AtomicBoolean()
    private var timer: Job? = null

    private val viewModel: LessonViewModel by viewModels()

    private var countdownDialog: CountdownDialog? = null

    private var energyDialog: EnergyDialog? = null

    private lateinit var shardId: String

    /**
     * Seconds counted in this activity alone, shown in binding.time; each tick also adds one
     * second to the user's total through UserManager.
     */
    var learnTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.white).init()
        setFitsSystemWindows()
        AdManager.preloadExitAd()
        onBackPressedDispatcher.addCallback {
            // A shard that has not loaded yet counts as not completed, so the exit confirmation is
            // shown.
            val completed = viewModel.shardWithWords?.shard?.completed ?: false
            if (!completed) {
                ExitConfirmDialog().show(supportFragmentManager, "exit")
            } else {
                finish()
            }
        }

        // The study fragment is placed before the shard id is checked, so it is added even when
        // the activity finishes just below.
        switchLessonFragment()

        // A missing extra becomes an empty id, which closes the screen before any data is loaded.
        shardId = intent.getStringExtra("shard_id") ?: ""
        if (shardId.isEmpty()) {
            finish()
            return
        }

        viewModel.initData(shardId)

        viewModel.currentChapter.observe(this) {
            // Current index 2 in a chapter of 10 sorted words shows "3/10".
            binding.progress.text = (viewModel.getCurrentIndex() + 1).toString() + "/" + it.getSortedWords()?.size
        }
        // distinctUntilChanged keeps a re-emitted word from being stamped, saved and played again;
        // a new word gets hasLearn and a fresh timestamp before it is saved.
        viewModel.currentWord.distinctUntilChanged().observe(this) {
            binding.progress.text = (viewModel.getCurrentIndex() + 1).toString() + "/" + viewModel.currentChapter.value?.getSortedWords()?.size
            it.hasLearn = true
            it.learnTime = System.currentTimeMillis()
            viewModel.updateWord(it)
            if (UserManager.autoplay()) {
                PlayerUtils.startPlay(it.pronounce)
            }
        }
        viewModel.currentExamWord.observe(this) {
            binding.progress.text = (viewModel.currentExamIndex + 1).toString() + "/" + viewModel.examWordList?.size
        }

        binding.backView.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each handled event is reset to null, which event?.let skips; this lets a later event of
        // the same type pass distinctUntilChanged again.
        viewModel.examEvent.distinctUntilChanged().observe(this) { event ->
            event?.let {
                if (event.type == MIDTERM_EXAM) {
                    switchExamFragment(MIDTERM_EXAM)
                    viewModel.examEvent.value = null
                } else if (event.type == FINAL_EXAM) {
                    // Only one countdown dialog shows at a time; while one is visible, the event
                    // is left in place rather than cleared.
                    if (countdownDialog?.dialog?.isShowing != true) {
                        countdownDialog?.dismissAllowingStateLoss()
                        countdownDialog = CountdownDialog().apply {
                            arguments = bundleOf(EXAM_TYPE_KEY to event.type)
                        }
                        countdownDialog?.show(supportFragmentManager, "countdown")
                        viewModel.examEvent.value = null
                    }
                }
            }

        }
        viewModel.nextEvent.observe(this) { shard ->
            shard?.let {
                if (shard.lock) {
                    // A locked shard opens only if the user's energy covers its cost: with energy
                    // 5 and cost 3, energy changes by -3, and the shard is unlocked and saved
                    // before the new screen starts.
                    if (UserManager.currentUser.value?.energy!! >= shard.energyCost) {
                        UserManager.updateEnergy(-shard.energyCost)
                        shard.lock = false
                        viewModel.updateShard(shard)
                        startActivity(
                            Intent(this@ShardActivity, ShardActivity::class.java).apply {
                                putExtra("shard_id", shard.shardId)
                            }
                        )
                        // GlobalScope lets the level update outlive this activity, which finishes
                        // right below.
                        GlobalScope.launch(Dispatchers.Main) {
                            val lesson =
                                LessonDatabase.Learn.lessonDao.getLessonById(shard.ownLessonId)
                            lesson?.let {
                                // The user's level becomes the owning lesson's index plus one, so
                                // lesson index 4 gives level 5.
                                UserManager.updateLevel(lesson.index + 1)
                            }
                        }
                        finish()
                    } else {
                        // With too little energy, an energy dialog opens unless one is already
                        // showing, and this activity stays open.
                        if (energyDialog?.dialog?.isShowing != true) {
                            energyDialog?.dismissAllowingStateLoss()
                            energyDialog = EnergyDialog()
                            energyDialog?.show(supportFragmentManager, "energy")
                        }
                    }
                } else {
                    // An unlocked shard opens directly, and this screen closes without any energy
                    // change.
                    startActivity(Intent(this@ShardActivity, ShardActivity::class.java).apply {
                        putExtra("shard_id", shard.shardId)
                    })
                    finish()
                }
            }
        }

        binding.shardGuide.setOnClickListener {
            binding.shardGuide.visibility = View.GONE
        }
        binding.shardGuideView.setOnClickListener {
            // Sets goDetailEvent and also hides the guide, so one tap does both.
            viewModel.goDetailEvent.value = true
            binding.shardGuide.visibility = View.GONE
        }
        // The shard guide shows once; the flag is written right away, so later visits skip it.
        if (UserManager.showLessonGuide()) {
            binding.shardGuide.visibility = View.VISIBLE
            UserManager.setShowLessonGuide()
        }

        binding.detailGuide.setOnClickListener {
            binding.detailGuide.visibility = View.GONE
        }
    }

    /**
     * Shows the detail guide the first time it is asked for and records that it has been seen.
     */
    fun showDetailGuide() {
        if (UserManager.showDetailGuide()) {
            binding.detailGuide.visibility = View.VISIBLE
            UserManager.setShowDetailGuide()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set once the summary shows, so no new timer starts after it; onPause stops it.
        if (cancel.get()) return
        // Each loop pass waits one second and then updates both counters and the label; cancelling
        // the job in onPause ends the wait.
        timer = lifecycleScope.launch {
            while (!cancel.get()) {
                delay(1000)
                learnTime++
                UserManager.updateLearnTime(1)
                binding.time.text = learnTime.formatLearnTime
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // learnTime keeps its value, so the count continues from the same number on the next
        // resume.
        timer?.cancel()
    }


    fun switchLessonFragment() {
        binding.status.text = "STUDY"
        replaceFragment(R.id.fragment_container, LessonFragment())
    }

    /**
     * The exam type goes to ExamFragment through its arguments under EXAM_TYPE_KEY.
     */
    fun switchExamFragment(type: String) {
        binding.status.text = "TEST"
        replaceFragment(R.id.fragment_container, ExamFragment().apply {
            arguments = bundleOf(EXAM_TYPE_KEY to type)
        })
    }

    fun switchSummaryFragment() {
        // The flag is set first so the timer stops before the summary appears; the summary uses
        // its own container, and the study or exam fragment stays below it.
        cancel.set(true)
        replaceFragment(R.id.summary_container, SummaryFragment())
        viewModel.shardWithWords?.shard?.let {
            // Once the shard is marked completed and saved, a back press closes the screen without
            // asking.
            it.completed = true
            viewModel.updateShard(it)
        }

    }

}
