/*
 * One example option: its title and the Boolean answer flag that NetExample copies into a Choice.
 */
package com.dalmetro.dictionary.net

data class NetOption(
        val title: String,
        val answer: Boolean
)
