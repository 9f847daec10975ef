/*
 * Loads dictionary pages from the repository into one in-memory list that is published through
 * searchList. Each fetched entry is swapped for its stored copy from the word DAO, or inserted
 * when no copy exists. initData and loadMore share currentIndex, hasNext and dictionaryList, so
 * each page that loads appends to the list and moves the page counter forward. toggleCollect flips
 * a word's collect flag and saves it, while collectionList reads collected words straight from the
 * DAO.
 */
package com.dalmetro.dictionary.home.dictionary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.data.dao.WordDao
import com.dalmetro.dictionary.net.MainRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class DictionaryViewModel: ViewModel() {

    val clickDetail = MutableLiveData<Word>()
    val wordDao: WordDao = LessonDatabase.Learn.wordDao
    val playWord = MutableLiveData<Word>()
    val collectionList: LiveData<List<Word>> = wordDao.getCollectedWords()
    val searchList  = MutableLiveData<List<Word>>()
    /**
     * Grows across pages, and searchList is set to this same list object after every page.
     */
    val dictionaryList = ArrayList<Word>()
    /**
     * Starts at 0; set to 1 when more pages remain or a request fails, and to 2 after the last
     * page.
     */
    val loadEvent = MutableLiveData<Int>(0)
    /**
     * Page number passed to getDictionary, starting at 1 and advanced only after a page with items
     * loads.
     */
    var currentIndex = 1
    var hasNext = true

    val repository = MainRepository()


    fun initData() {
        viewModelScope.launch {
            repository.getDictionary(currentIndex)
                .catch {
                    loadEvent.value = 1
                }
                .collect { dictionary ->
                    // 强耦合
                    val resultList = dictionary.items?.map { item ->
                        val word = item.getLocalWord()
                        // A row already stored under the same wordId is used as it is, and only
                        // unseen words are inserted.
                        wordDao.getWordById(word.wordId) ?: run {
                            wordDao.insertWord(word)
                            word
                        }
                    }
                    // When items is null, the rest of this block is skipped, so the index, hasNext
                    // and loadEvent stay unchanged.
                    dictionaryList.addAll(resultList ?: return@collect)
                    searchList.value = dictionaryList
                    currentIndex++
                    hasNext = dictionary.have_next
                    loadEvent.value = if (hasNext) 1 else 2
                }
        }
    }

    fun toggleCollect(word: Word) {
        // The caller's Word object is changed at once, before the save runs on the IO dispatcher.
        word.collect = !word.collect
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                wordDao.insertWord(word)
            }
        }
    }

    fun loadMore() {
        // Once a page reports have_next as false, further calls do nothing.
        if (hasNext) {
            viewModelScope.launch {
                repository.getDictionary(currentIndex)
                    .catch {
                        loadEvent.postValue(1)
                    }
                    .collect { dictionary ->
                        // 强耦合
                        val resultList = dictionary.items?.map { item ->
                            val word = item.getLocalWord()
                            wordDao.getWordById(word.wordId) ?: run {
                                wordDao.insertWord(word)
                                word
                            }
                        }
                        dictionaryList.addAll(resultList ?: return@collect)
                        searchList.value = dictionaryList
                        currentIndex++
                        hasNext = dictionary.have_next
                        loadEvent.value = if (hasNext) 1 else 2
                    }
            }
        }
    }
}
