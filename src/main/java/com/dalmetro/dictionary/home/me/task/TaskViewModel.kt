/*
 * Holds tap events from the task list and two task streams observed from the database.
 */
package com.dalmetro.dictionary.home.me.task

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Task
import com.dalmetro.dictionary.extension.getEndTimeOfToday
import com.dalmetro.dictionary.extension.getStartTimeOfToday

class TaskViewModel : ViewModel() {
    val aboutClick = MutableLiveData<Boolean>()
    val taskList: LiveData<List<Task>> = LessonDatabase.Learn.taskDao.observeLast20Tasks()
    val clickTask = MutableLiveData<TaskItem>()
    /**
     * Today's start and end times are computed once, when the view model is created, so the range
     * does not move after midnight.
     */
    val adTaskList: LiveData<List<Task>> =
        LessonDatabase.Learn.taskDao.observeAdTaskList(getStartTimeOfToday(), getEndTimeOfToday())
}
