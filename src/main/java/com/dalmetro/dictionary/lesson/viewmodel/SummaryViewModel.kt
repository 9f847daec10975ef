/*
 * Holds the summary screen's state: one LessonSummary, a pve string that starts empty and a
 * showScore flag that starts true.
 */
package com.dalmetro.dictionary.lesson.viewmodel

import androidx.lifecycle.ViewModel
import com.dalmetro.dictionary.lesson.data.LessonSummary

class SummaryViewModel : ViewModel() {

    /**
     * Summary 的数据
     */
    val summary = LessonSummary()

    var pve : String = ""

    var showScore = true
}
