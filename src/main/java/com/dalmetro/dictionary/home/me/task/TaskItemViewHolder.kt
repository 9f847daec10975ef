/*
 * Fills a task row from a TaskItem and sends taps on its button to the view model.
 */
package com.dalmetro.dictionary.home.me.task

import android.view.View

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ItemRewardTaskBinding

class TaskItemViewHolder(
    val binding: ItemRewardTaskBinding,
    val viewModel: TaskViewModel,
    val taskActivity:TaskActivity
) :
    TaskViewHolder(binding.root) {
    override fun bind(item: RewardItem) {
        // Other RewardItem kinds leave the row untouched.
        if (item is TaskItem) {
            // The detail is hidden when it is null or empty, so no blank line shows.
            if (item.detail.isNullOrEmpty()) {
                binding.taskDetail.visibility = View.GONE
            }else{
                binding.taskDetail.visibility = View.VISIBLE
                binding.taskDetail.text = item.detail
            }
           
            // Both branches set the enabled state and the icon, because a recycled holder keeps
            // the previous item's state.
            if (item.enable){
                binding.energyBtn.isEnabled = true
                binding.energyBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.energy_detail_energy_icon,0,0,0)
            }else{
                binding.energyBtn.isEnabled = false
                binding.energyBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reward_task_energ_disable,0,0,0)
            }
            binding.taskIcon.setBackgroundResource(item.icon)
            binding.taskTitle.text = item.title
            // %+d always prints a sign, so 5 becomes +5 and -3 stays -3.
            binding.energyBtn.text = "%+d".format(item.count)
            binding.energyBtn.setOnClickListener {
                // Setting clickTask lets its observers handle the tap.
                viewModel.clickTask.value = item
            }
        }
    }
}
