/*
 * Holds a reward task entry and turns its numeric type into a title for display.
 */
package com.dalmetro.dictionary.data.bean

import com.dalmetro.dictionary.home.review.RewardConstants

data class Task(val id: String, val type: Int, val timestamp: Long, val energy: Int) {
    /**
     * Recomputed on every read; any type that matches none of the four RewardConstants codes reads
     * as "Word study".
     */
    val title: String
        get() = when (type) {
            RewardConstants.CHECK_IN_TYPE -> "Daily check-in"
            RewardConstants.SHARE_APP_TYPE -> "Share app"
            RewardConstants.WATCH_AD_TYPE -> "Watch Ad"
            RewardConstants.TURN_NOTIFICATION_TYPE -> "Turn on the notification"
            else -> "Word study"
        }
}
