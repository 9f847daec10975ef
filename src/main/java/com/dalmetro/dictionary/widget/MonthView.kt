/*
 * Shows the current month as a seven-column grid of days under an upper-cased English month and
 * year header. GridAdapter supplies the cells, and bind passes timestamps to it so matching days
 * are drawn as selected.
 */
package com.dalmetro.dictionary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MonthView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) : LinearLayout(context,attrs) {
    private val adapter: GridAdapter

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.view_month_view, this)
        val grid = view.findViewById<RecyclerView>(R.id.month_grid)
        // Seven columns match the adapter's Sunday-to-Saturday layout, so the leading blank cells
        // put the 1st under its weekday.
        grid.layoutManager = GridLayoutManager(context, 7)
        adapter = GridAdapter(context)
        grid.adapter=adapter
        // Locale.ENGLISH keeps the month abbreviation in English whatever the device locale.
        val sdf = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
        val dateView = findViewById<TextView>(R.id.date)
        dateView.text = sdf.format(Date()).uppercase()
    }

    fun bind(dates: List<Long>) {
        adapter.updateSelectedList(dates)
    }
}
