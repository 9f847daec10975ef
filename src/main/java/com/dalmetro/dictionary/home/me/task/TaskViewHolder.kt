/*
 * Base holder; bind does nothing unless a subclass overrides it.
 */
package com.dalmetro.dictionary.home.me.task

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(item: RewardItem) {

    }
}
