/*
 * Compound view for one bar of a chart: it inflates its layout into itself, keeps the progress,
 * title and date views, and bind fills the title and formatted date and sets the progress view's
 * height in proportion to the clamped progress.
 */
package com.dalmetro.dictionary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.extension.dp
import com.dalmetro.dictionary.extension.getMeFormatDate
import kotlin.random.Random

class BarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val progressView: View
    private val backgroundView: View
    private val title: TextView
    private val dateView: TextView
    /**
     * Holds the 0–100 value last bound, readable by callers.
     */
    var currentProgress = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_words_item_bar, this)
        progressView = findViewById(R.id.progress)
        backgroundView = findViewById(R.id.background)
        // This random value only lasts until bind overwrites it.
        currentProgress = Random.nextInt(0, 100)
        title = findViewById(R.id.title)
        dateView = findViewById(R.id.date)
    }

    fun bind(bar: BarItem) {
        // Clamping keeps the fill between zero and the full 95.dp height; for example 130 becomes
        // 100 and -5 becomes 0.
        currentProgress = if (bar.progress < 0) 0 else if (bar.progress > 100) 100 else bar.progress
        val layoutParams = progressView.layoutParams as MarginLayoutParams
        // The full bar is 95.dp. For example, progress 40 gives 40% of that height, truncated
        // to an int.
        layoutParams.height = (95.dp * currentProgress / 100.0f).toInt()
        progressView.layoutParams = layoutParams
        title.text = bar.title
        dateView.text = bar.date.getMeFormatDate
    }
}
