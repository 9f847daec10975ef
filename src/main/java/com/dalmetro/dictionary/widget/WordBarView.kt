/*
 * Inflates a layout holding five BarView children into this ConstraintLayout, keeps references to
 * them, and hands each bar one BarItem, in order, from a list of exactly five.
 */
package com.dalmetro.dictionary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalmetro.dictionary.R

class WordBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    val bar1: BarView
    val bar2: BarView
    val bar3: BarView
    val bar4: BarView
    val bar5: BarView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_words_bar,this)
        bar1 = findViewById(R.id.bar1)
        bar2 = findViewById(R.id.bar2)
        bar3 = findViewById(R.id.bar3)
        bar4 = findViewById(R.id.bar4)
        bar5 = findViewById(R.id.bar5)
    }

    fun bind(bars: List<BarItem>) {
        // A list of any other size is ignored, so no bar is rebound; a four-item list changes
        // nothing on screen.
        if (bars.size != 5) return
        bar1.bind(bars[0])
        bar2.bind(bars[1])
        bar3.bind(bars[2])
        bar4.bind(bars[3])
        bar5.bind(bars[4])
    }

}
