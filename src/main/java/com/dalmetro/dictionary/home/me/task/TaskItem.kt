/*
 * Task row data with reward count, icon and state; its view type is always 2.
 */
package com.dalmetro.dictionary.home.me.task

class TaskItem(
    val taskType :Int,
    val count: Int,
    val icon: Int,
    val title: String,
    var detail: String?,
    var enable: Boolean
) : RewardItem() {
    override val type: Int get() {
        return 2
    }

}
