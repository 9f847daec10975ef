package com.dalmetro.dictionary.home.me.task

import com.dalmetro.dictionary.databinding.ItemRewardHistoryTitleBinding

/**
 * Header above the reward history (view type 3); its text is fixed in the layout.
 */
class HistoryTitleViewHolder(val binding: ItemRewardHistoryTitleBinding) : TaskViewHolder(binding.root)
