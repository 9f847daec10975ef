/*
 * Shows the current user's profile screen: name, level and energy with an inline icon, learn time,
 * total learned words, check-in count, this month's check-in calendar and a five-day bar chart of
 * learned words. The database LiveData are created as fields when the fragment is built and are
 * observed in onViewCreated against viewLifecycleOwner, so the UI updates stop when the view is
 * destroyed. Each emission of today's learned-word count triggers updateBarGraph, which queries
 * the database in a coroutine and rebinds the chart. The buttons open settings or tasks, or share
 * a store link, and log click events.
 */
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
 * 86,400,000 ms, which fits in an Int. Subtracting it from a timestamp steps back 24 hours to fall
 * on the previous day.
 */
private const val ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000

class MeTabFragment : BaseFragment<FragmentMeTabBinding>() {
    val words = LessonDatabase.Learn.wordDao.observeLearnWordsCount()
    val checkInCount = LessonDatabase.Learn.taskDao.observeCheckInCount()
    /**
     * The month bounds are computed once, when the field is initialised, so the calendar covers
     * the month in which the fragment was created.
     */
    val checkInTaskList = LessonDatabase.Learn.taskDao.observeCheckInDateInCurrentMonth(
        getStartTimeOfMonth(),
        getEndTimeOfMonth()
    )
    /**
     * Today's window is also fixed at construction. Its value is only used to trigger a chart
     * refresh.
     */
    val currentLearnWords = LessonDatabase.Learn.wordDao.observeLearnWordsCount(
        getStartTimeOfToday(),
        getEndTimeOfToday()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentUser = UserManager.currentUser
        currentUser.observe(viewLifecycleOwner) { user ->
            user?.let {
                binding.userName.text = it.name
                // The "[icon]" marker reserves the characters that the ImageSpan will draw over.
                // For level 3 and energy 20, the text is "Level:3\nEnergy:[icon]20", and the span
                // covers the six marker characters.
                val meHeaderInfoStr = "Level:${it.level}\nEnergy:[icon]${it.energy}"
                val spannable = SpannableString(meHeaderInfoStr)
                // ALIGN_BOTTOM lines the drawable up with the bottom of the text line rather than
                // the baseline.
                val iconSpan = ImageSpan(requireContext(), R.drawable.me_header_energy, ImageSpan.ALIGN_BOTTOM)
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
                // A null count leaves the previous text in place.
                binding.dayCount.text = "${it}day"
            }
        }
        checkInTaskList.observe(viewLifecycleOwner) { list ->
            binding.checkInCalendar.bind(list!!)
        }
        currentLearnWords.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and all five daily counts are re-queried on each
            // emission.
            updateBarGraph()
        }
        binding.shareApp.setOnClickListener {
            "https://play.google.com/store/apps/details?id=com.dalmetro.dictionary".share(requireContext())
            "/shareapp/click".click()
        }
    }

    private fun updateBarGraph() {
        // The DAO count calls are made inside this coroutine, and binding happens after all five
        // have returned.
        lifecycleScope.launch {
            val wordsList = arrayListOf<BarItem>()
            val currentTime = System.currentTimeMillis()
            val wordDao = LessonDatabase.Learn.wordDao
            val todayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(currentTime),
                getEndTimeOf(currentTime)
            )
            val yesterday = System.currentTimeMillis() - ONE_DAY_IN_MILLIS
            val yesterdayWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(yesterday),
                getEndTimeOf(yesterday)
            )
            val twoDaysAgo = yesterday - ONE_DAY_IN_MILLIS
            val twoDaysAgoWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(twoDaysAgo),
                getEndTimeOf(twoDaysAgo)
            )
            val threeDaysAgo = twoDaysAgo - ONE_DAY_IN_MILLIS
            val threeDaysAgoWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(threeDaysAgo),
                getEndTimeOf(threeDaysAgo)
            )
            val fourDaysAgo = threeDaysAgo - ONE_DAY_IN_MILLIS
            val fourDaysAgoWordCount = wordDao.getLearnWordsCount(
                getStartTimeOf(fourDaysAgo),
                getEndTimeOf(fourDaysAgo)
            )
            // The trailing 1 keeps max at least 1, so the divisions below never divide by zero
            // when every count is 0. For counts 2, 5, 0, 10 and 4, max is 10 and the heights are
            // 20, 50, 0, 100 and 40.
            val max = maxOf(
                todayWordCount,
                yesterdayWordCount,
                twoDaysAgoWordCount,
                threeDaysAgoWordCount,
                fourDaysAgoWordCount, 1
            )
            // Bars run from the oldest day to today
            wordsList.add(BarItem(fourDaysAgoWordCount.toString(), 100 * fourDaysAgoWordCount / max, fourDaysAgo))
            // The heights use integer division, which truncates. For example, 3 words out of a max
            // of 7 gives 42.
            wordsList.add(BarItem(threeDaysAgoWordCount.toString(), 100 * threeDaysAgoWordCount / max, threeDaysAgo))
            wordsList.add(BarItem(twoDaysAgoWordCount.toString(), 100 * twoDaysAgoWordCount / max, twoDaysAgo))
            wordsList.add(BarItem(yesterdayWordCount.toString(), 100 * yesterdayWordCount / max, yesterday))
            wordsList.add(BarItem(todayWordCount.toString(), 100 * todayWordCount / max, currentTime))
            // The chart is rebound with the complete five-item list each time.
            binding.wordBar.bind(wordsList)
        }
    }
}
