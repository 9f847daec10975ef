/*
 * Data for one reward-history row, which the list identifies by type 4.
 */
package com.dalmetro.dictionary.home.me.task

class HistoryItem(
    val timestamp: Long,
    val title: String,
    val count: Int,
) : RewardItem() {
    override val type: Int
        get() = 4
}
