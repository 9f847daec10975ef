/*
 * Runs a multiple-choice review of mistaken words, driven by the activity-scoped
 * MistakesViewModel. Each new current exam word rebuilds a two-column grid of its options and
 * clears the choice LiveData. The first tapped option is written to that choice. Both the fragment
 * and every bound row observe the choice: rows mark the right and wrong options, while the
 * fragment reveals the study and next buttons, updates the summary score and saves the word's
 * mistakes flag.
 */
package com.dalmetro.dictionary.home.review.mistakes.list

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
import com.dalmetro.dictionary.lesson.viewmodel.SummaryViewModel
import com.utils.base.viewbinding.BaseFragment

class MistakesExamFragment : BaseFragment<FragmentExamBinding>() {
    private val viewModel: MistakesViewModel by activityViewModels()
    private val summaryViewModel: SummaryViewModel by activityViewModels()
    private lateinit var adapter: ChoicesAdapter
    /**
     * A single detail instance is reused: it is shown by the study button and removed whenever a
     * new word arrives.
     */
    private val detailFragment: MistakesExamWordDetailFragment = MistakesExamWordDetailFragment()

    class ChoiceViewHolder(val binding: ItemLessonChoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Kept so onViewRecycled can detach exactly the observer that this row's last bind
        // registered.
        var choiceObserver: Observer<Choice>? = null

        fun bind(title: String) {
            binding.choice.text = title
        }
    }

    class ChoicesAdapter(
        val context: Context,
        val choices: List<Choice>,
        val viewModel: MistakesViewModel,
        val fragment: Fragment
    ) :
        RecyclerView.Adapter<ChoiceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val binding = ItemLessonChoiceBinding.inflate(LayoutInflater.from(context))
            return ChoiceViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return choices.size
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            val choice = choices[position]
            holder.bind(choice.title)
            holder.itemView.setOnClickListener {
                // Only the first tap per word counts; later taps are ignored until a new word
                // resets choice to null.
                if (viewModel.choice.value == null) {
                    viewModel.choice.value = choice
                }
            }
            // Each bind adds an observer that lasts until the row is recycled.
            holder.choiceObserver = Observer<Choice> { picked ->
                if (picked != null) {
                    // Example: if the user picks a wrong option, that row is disabled with the
                    // wrong icon, and the row whose answer is true is still selected with the
                    // correct icon. Any other wrong rows hide their status.
                    if (picked == choice) {
                        if (choice.answer) {
                            holder.binding.choice.isSelected = true
                            holder.binding.status.visibility = View.VISIBLE
                            holder.binding.status.setImageResource(R.drawable.choice_correct)
                        } else {
                            holder.binding.choice.isEnabled = false
                            holder.binding.status.visibility = View.VISIBLE
                            holder.binding.status.setImageResource(R.drawable.choice_wrong)
                        }
                    } else {
                        if (choice.answer) {
                            holder.binding.choice.isSelected = true
                            holder.binding.status.visibility = View.VISIBLE
                            holder.binding.status.setImageResource(R.drawable.choice_correct)
                        } else {
                            holder.binding.status.visibility = View.GONE
                        }
                    }
                }
            }.also { viewModel.choice.observe(fragment.viewLifecycleOwner, it) }
        }

        override fun onViewRecycled(holder: ChoiceViewHolder) {
            // Without this, a recycled row would keep reacting to choice with the styling of its
            // old option.
            holder.choiceObserver?.let { viewModel.choice.removeObserver(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.examWordList.observe(viewLifecycleOwner) {
            if (it != null) {
                // The score resets each time the word list arrives, so the total is the list size
                // and the correct count starts at zero.
                summaryViewModel.summary.totalTest = it.size
                summaryViewModel.summary.correctTest = 0
            }
        }
        // distinctUntilChanged stops a repeated emission of the same word from rebuilding the grid
        // and wiping an answer already given.
        viewModel.currentExamWord.distinctUntilChanged().observe(viewLifecycleOwner) {
            hideDetailFragment()
            binding.title.setText(it.example!!.topic)
            // Clearing choice here reopens input. The fragment's own choice observer skips null,
            // so it does not touch the adapter before a new one is created below.
            viewModel.choice.value = null
            binding.study.visibility = View.GONE
            binding.next.visibility = View.GONE
            adapter = ChoicesAdapter(requireContext(), it.example!!.options, viewModel, this)
            binding.choices.adapter = adapter
            binding.choices.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL,false)
        }

        viewModel.choice.observe(viewLifecycleOwner) {
            if (it != null) {
                // The adapter is lateinit, so this relies on a word having been shown first.
                // Rebinding also re-registers every row's observer, which then styles that row
                // from the current choice.
                adapter.notifyDataSetChanged()
                binding.study.visibility = View.VISIBLE
                binding.next.visibility = View.VISIBLE
                if (it.answer) {
                    // Since choice is set at most once per word, correctTest rises at most once
                    // per word.
                    ++summaryViewModel.summary.correctTest
                    // A right answer clears the word's mistakes flag and a wrong one sets it;
                    // either way the word is saved through the view model.
                    viewModel.currentExamWord.value?.let { word ->
                        word.mistakes = false
                        viewModel.saveWord(word)
                    }
                } else {
                    viewModel.currentExamWord.value?.let { word ->
                        word.mistakes = true
                        viewModel.saveWord(word)
                    }
                }
            }
        }
        binding.study.setOnClickListener     {
            this.replaceFragment(R.id.detail_container, detailFragment)
        }

        binding.next.setOnClickListener {
            // Advancing emits a new current word, which triggers the reset and rebuild above.
            viewModel.nextTest()

        }

    }

    fun hideDetailFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // The removal is committed synchronously, so the previous word's detail is gone before the
        // new word's views are filled in.
        transaction.remove(detailFragment).commitNowAllowingStateLoss()
    }

}
