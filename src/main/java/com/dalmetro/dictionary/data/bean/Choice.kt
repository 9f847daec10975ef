package com.dalmetro.dictionary.data.bean

/**
 * One option of a word's example test; answer marks the right one.
 */
data class Choice(
    val title: String,
    val answer: Boolean
)
