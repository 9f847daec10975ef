/*
 * Title row with no fields, identified by type 1; TaskActivity puts it first in its list.
 */
package com.dalmetro.dictionary.home.me.task

class RewardTitleItem : RewardItem() {
    override val type: Int
        get() = 1
}
