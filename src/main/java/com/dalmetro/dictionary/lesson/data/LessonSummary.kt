/*
 * Keeps a lesson's tallies and derives a whole-number percentage from them, so 2 correct of 3
 * gives 200 / 3 = 66, then 66.0. It also derives a time text, so 125 gives "2:5".
 */
package com.dalmetro.dictionary.lesson.data

class LessonSummary {

    var energyCount = 1

    var totalTime = 0L

    var totalTest = 0

    var correctTest = 0

    val correctRate : Float
        get() = if (totalTest <= 0) 0.0f else (correctTest * 100 / totalTest).toFloat()

    val formatterTime : String
        get() ="${totalTime / 60}:${totalTime % 60}"
}
