package com.dalmetro.dictionary.home.me

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.databinding.FragmentMeTabBinding
import com.dalmetro.dictionary.extension.getEndTimeOf
import com.dalmetro.dictionary.extension.getEndTimeOfMonth
import com.dalmetro.dictionary.extension.getEndTimeOfToday
import com.dalmetro.dictionary.extension.formatLearnTime
import com.dalmetro.dictionary.extension.getStartTimeOf
import com.dalmetro.dictionary.extension.getStartTimeOfMonth
import com.dalmetro.dictionary.extension.getStartTimeOfToday
import com.dalmetro.dictionary.extension.share
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.home.me.setting.SettingActivity
import com.dalmetro.dictionary.home.me.task.TaskActivity
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.widget.BarItem
import com.utils.base.viewbinding.BaseFragment

import kotlinx.coroutines.launch

/**
 * The value is 86,400,000, which fits in an Int.
 */
private const val ONE_DAY_IN_MILLIS_SECONDS = 24 * 60 * 60 * 1000

class MeTabFragment : BaseFragment<FragmentMeTabBinding>() {
    val words = LessonDatabase.Learn.wordDao.observeLearnWordsCount()
    val checkInCount = LessonDatabase.Learn.taskDao.observeCheckInCount()
    /**
     * The month and today bounds are computed once, when the fragment is constructed, and do not
     * move while it lives.
     */
    val checkInTaskList = LessonDatabase.Learn.taskDao.observeCheckInDateInCurrentMonth(
        getStartTimeOfMonth(),
        getEndTimeOfMonth()
    )
    val currentLearnWords = LessonDatabase.Learn.wordDao.observeLearnWordsCount(
        getStartTimeOfToday(),
        getEndTimeOfToday()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentUser = UserManager.currentUser
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed. This
        // keeps them from touching binding after that.
        currentUser.observe(viewLifecycleOwner) { user ->
            user?.let {
                binding.userName.text = it.name
                val meHeaderInfoStr = "Level:${it.level}\nEnergy:[icon]${it.energy}"
                val spannable = SpannableString(meHeaderInfoStr)
                val iconSpan = ImageSpan(requireContext(), R.drawable.me_header_energy, ImageSpan.ALIGN_BOTTOM)
                // The drawable covers exactly the "[icon]" placeholder. The placeholder is built
                // into the string above, so indexOf never returns -1 here.
                spannable.setSpan(
                    iconSpan,
                    meHeaderInfoStr.indexOf("[icon]"),
                    meHeaderInfoStr.indexOf("[icon]") + "[icon]".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.meHeaderInfo.text = spannable
                binding.timeCount.text = it.learnTime.formatLearnTime
            }
        }
        words.observe(viewLifecycleOwner) {
            binding.wordsCount.text = it.toString()
        }
        binding.setting.setOnClickListener {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        binding.getEnergy.setOnClickListener {
            startActivity(Intent(activity, TaskActivity::class.java))
            "/energy/click".click()
        }
        checkInCount.observe(viewLifecycleOwner) {
            it?.let {
                binding.dayCount.text = "${it}day"
            }
        }
        checkInTaskList.observe(viewLifecycleOwner) { list ->
            binding.checkInCalendar.bind(list!!)
        }
        // The emitted count is ignored. Any change to today's total re-queries all five days and
        // redraws the graph.
        currentLearnWords.observe(viewLifecycleOwner) {
            updateBarGraph()
        }
        binding.shareApp.setOnClickListener {
            "https://play.google.com/store/apps/details?id=com.dalmetro.dictionary".share(requireContext())
            "/shareapp/click".click()
        }
    }

    private fun updateBarGraph() {
        lifecycleScope.launch {
            val wordsList = arrayListOf<BarItem>()
            val currentTime = System.currentTimeMillis()
            val wordDao = LessonDatabase.Learn.wordDao
            // Despite its name, this counts the day containing currentTime, which is today's bar.
            val yesterdayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(currentTime),
                getEndTimeOf(currentTime)
            )
            // Each step goes back 24 hours from the current instant, and the bar counts the whole
            // day containing that instant. The five bars cover today and the four days before it.
            val yesterday1 = System.currentTimeMillis() - ONE_DAY_IN_MILLIS_SECONDS
            val perYesterdayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(yesterday1),
                getEndTimeOf(yesterday1)
            )
            val yesterday2 = yesterday1 - ONE_DAY_IN_MILLIS_SECONDS
            val perPerYesterdayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(yesterday2),
                getEndTimeOf(yesterday2)
            )
            val yesterday3 = yesterday2 - ONE_DAY_IN_MILLIS_SECONDS
            val perPerPerYesterdayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(yesterday3),
                getEndTimeOf(yesterday3)
            )
            val perPerPerPerYesterday = yesterday3 - ONE_DAY_IN_MILLIS_SECONDS
            val perPerPerPerPerYesterdayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(perPerPerPerYesterday),
                getEndTimeOf(perPerPerPerYesterday)
            )
            // The trailing 1 keeps max at least 1, so the divisions below never divide by zero
            // when all five days are empty. Heights are integer percentages of the busiest day:
            // counts 3 and 6 give 50 and 100, and 1 of 3 truncates to 33.
            val max = maxOf(
                yesterdayWordCount,
                perYesterdayWordCount,
                perPerYesterdayWordCount,
                perPerPerYesterdayWordCount,
                perPerPerPerPerYesterdayWordCount, 1
            )
            // Bars run from the oldest day to today
            wordsList.add(BarItem(perPerPerPerPerYesterdayWordCount.toString(), 100 * perPerPerPerPerYesterdayWordCount / max, perPerPerPerYesterday))
            wordsList.add(BarItem(perPerPerYesterdayWordCount.toString(), 100 * perPerPerYesterdayWordCount / max, yesterday3))
            wordsList.add(BarItem(perPerYesterdayWordCount.toString(), 100 * perPerYesterdayWordCount / max, yesterday2))
            wordsList.add(BarItem(perYesterdayWordCount.toString(), 100 * perYesterdayWordCount / max, yesterday1))
            wordsList.add(BarItem(yesterdayWordCount.toString(), 100 * yesterdayWordCount / max, currentTime))
            binding.wordBar.bind(wordsList)
        }
    }
}
