/*
 * Holds a learner's name and mutable progress counters.
 */
package com.dalmetro.dictionary.user

data class User(
    val name: String,
    var energy: Int,
    var level: Int,
    var learnTime: Long,
    var learnCount: Int
)
