package com.dalmetro.dictionary.data.bean

data class Task(val id: String, val type: Int, val timestamp: Long, val energy: Int) {
    val title: String
        get() = when (type) {
            1 -> "Daily check-in"
            2 -> "Share app"
            3 -> "Watch Ad"
            4 -> "Turn on the notification"
            else -> "Word study"
        }
}
