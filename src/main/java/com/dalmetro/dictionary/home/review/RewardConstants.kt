/*
 * Pairs each reward type code with the energy it is worth by matching names, for example a
 * check-in is worth 4 energy.
 */
package com.dalmetro.dictionary.home.review

object RewardConstants {
    // 奖励类型常量
    const val CHECK_IN_TYPE = 1
    const val SHARE_APP_TYPE = 2
    const val WATCH_AD_TYPE = 3
    const val TURN_NOTIFICATION_TYPE = 4

    const val CHECK_IN_ENERGY = 4
    const val SHARE_APP_ENERGY = 2
    const val WATCH_AD_ENERGY = 2
    const val NOTIFICATION_ENERGY = 2
}
