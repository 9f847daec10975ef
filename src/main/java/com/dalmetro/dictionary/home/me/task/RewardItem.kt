/*
 * Common base of the reward list rows; each subclass returns a fixed type number that tells its
 * kind of row apart.
 */
package com.dalmetro.dictionary.home.me.task

abstract class RewardItem {

    abstract val type: Int
}
