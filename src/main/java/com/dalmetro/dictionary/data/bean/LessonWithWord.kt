/*
 * Pairs a lesson with each Word whose ownLessonId equals its lessonId, filled in through Room's
 * relation.
 */
package com.dalmetro.dictionary.data.bean

import androidx.room.Embedded
import androidx.room.Relation

data class LessonWithWord(
    @Embedded val lesson: Lesson,
    @Relation(
        parentColumn = "lessonId",
        entityColumn = "ownLessonId"
    )
    val words: List<Word>
)
