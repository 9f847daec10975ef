/*
 * Throttles repeated clicks and actions, reads screen size and clips views to rounded corners.
 * Click throttling keeps the last accepted time as a tag on each view. Action filtering keeps one
 * process-wide map from action id to the time it last ran.
 */
package com.dalmetro.dictionary.extension

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.utils.ObjectStore

// Drops clicks on this view that come within 1 s of the last accepted one.
fun View.setOnSafeClickListener(listener: View.OnClickListener) {
    setOnClickListener {
        val lastTimeTag = getTag(R.id.frequently_click_tag)
        val curTimeStamp = System.currentTimeMillis()
        // A view with no tag yet always passes. Dropped clicks leave the tag unchanged, so the 1 s
        // window counts from the last accepted click.
        if (lastTimeTag is Long && curTimeStamp - lastTimeTag < 1000) return@setOnClickListener
        setTag(R.id.frequently_click_tag, curTimeStamp)
        listener.onClick(this)
    }
}

/**
 * Entries are never removed, so the map holds one timestamp per distinct action id.
 */
private val multiActionFilterMap = hashMapOf<String, Long>()

// Runs the action unless the same action id ran within the last 2 s.
fun filterMultiAction(actionId: String, action: () -> Unit) {
    val lastFilterTime = multiActionFilterMap[actionId]
    val curTimeStamp = System.currentTimeMillis()
    // The first call for an id records the time and runs the action.
    if (lastFilterTime == null) {
        multiActionFilterMap[actionId] = curTimeStamp
    } else {
        if (curTimeStamp - lastFilterTime < 2000) return
        multiActionFilterMap[actionId] = curTimeStamp
    }
    action.invoke()
}

fun getScreenHeight(): Int {
    // The height is in pixels, or 0 when resources or metrics are null.
    return ObjectStore.context.resources?.displayMetrics?.heightPixels ?: 0
}

fun getScreenWidth(): Int {
    return ObjectStore.context.resources?.displayMetrics?.widthPixels ?: 0
}

fun View.clipCorner(px: Float) {
    // With clipping on, drawing is cut to the outline that the provider below supplies.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null) return
            if (outline == null) return
            // The px radius is applied to the view's current width and height each time the
            // outline is asked for, so it follows size changes.
            outline.setRoundRect(0, 0, view.width, view.height, px)
        }
    }
}
