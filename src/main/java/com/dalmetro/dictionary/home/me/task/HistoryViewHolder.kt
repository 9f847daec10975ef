/*
 * Fills one reward-history row from a HistoryItem: the timestamp formatted by getMeFormatDate, the
 * title, and the signed count.
 */
package com.dalmetro.dictionary.home.me.task

import com.dalmetro.dictionary.databinding.ItemRewardHistoryBinding
import com.dalmetro.dictionary.extension.getMeFormatDate

class HistoryViewHolder(
    val binding: ItemRewardHistoryBinding,
    viewModel: TaskViewModel,
    taskActivity: TaskActivity
) : TaskViewHolder(binding.root) {

    override fun bind(item: RewardItem) {
        super.bind(item)
        // Items of any other RewardItem subtype keep only what super.bind set.
        if (item is HistoryItem) {
            binding.date.text = item.timestamp.getMeFormatDate
            binding.content.text = item.title
            // always show the sign, e.g. "+2"
            binding.count.text = String.format("%+d", item.count)
        }
    }

}
