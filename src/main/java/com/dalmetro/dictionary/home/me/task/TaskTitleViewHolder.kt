/*
 * Header row that shows the current user's energy and sets aboutClick to true when either about
 * view is tapped.
 */
package com.dalmetro.dictionary.home.me.task

import com.dalmetro.dictionary.databinding.ItemRewardTitleBinding
import com.dalmetro.dictionary.user.UserManager

class TaskTitleViewHolder(
    val binding: ItemRewardTitleBinding,
    viewModel: TaskViewModel,
    taskActivity: TaskActivity
) : TaskViewHolder(binding.root) {
    init {
        // Observes with the activity as lifecycle owner, so updates continue for as long as the
        // activity lives, not the holder.
        UserManager.currentUser.observe(taskActivity) {
            binding.energyCount.text = "${it.energy}"
        }
        binding.energyAbout.setOnClickListener {
            viewModel.aboutClick.value = true
        }
        binding.energyAboutIcon.setOnClickListener {
            viewModel.aboutClick.value = true
        }
    }
}
