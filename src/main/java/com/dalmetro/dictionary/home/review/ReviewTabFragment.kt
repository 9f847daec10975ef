/*
 * Shows the review tab and sends its buttons to review screens. The mistakes button always opens
 * the mistakes list, while the random and speed buttons first read the word count held by `words`
 * and either start their screen or show a no-more-words toast. Starting a screen also logs a click
 * event, and showing the view logs a show event. The empty observer keeps the count being
 * delivered for the whole view lifecycle, so the click handlers can read `value` directly.
 */
package com.dalmetro.dictionary.home.review

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.databinding.FragmentReviewTabBinding
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.home.review.mistakes.MistakesActivity
import com.dalmetro.dictionary.home.review.mistakes.list.MistakesExamActivity
import com.dalmetro.dictionary.home.review.speed.SpeedReviewActivity
import com.utils.base.viewbinding.BaseFragment
import kotlinx.coroutines.launch

class ReviewTabFragment : BaseFragment<FragmentReviewTabBinding>() {

    /**
     * Created once per fragment instance, so it can outlive the view. Its `value` stays null until
     * the source delivers a first count.
     */
    val words: LiveData<Int> = LessonDatabase.Learn.wordDao.observeLearnWordsCount()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mistakes.setOnClickListener {
            startActivity(Intent(activity, MistakesActivity::class.java))
        }
        "/review/show".show()
        // Observed only so the count stays loaded for the click handlers below
        words.observe(viewLifecycleOwner) {
        }
        binding.random.setOnClickListener {
            lifecycleScope.launch {
                // Null, meaning not yet loaded, counts as 0, so a click before the first count
                // arrives shows the toast. For example, a count of 5 starts the exam, while null
                // or 0 only shows the toast.
                if ((words.value?:0) > 0) {
                    MistakesExamActivity.start(requireContext(), 2, "")
                    "/review/mistakeclick".click()
                } else {
                    Toast.makeText(context, R.string.no_more_words, Toast.LENGTH_SHORT).show()
                }
            }
        }
        binding.speed.setOnClickListener {
            lifecycleScope.launch {
                // Uses the same count check as the random button, so both buttons share one word
                // count and act alike when it is empty.
                if ((words.value?:0) > 0) {
                    SpeedReviewActivity.start(requireContext())
                    "/review/speedreviewclick".click()
                } else {
                    Toast.makeText(context, R.string.no_more_words, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
