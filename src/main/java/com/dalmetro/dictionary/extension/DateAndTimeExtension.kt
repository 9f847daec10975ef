/*
 * Date and time helpers built on SimpleDateFormat and Calendar, using the default locale and time
 * zone. They compare days, compute day and month bounds in epoch millis, and build clock and
 * duration strings. Day bounds come from formatting a timestamp to its date alone and parsing it
 * back, which drops the time of day and leaves local midnight.
 */
package com.dalmetro.dictionary.extension

import android.icu.util.Calendar
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Long.isToday(): Boolean {
    val sdf = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
    // Days are compared as formatted date strings, so any two instants in the same local day match
    // whatever their hours are.
    return sdf.format(this) == sdf.format(Date())
}

fun Long.isSameDay(another: Long): Boolean {
    val sdf = SimpleDateFormat("yyyy_MM_dd", Locale.getDefault())
    return sdf.format(this) == sdf.format(Date(another))
}

fun formatHourAndMinute(hour: Int, minute: Int): String {
    return String.format("%02d:%02d", hour, minute)
}

// Formats a duration in seconds as HH:mm:ss, or mm:ss when under an hour.
val Long.formatLearnTime: String
    get() {
        val hours = this / 3600
        val minutes = this % 3600 / 60
        val seconds = this % 60

        // For example, 3725 s splits into 1 h, 2 min and 5 s, giving "01:02:05". 125 s gives
        // "02:05".
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds)
        else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

fun convertHourAndMinuteToDate(hour: Int, minute: Int): Date? {
    try {
        val time = formatHourAndMinute(hour, minute)
        val day = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(Date())

        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        // Today's date is joined with the "HH:mm" text and parsed. Any failure returns null
        // instead of throwing.
        return dateFormat.parse("$day $time")
    } catch (e: Exception) {
        return null
    }
}

fun formatTime(timeMillis: Long): String {
    return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeMillis)
}

fun formatDate(timeMillis: Long): String {
    return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(timeMillis)
}

fun getStartTimeOf(timestamp: Long): Long {
    return try {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The time of day is lost in the format-then-parse round trip, so the result is the start
        // of that local day.
        val dayStart = sdf.parse(sdf.format(date))
        // The result is 0 if parsing returns null or throws.
        dayStart?.time ?: 0
    } catch (exc: Exception) {
        0
    }
}

fun getEndTimeOf(timestamp: Long): Long {
    return try {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The end is the day start plus 86,400,000 ms minus 1, which is the last millisecond of a
        // 24-hour day.
        val dayStart = sdf.parse(sdf.format(date))
        (dayStart?.time ?: 0) + TimeUnit.DAYS.toMillis(1) - 1
    } catch (exc: Exception) {
        0
    }
}

fun getStartTimeOfToday(): Long {
    return try {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayStart = sdf.parse(sdf.format(date))
        dayStart?.time ?: 0
    } catch (exc: Exception) {
        0
    }.apply {
        Log.d("YPHHHHH", "getStartTimeOfToday: $this")
    }
}

fun getEndTimeOfToday(): Long {
    return try {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dayStart = sdf.parse(sdf.format(date))
        (dayStart?.time ?: 0) + TimeUnit.DAYS.toMillis(1) - 1
    } catch (exc: Exception) {
        0
    }.apply {
        Log.d("YPHHHHH", "getEndTimeOfToday: $this")
    }
}

fun Long.secondToMinute(): Long {
   // Integer division truncates, so 119 s gives 1 minute.
   return this / 60
}

fun getStartTimeOfMonth(): Long {
    val calendar = Calendar.getInstance()
    // The day is set to the 1st and the time fields are zeroed, giving midnight at the start of
    // the current month.
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

fun getEndTimeOfMonth(): Long {
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    // The day is set to the real length of the current month, for example 28 or 29 in February,
    // after the time fields are set to 23:59:59.999.
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    return calendar.timeInMillis
}

val Long.getMeFormatDate: String
    get() {
        // "M.d" has no zero padding, so March 5 formats as "3.5".
        return SimpleDateFormat("M.d", Locale.getDefault()).format(this)
    }

fun Long.minuteToSecond(): Long {
    return this * 60
}
