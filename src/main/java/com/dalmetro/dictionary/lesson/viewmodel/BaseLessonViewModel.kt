/*
 * Declares the one step a lesson screen calls to move on from the current word.
 */
package com.dalmetro.dictionary.lesson.viewmodel

interface BaseLessonViewModel {

    /**
     * 下一题
     */
    fun nextWord()
}
