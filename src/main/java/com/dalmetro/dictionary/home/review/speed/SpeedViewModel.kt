/*
 * Runs one speed-review session. initData picks up to 20 shuffled learn words and makes the first
 * one current. nextWord steps through that list by the current word's position and raises
 * finishEvent after the last word. toggleCollect flips the current word's collect flag and saves
 * it, and updateWord saves a word in the background. nextWord does nothing until initData has
 * filled wordList.
 */
package com.dalmetro.dictionary.home.review.speed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetro.dictionary.base.Event
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.data.dao.WordDao
import com.dalmetro.dictionary.lesson.viewmodel.BaseLessonViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedViewModel : ViewModel(), BaseLessonViewModel {

    val wordDao: WordDao = LessonDatabase.Learn.wordDao

    val wordList = MutableLiveData<List<Word>>()
    val currentWord = MutableLiveData<Word>()
    val finishEvent = MutableLiveData<Event>()

    /**
     * It is recomputed on each read from the current word's position in the list, giving 0 while
     * either value is unset. If the word is not in the list, indexOf gives -1, so nextWord moves
     * to the first word.
     */
    val currentIndex: Int
        get() {
            val list = wordList.value
            val word = currentWord.value
            return if (list != null && word != null) list.indexOf(word) else 0
        }

    fun initData() {
        viewModelScope.launch {
            // A session holds at most 20 random words; with none there is no current word.
            val words = wordDao.getLearnWords().shuffled().take(20)
            wordList.value = words
            currentWord.value = words.firstOrNull()
        }
    }

    fun toggleCollect() {
        viewModelScope.launch {
            currentWord.value?.let {
                it.collect = !it.collect
                // It reassigns the same mutated instance so observers of currentWord are notified
                // of the flag change before the IO write runs.
                currentWord.value = it
                withContext(Dispatchers.IO) {
                    wordDao.insertWord(it)
                }
            }
        }
    }

    override fun nextWord() {
        val list = wordList.value ?: return
        // With 20 words, index 5 moves to the word at index 6, while index 19 posts the finish
        // event instead.
        if (currentIndex < list.size - 1) {
            currentWord.value = list[currentIndex + 1]
        } else {
            finishEvent.value = Event("finish")
        }
    }

    fun updateWord(word: Word) {
        // GlobalScope keeps this write running even after the ViewModel is cleared, unlike the
        // viewModelScope jobs above.
        GlobalScope.launch(Dispatchers.IO) {
            wordDao.updateWord(word)
        }
    }
}
