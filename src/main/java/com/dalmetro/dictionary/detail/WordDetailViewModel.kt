package com.dalmetro.dictionary.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Word
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WordDetailViewModel() : ViewModel() {
    private val wordDao = LessonDatabase.Learn.wordDao
    /**
     * Assigned only by initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentWord: LiveData<Word>

    fun toggleCollect() {
        currentWord.value?.let {
            // Writes a copy with the flag flipped, leaving the held object as it was, so the
            // observed LiveData's re-emission from the database differs from it and is shown.
            viewModelScope.launch(Dispatchers.IO) {
                wordDao.insertWord(it.copy(collect = !it.collect))
            }
        }
    }

    fun initData(wordId: String) {
        currentWord = wordDao.observeWordById(wordId)
    }
}
