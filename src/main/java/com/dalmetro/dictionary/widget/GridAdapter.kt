package com.dalmetro.dictionary.widget

import android.content.Context
import android.icu.util.Calendar
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.databinding.ItemMonthDayBinding
import com.dalmetro.dictionary.extension.isSameDay

class GridAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    private val calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
    }
    private val selectedTimeList = arrayListOf<Long>()
    /**
     * This is the weekday of the 1st (Sunday = 1 … Saturday = 7). One cell fewer than it comes
     * before the 1st, so the grid's columns run from Sunday to Saturday.
     */
    private val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

    fun updateSelectedList(list: List<Long>) {
        // The new dates are added to the ones already held. Repeated calls accumulate, including
        // duplicates.
        selectedTimeList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMonthDayBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Example: a 30-day month whose 1st is Wednesday (4) has 33 cells. Positions 0–2 map to
        // day ≤ 0 (blank), position 3 is day 1, and position 32 is day 30.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + dayOfWeek - 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val day = position + 2 - dayOfWeek
        holder.bind(day, isSelected(position))
    }

    private fun isSelected(position: Int): Boolean {
        val day = position + 2 - dayOfWeek
        if (day <= 0) {
            return false
        }
        // This moves the shared calendar within the same month, so getActualMaximum still returns
        // the same day count.
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val dayTime = calendar.timeInMillis
        return selectedTimeList.any { it.isSameDay(dayTime) }
    }
}
