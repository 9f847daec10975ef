package com.dalmetro.dictionary.lesson.viewmodel

/**
 * Exam type codes are compared as plain strings.
 */
const val EXAM_TYPE_KEY = "exam_type"

const val MIDTERM_EXAM = "t1"

const val FINAL_EXAM = "t2"
