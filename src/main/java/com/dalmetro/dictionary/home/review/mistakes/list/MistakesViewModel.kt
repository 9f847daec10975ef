/*
 * Runs a short quiz over up to ten words: initExam or randomReview fills examWordList and resets
 * the index, nextTest moves currentExamWord forward, and finishExamEvent is set once the last word
 * is passed. nextTest does nothing until one of these has loaded a list. Collect toggling and
 * saving write words back through wordDao on the IO dispatcher.
 */
package com.dalmetro.dictionary.home.review.mistakes.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalmetro.dictionary.base.Event
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Choice
import com.dalmetro.dictionary.data.bean.Word

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MistakesViewModel : ViewModel() {
    val lessonDao = LessonDatabase.Learn.lessonDao
    val wordDao = LessonDatabase.Learn.wordDao
    val choice = MutableLiveData<Choice>()
    val currentExamWord = MutableLiveData<Word>()
    val examWordList = MutableLiveData<List<Word>>()
    /**
     * Index into examWordList of the word shown in currentExamWord.
     */
    var currentExamIndex = 0
        private set

    val finishExamEvent = MutableLiveData<Event>()

    fun nextTest() {
        if (examWordList.value != null) {
            // With three words, indices 0 and 1 advance; at index 2 the finish event is set
            // instead of stepping past the end.
            if (currentExamIndex < examWordList.value!!.size - 1) {
                currentExamIndex++
                currentExamWord.value = examWordList.value!![currentExamIndex]
            } else {
                finishExamEvent.value = Event("finish")
            }
        }
    }
    fun toggleExamCollect() {
        viewModelScope.launch {
            currentExamWord.value?.let {
                // Flips the flag on the same Word object, reassigns it so observers see the
                // change, then saves it off the main thread.
                it.collect = !it.collect
                currentExamWord.value = it
                withContext(Dispatchers.IO) {
                    wordDao.insertWord(it)
                }
            }
        }
    }
    fun initExam(lessonId: String) {
        viewModelScope.launch {
            // Keeps words flagged as mistakes in random order, at most ten; an empty result leaves
            // the previous exam as it was.
            lessonDao.getLessonWithWordsById(lessonId)?.words?.filter { it.mistakes }?.shuffled()?.run {
                take(10)
            }?.takeIf { it.isNotEmpty() }?.let {
                examWordList.value = it
                currentExamIndex = 0
                currentExamWord.value = it[currentExamIndex]
                // Clearing the event keeps a new exam from starting with a stale finish signal.
                finishExamEvent.value = null
            }
        }
    }

    fun saveWord(word: Word) {
        viewModelScope.launch(Dispatchers.IO) {
            wordDao.insertWord(word)
        }
    }

    fun randomReview() {
        viewModelScope.launch {
            // Same setup as initExam, but drawn from every word getLearnWords returns rather than
            // only mistakes.
            wordDao.getLearnWords().shuffled().take(10).run {
                if (this.isNotEmpty()) {
                    examWordList.value = this
                    currentExamIndex = 0
                    currentExamWord.value = this[currentExamIndex]
                    finishExamEvent.value = null
                }

            }
        }
    }
}
