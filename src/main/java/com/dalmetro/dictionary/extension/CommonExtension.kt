/*
 * Holds click throttling, compact number text and bullet-list text for display. The click throttle
 * keeps one timestamp that every view using it shares.
 */
package com.dalmetro.dictionary.extension

import android.view.View
import java.text.DecimalFormat
import kotlin.math.floor

/**
 * This is one timestamp for all views, so a click on one view can suppress a click on another view
 * within 300 ms.
 */
private var lastClickTime = 0L

// Ignores a click that follows the previous one within 300 ms.
fun View.avoidFastClickListener(listener: View.OnClickListener) {
    setOnClickListener {
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime > 300) {
            listener.onClick(this)
        }
        // The timestamp is updated even for ignored clicks, so tapping steadily faster than 300 ms
        // keeps every tap ignored.
        lastClickTime = curClickTime
    }
}

fun formatNumber(number: Long): String {
    val df = DecimalFormat("0.#")

    return when {
        number >= 10_000_000 -> "${number / 1_000_000}M"
        // The quotient is floored, so the result is always a whole number. For example, 1,500,000
        // gives floor(1.5) = 1 and the text "1M".
        number >= 1_000_000 -> "${df.format(floor(number / 1_000_000.0f)).replace(".0", "")}M"
        number >= 10_000 -> "${number / 1_000}K"
        number >= 1_000 -> "${df.format(floor(number / 1_000.0f)).replace(".0", "")}K"
        else -> number.toString()
    }
}

fun getExample(list: List<String>): String {
    val builder = StringBuilder()
    list.forEach {
        // Each item gets a "·" prefix and a trailing newline. An empty list gives an empty string.
        builder.append("·").append(it).append("\n")
    }
    return builder.toString()
}
