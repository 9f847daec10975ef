/*
 * Header row with no fields, which the list identifies by type 3.
 */
package com.dalmetro.dictionary.home.me.task

class HistoryTitleItem : RewardItem() {
    override val type: Int
        get() = 3
}
