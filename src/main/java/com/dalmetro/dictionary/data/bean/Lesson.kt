/*
 * One row of the Lesson table, keyed by lessonId, with all five columns non-null.
 */
package com.dalmetro.dictionary.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lesson")
data class Lesson(
    @PrimaryKey val lessonId: String,
    val title: String,
    val topImage: String,
    val bottomImage: String,
    val index: Int
)
