/*
 * Pairs a question topic with its list of answer options.
 */
package com.dalmetro.dictionary.data.bean

data class Test(
    val topic: String,
    val options: List<Choice>
)
