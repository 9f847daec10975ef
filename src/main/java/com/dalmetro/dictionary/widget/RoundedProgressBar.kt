/*
 * Seek bar that draws itself as two pill shapes: a full-width background and a progress fill whose
 * width is progress divided by max times the view width. Each constructor runs init to create the
 * Paint and RectF that onDraw reuses for both shapes.
 */
package com.dalmetro.dictionary.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.dalmetro.dictionary.R

class RoundedProgressBar : AppCompatSeekBar {
    private var rect: RectF? = null
    private var paint: Paint? = null
    private fun init() {
        paint = Paint()
        paint!!.run { isAntiAlias = true }
        rect = RectF()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // super.onDraw is never called, so only these two rounded rectangles are drawn, with no
        // thumb or default track.
        val width = width
        val height = height
        // Example: progress 30 of max 100 on a 200 px wide view gives 0.3 and a 60 px fill.
        val percent=progress.toFloat()/max
        val progress = percent * width
        paint!!.color = resources.getColor(R.color.progress_bg_color)
        // A corner radius of height/2 below turns both ends of each rectangle into semicircles.
        rect!![0f, 0f, width.toFloat()] = height.toFloat()
        //绘制背景色
        canvas.drawRoundRect(rect!!, (height / 2).toFloat(), (height / 2).toFloat(), paint!!)

        // 绘制进度
        rect!![0f, 0f, progress] = height.toFloat()
        paint!!.color = resources.getColor(R.color.progress_color)
        canvas.drawRoundRect(rect!!, (height / 2).toFloat(), (height / 2).toFloat(), paint!!)
    }
}
