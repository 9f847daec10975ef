/*
 * Feeds a RecyclerView with a mixed list of RewardItem rows and picks one of four holder kinds
 * from each item's type code. update either replaces the list or appends to it, and then sends the
 * matching change notice. The view model and activity are passed on to the holders so they can
 * report taps and observe data.
 */
package com.dalmetro.dictionary.home.me.task

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalmetro.dictionary.databinding.ItemRewardHistoryBinding
import com.dalmetro.dictionary.databinding.ItemRewardHistoryTitleBinding
import com.dalmetro.dictionary.databinding.ItemRewardTaskBinding
import com.dalmetro.dictionary.databinding.ItemRewardTitleBinding

class TaskAdapter(val viewModel: TaskViewModel, val taskActivity: TaskActivity) :
    RecyclerView.Adapter<TaskViewHolder>() {
    private val data = arrayListOf<RewardItem>()
    /**
     * With clear false, size is read before addAll so the insert notice starts at the old end: 5
     * rows plus 3 new gives notifyItemRangeInserted(5, 3).
     */
    fun update(list: List<RewardItem>, clear: Boolean = true) {
        if (clear) data.clear()
        val size = data.size
        data.addAll(list)
        if (!clear){
            notifyItemRangeInserted(size, list.size)
        }else{
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val from = LayoutInflater.from(parent.context)
        // The codes come from RewardItem.type.
        return when (viewType) {
            1 -> TaskTitleViewHolder(
                ItemRewardTitleBinding.inflate(from, parent, false), viewModel, taskActivity
            )

            2 -> TaskItemViewHolder(
                ItemRewardTaskBinding.inflate(
                    from, parent, false
                ), viewModel, taskActivity
            )

            3 -> HistoryTitleViewHolder(
                ItemRewardHistoryTitleBinding.inflate(
                    from, parent, false
                )
            )

            else -> HistoryViewHolder(
                ItemRewardHistoryBinding.inflate(from, parent, false), viewModel, taskActivity
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type

    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(data[position])
    }
}
