/*
 * Makes a string the pve_cur value for show, click, pageIn and pageOut, with params as extras and
 * the other arguments left at their defaults. stats instead logs the string as the event name.
 */
package com.dalmetro.dictionary.fb.stats

fun String.show(params: HashMap<String, String> = hashMapOf()) {
    Stats.collectShow(this, extra = params)
}

fun String.click(params: HashMap<String, String> = hashMapOf()) {
    Stats.collectClick(this, extra = params)
}

fun String.pageIn(params: HashMap<String, String> = hashMapOf()) {
    Stats.pageIn(this, extra = params)
}

fun String.pageOut(params: HashMap<String, String> = hashMapOf()) {
    Stats.pageOut(this, extra = params)
}

fun String.stats(params: HashMap<String, String> = hashMapOf()) {
    Stats.onEvent(this, params)
}
