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
            // Flips the flag on the held object, then writes the whole row back; the observed
            // LiveData re-emits from the database.
            it.collect = !it.collect
            viewModelScope.launch(Dispatchers.IO) {
                wordDao.insertWord(it)
            }
        }
    }

    fun initData(wordId: String) {
        currentWord = wordDao.observeWordById(wordId)
    }
}
