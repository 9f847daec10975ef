/*
 * Runs a multiple-choice exam screen, picking the midterm or final question list from
 * LessonViewModel by the fragment argument and closing the host activity when that list is empty.
 * Otherwise it resets the shared summary counters, starts the exam, and rebuilds a two-column
 * choice grid for every new current word. LessonViewModel.choice holds the one answer picked for
 * the current question: each grid row observes it to draw correct or wrong marks, while this
 * fragment counts correct answers, flags mistakes and shows the study and next buttons.
 * finishExamEvent then sends the host activity to the lesson or summary screen.
 */
package com.dalmetro.dictionary.lesson

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.bean.Choice
import com.dalmetro.dictionary.databinding.FragmentExamBinding
import com.dalmetro.dictionary.databinding.ItemLessonChoiceBinding
import com.dalmetro.dictionary.extension.replaceFragment
import com.dalmetro.dictionary.lesson.viewmodel.EXAM_TYPE_KEY
import com.dalmetro.dictionary.lesson.viewmodel.LessonViewModel
import com.dalmetro.dictionary.lesson.viewmodel.MIDTERM_EXAM
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel
import com.utils.base.viewbinding.BaseFragment

class ExamFragment : BaseFragment<FragmentExamBinding>() {
    private val viewModel: LessonViewModel by activityViewModels()
    private val summaryViewModel:SummaryViewModel by activityViewModels()
    private lateinit var adapter:ChoicesAdapter
    /**
     * One detail fragment instance is reused for every question; the study button adds it and each
     * new word removes it again.
     */
    private val detailFragment = ExamWordDetailFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exam type other than the midterm selects the final exam; a missing argument selects
        // the midterm.
        val examType = arguments?.getString(EXAM_TYPE_KEY)?:MIDTERM_EXAM

        val test = if(examType == MIDTERM_EXAM) {
            viewModel.getMidtermExam()
        } else {
            viewModel.getFinalExam()
        }

        // Returning here skips every observer and listener below, so an empty exam never touches
        // the summary or the views.
        if(test.isEmpty()) {
            activity?.finish()
            return
        } else {
            // Counters are reset before initExam so correctTest counts only answers from this
            // exam, for example 7 of 10.
            summaryViewModel.summary.totalTest = test.size
            summaryViewModel.summary.correctTest = 0
            viewModel.initExam(test)
        }

        // distinctUntilChanged keeps a re-sent identical word from rebuilding the grid and wiping
        // an answer already given.
        viewModel.currentExamWord.distinctUntilChanged().observe(viewLifecycleOwner) { word ->
            hideDetailFragment()
            binding.title.text = word.example!!.topic
            // Clearing the choice reopens the click guard in ChoicesAdapter for the new question;
            // the choice observer below ignores null, so nothing is counted.
            viewModel.choice.value = null
            binding.study.visibility = View.GONE
            binding.next.visibility = View.GONE

            // A fresh adapter is built per question, and its rows register their own observers on
            // viewModel.choice.
            adapter = ChoicesAdapter(requireContext(), word.example!!.options, viewModel, this)
            binding.choices.adapter = adapter
            binding.choices.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        }
        viewModel.choice.observe(viewLifecycleOwner) {
            if(it != null) {
                // Rebinding rows registers new row observers, which LiveData hands the current
                // choice so every row applies its mark.
                adapter.notifyDataSetChanged()

                binding.study.visibility = View.VISIBLE
                binding.next.visibility = View.VISIBLE

                // Because only the first click per question sets the choice, each question adds at
                // most one correct answer or one mistake.
                if(it.answer) {
                    summaryViewModel.summary.correctTest ++
                } else {
                    viewModel.currentExamWord.value?.let { word ->
                        word.mistakes = true
                        viewModel.mistakesWord(word)
                    }
                }
            }
        }
        binding.study.setOnClickListener {
            replaceFragment(R.id.detail_container, detailFragment)
        }
        binding.next.setOnClickListener {
            viewModel.nextTest()
        }
        viewModel.finishExamEvent.observe(viewLifecycleOwner) {
            if(it != null) {
                // The host activity is cast to ShardActivity, so this fragment only works inside
                // that activity; a midterm resumes learning while a final goes to the summary.
                summaryViewModel.summary.totalTime = (activity as ShardActivity).learnTime
                if(examType == MIDTERM_EXAM) {
                    viewModel.continueLearn()
                    (activity as ShardActivity).switchLessonFragment()
                } else {
                    (activity as ShardActivity).switchSummaryFragment()
                }
            }
        }
    }
    fun hideDetailFragment() {
        // The removal is committed immediately, so the old detail panel is gone before the next
        // question's views are updated.
        childFragmentManager.beginTransaction().remove(detailFragment).commitNowAllowingStateLoss()
    }

    /**
     * Shows one question's options; every bound row observes viewModel.choice for as long as the
     * fragment's view lives.
     */
    class ChoicesAdapter(
        val context: Context,
        val choices: List<Choice>,
        val viewModel:LessonViewModel,
        val fragment: Fragment
    ) : RecyclerView.Adapter<ChoiceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            // Inflating without the parent means the row root's layout parameters from XML are not
            // applied.
            return ChoiceViewHolder(
                ItemLessonChoiceBinding.inflate(LayoutInflater.from(context))
            )
        }

        override fun getItemCount(): Int = choices.size

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            val choice = choices[position]
            holder.bind(choice.title)
            holder.itemView.setOnClickListener {
                // Only the first pick per question is accepted; later taps are ignored until a new
                // word resets the choice to null.
                if(viewModel.choice.value == null)
                    viewModel.choice.value = choice
            }
            // Once a choice is made, mark the picked item and always reveal the correct one; the
            // observer lasts until the row is recycled.
            holder.choiceObserver = Observer<Choice> {
                if(it != null) {
                    if(it == choice) {
                        if(choice.answer) {
                            holder.binding.choice.isSelected = true
                            holder.binding.status.visibility = View.VISIBLE
                            holder.binding.status.setImageResource(R.drawable.choice_correct)
                        } else {
                            // A wrong pick is disabled instead of selected, which separates it
                            // from the revealed correct row.
                            holder.binding.choice.isEnabled = false
                            holder.binding.status.visibility = View.VISIBLE
                            holder.binding.status.setImageResource(R.drawable.choice_wrong)
                        }
                    } else {
                        if(choice.answer) {
                            holder.binding.choice.isSelected = true
                            holder.binding.status.visibility = View.VISIBLE
                            holder.binding.status.setImageResource(R.drawable.choice_correct)
                        } else {
                            // Wrong options that were not picked hide any status icon.
                            holder.binding.status.visibility = View.GONE
                        }
                    }
                }
            }.also { viewModel.choice.observe(fragment.viewLifecycleOwner, it) }
        }

        override fun onViewRecycled(holder: ChoiceViewHolder) {
            // Unregistering here stops a recycled holder from repainting its row from an observer
            // made for an earlier binding.
            holder.choiceObserver?.let { viewModel.choice.removeObserver(it) }
        }

    }

    class ChoiceViewHolder(val binding: ItemLessonChoiceBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept so onViewRecycled can remove exactly the observer that onBindViewHolder registered.
         */
        var choiceObserver: Observer<Choice>? = null
        fun bind(title:String) {
            binding.choice.text = title
        }
    }
}
