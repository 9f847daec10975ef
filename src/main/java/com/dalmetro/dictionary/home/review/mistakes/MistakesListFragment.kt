/*
 * Shows each lesson as a row with how many of its words are flagged as mistakes, and opens a
 * mistakes exam for a tapped lesson. Lesson data is loaded from LessonDatabase into the lessons
 * LiveData, whose observer toggles the empty placeholder and hands the list to MistakesAdapter.
 * Rows report taps by writing to clickLesson, a LiveData shared with the adapter, and the fragment
 * observes it to decide whether to launch the exam or show a toast.
 */
package com.dalmetro.dictionary.home.review.mistakes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.LessonWithWord
import com.dalmetro.dictionary.databinding.FragmentMistakesListBinding
import com.dalmetro.dictionary.databinding.ItemMistakeBinding
import com.dalmetro.dictionary.home.review.mistakes.list.MistakesExamActivity
import com.utils.base.viewbinding.BaseFragment
import kotlinx.coroutines.launch

class MistakesListFragment : BaseFragment<FragmentMistakesListBinding>() {
    /**
     * Written only from lifecycleScope coroutines, which run on the main thread, so setting value
     * directly is allowed here.
     */
    private val lessons = MutableLiveData<List<LessonWithWord>>()
    /**
     * The adapter writes the tapped lesson here, and the fragment's observer reacts to it, so rows
     * need no reference to the fragment.
     */
    private val clickLesson = MutableLiveData<LessonWithWord>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MistakesAdapter(requireContext(), clickLesson)
        binding.mistakesList.adapter = adapter
        binding.mistakesList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)


        lifecycleScope.launch {
            lessons.value = LessonDatabase.Learn.lessonDao.getLessonWords()
        }

        lessons.observe(viewLifecycleOwner) {
            // An empty list still reaches updateData below, which clears rows left over from an
            // earlier load.
            if (it.isEmpty()) {
                binding.emptyGroup.visibility = View.VISIBLE
            } else {
                binding.emptyGroup.visibility = View.GONE
            }

            adapter.updateData(it)
        }

        clickLesson.observe(viewLifecycleOwner) {
            // The exam opens only when at least one word in the tapped lesson has mistakes set;
            // otherwise a short toast is shown.
            if (it.words.any { it.mistakes }) {
                MistakesExamActivity.start(requireContext(), 1, it.lesson.lessonId)
            } else {
                Toast.makeText(context, R.string.no_more_words, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reloads on every resume, so returning from the exam screen shows the current mistake counts.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            lessons.value = LessonDatabase.Learn.lessonDao.getLessonWords()
        }
    }

    class MistakesAdapter(
        val context: Context,
        private val clickLesson: MutableLiveData<LessonWithWord>
    ) : RecyclerView.Adapter<MistakesViewHolder>() {
        val data = ArrayList<LessonWithWord>()

        /**
         * With clear left at true, the list is replaced; passing false appends to the current rows
         * instead. Either way, notifyDataSetChanged redraws every row.
         */
        fun updateData(list: List<LessonWithWord>, clear: Boolean = true) {
            if (clear) {
                data.clear()
            }
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MistakesViewHolder {
            val binding = ItemMistakeBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return MistakesViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: MistakesViewHolder, position: Int) {
            holder.bind(data[position])
            // The listener reads data at the bound position when the tap happens, so it sends
            // whatever lesson sits at that index then.
            holder.itemView.setOnClickListener {
                clickLesson.value = data[position]
            }
        }
    }

    class MistakesViewHolder(val binding: ItemMistakeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Lessons take their colours from these five drawables in turn, chosen by the lesson's
         * index.
         */
        private val lessonFrontColorList = arrayListOf(
            R.drawable.lesson_1_front_bg,
            R.drawable.lesson_2_front_bg,
            R.drawable.lesson_3_front_bg,
            R.drawable.lesson_4_front_bg,
            R.drawable.lesson_5_front_bg,
        )

        private val lessonBgColorList = arrayListOf(
            R.drawable.lesson_1_bg,
            R.drawable.lesson_2_bg,
            R.drawable.lesson_3_bg,
            R.drawable.lesson_4_bg,
            R.drawable.lesson_5_bg,
        )

        fun bind(lesson: LessonWithWord) {
            val lessonInfo = lesson.lesson
            binding.title.text = lessonInfo.title
            binding.bg.setBackgroundResource(getBgRes(lessonInfo.index))
            binding.front.setBackgroundResource(getFrontRes(lessonInfo.index))
            val list = lesson.words
            // The badge shows the number of flagged words and stays hidden when that number is
            // zero.
            if (list.any { it.mistakes }) {
                binding.mistakesCount.visibility = View.VISIBLE
                binding.mistakesCount.text = list.filter {
                    it.mistakes
                }.size.toString()
            } else {
                binding.mistakesCount.visibility = View.GONE
            }
        }

        private fun getBgRes(index: Int): Int {
            // The remainder cycles through the list, e.g. index 7 gives 7 % 5 = 2, which is
            // lesson_3_bg.
            return lessonBgColorList[index % lessonBgColorList.size]
        }

        private fun getFrontRes(index: Int): Int {
            // The remainder is taken with the size of the background list; both lists hold five
            // entries, so index 7 also picks the third entry, lesson_3_front_bg.
            return lessonFrontColorList[index % lessonBgColorList.size]
        }
    }
}
