/*
 * Backs a word-search screen by fetching paged results from a remote repository, matching each hit
 * with the local word table, and exposing the growing list and load status through LiveData.
 * search starts or continues paging, and loadMore asks for the next page only while the last
 * response reported more. currentIndex, hasNext and dictionaryList hold the paging state, which is
 * reset when page 1 is requested.
 */
package com.dalmetro.dictionary.home.dictionary.search

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.data.dao.WordDao
import com.dalmetro.dictionary.net.MainRepository
import com.dalmetro.dictionary.utils.ObjectStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

class SearchViewModel : ViewModel() {
    val clickDetail = MutableLiveData<Word>()
    val wordDao: WordDao = LessonDatabase.Learn.wordDao
    val playWord = MutableLiveData<Word>()
    val searchList = MutableLiveData<List<Word>>()
    val loadEvent = MutableLiveData(0)
    val repository = MainRepository()
    /**
     * Page number the next loadMore asks for; after page 1 loads with items it becomes 2.
     */
    var currentIndex = 1
    var hasNext = true
    val dictionaryList = ArrayList<Word>()

    /**
     * The flag flips in memory at once, and the updated word is written to the table on the IO
     * dispatcher.
     */
    fun toggleCollect(word: Word) {
        word.collect = !word.collect
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                wordDao.insertWord(word)
            }
        }
    }

    fun search(search: String, pageNum: Int = 1) {
        viewModelScope.launch {
            // Page 1 means a new query, so paging state is cleared before the request.
            if (pageNum == 1) {
                currentIndex = 1
                dictionaryList.clear()
            }
            repository.search(search, pageNum)
                .catch {
                    loadEvent.value = 1
                }.collect {
                    if (it.items != null) {
                        // Reuse the stored word if present, otherwise store the fetched one
                        val words = it.items.map { item ->
                            val local = item.getLocalWord()
                            // A stored row for the same id wins over the fetched one, so its local
                            // fields, such as collect, are kept.
                            wordDao.getWordById(local.wordId) ?: run {
                                wordDao.insertWord(local)
                                local
                            }
                        }
                        dictionaryList.addAll(words)
                        // Posts the whole accumulated list, not only the new page.
                        searchList.value = dictionaryList
                        currentIndex++
                        hasNext = it.have_next
                        loadEvent.value = if (hasNext.not()) 2 else 1
                        loadEvent.value = 1
                    } else {
                        Toast.makeText(ObjectStore.context, "no result", Toast.LENGTH_SHORT).show()
                        loadEvent.value = 1
                    }
                }
        }
    }

    /**
     * Does nothing once a response has reported no next page.
     */
    fun loadMore(search: String) {
        if (hasNext) {
            search(search, currentIndex)
        }
    }
}
