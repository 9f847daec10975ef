/*
 * Binds one calendar cell: a day of zero or less renders as a blank cell with a transparent
 * background, while a real day shows its number with the selected or normal background and the
 * matching selected state.
 */
package com.dalmetro.dictionary.widget

import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ItemMonthDayBinding

class ViewHolder(private val binding: ItemMonthDayBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(day: Int, selected: Boolean) {
        if (day <= 0) {
            binding.day.text = ""
            binding.day.setBackgroundResource(R.color.transparent)
        } else {
            binding.day.setBackgroundResource(if (selected) R.drawable.calendar_item_bg else R.drawable.calendar_item_normal_bg)
            binding.day.text = day.toString()
            binding.day.isSelected = selected
        }
    }
}
