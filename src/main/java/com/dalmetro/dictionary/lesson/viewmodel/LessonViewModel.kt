/*
 * Runs one shard's word lesson. initData loads the shard from the local database, fetches its
 * words from the network when it has none, and publishes the chapter and its first word. nextWord
 * and continueLearn step through the sorted words, with a midterm exam after the third word and a
 * final exam after the last. The exam methods walk their own list and signal when it ends, changes
 * are written back through the DAOs, and nextShard looks up the shard that follows.
 */
package com.dalmetro.dictionary.lesson.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.base.Event
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.Choice
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.data.bean.ShardWithWords
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.data.dao.LessonDao
import com.dalmetro.dictionary.data.dao.ShardDao
import com.dalmetro.dictionary.data.dao.WordDao
import com.dalmetro.dictionary.net.MainRepository
import com.dalmetro.dictionary.utils.ObjectStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

const val EXAM_TYPE_KEY = "exam_type"

const val MIDTERM_EXAM = "t1"

const val FINAL_EXAM = "t2"

class LessonViewModel : ViewModel(), BaseLessonViewModel {

    /**
     * Set by initData. nextWord, continueLearn, the exam lists and nextShard read it, and they do
     * nothing or return empty while it is null.
     */
    var shardWithWords: ShardWithWords? = null
    val goDetailEvent = MutableLiveData<Boolean>()
    val currentChapter = MutableLiveData<ShardWithWords>()
    val currentWord = MutableLiveData<Word>()
    val lessonDao: LessonDao = LessonDatabase.Learn.lessonDao
    val shardDao: ShardDao = LessonDatabase.Learn.shardDao
    val wordDao: WordDao = LessonDatabase.Learn.wordDao

    val examEvent = MutableLiveData<Event>()
    val repository = MainRepository()

    /**
     * Returns 0 while the chapter or the word is unset, and -1 if the word is not in the sorted
     * list.
     */
    fun getCurrentIndex(): Int {
        val sortedWords = currentChapter.value?.getSortedWords()
        val currentWord = currentWord.value
        return if (sortedWords == null || currentWord == null) 0 else sortedWords.indexOf(
            currentWord
        )
    }

    fun initData(shardId: String) {
        viewModelScope.launch {
            shardWithWords = shardDao.getShardWithWordsById(shardId)
            // 本地已有分片但没有单词时从网络加载
            shardWithWords?.words?.let {
                // Only a shard found locally with an empty word list is fetched. A shard not found
                // locally skips this fetch and the publishing below.
                if (it.isEmpty()) {
                    repository.getShardById(shardId).catch {
                        Toast.makeText(ObjectStore.context, R.string.load_failed, Toast.LENGTH_SHORT)
                            .show()
                    }.collect {
                        val lessonId = shardWithWords!!.shard.ownLessonId
                        // The stored collect and mistakes values are copied onto each fetched
                        // word, so inserting it does not reset them.
                        it.getLocalWord(lessonId).forEach { word ->
                            wordDao.getWordById(word.wordId)?.also { local ->
                                word.collect = local.collect
                                word.mistakes = local.mistakes
                            }
                            wordDao.insertWord(word)
                        }
                    }
                    shardWithWords = shardDao.getShardWithWordsById(shardId)
                }
            }
            shardWithWords?.let { chapter ->
                currentChapter.postValue(chapter)
                // With no words, currentWord stays unset and getCurrentIndex returns 0.
                chapter.getSortedWords()?.let { list ->
                    if (list.isNotEmpty()) {
                        currentWord.postValue(list[0])
                    }
                }
            }
        }
    }

    fun goExam(type: String) {
        examEvent.value = Event(type)
    }

    fun toggleCollect() {
        viewModelScope.launch {
            currentWord.value?.let {
                // Setting the same object back into the LiveData notifies observers right away.
                // The database write follows on the IO dispatcher.
                it.collect = !it.collect
                currentWord.value = it
                withContext(Dispatchers.IO) {
                    wordDao.insertWord(it)
                }
            }
        }
    }

    fun toggleExamCollect() {
        viewModelScope.launch {
            currentExamWord.value?.let {
                it.collect = !it.collect
                currentExamWord.value = it
                withContext(Dispatchers.IO) {
                    wordDao.insertWord(it)
                }
            }
        }
    }

    override fun nextWord() {
        shardWithWords?.getSortedWords()?.let {
            // At index 2, the third word, nextWord always opens the midterm, and continueLearn
            // moves past it. With 5 words the path is 0, 1, 2, midterm, continueLearn to 3,
            // nextWord to 4, then the final exam.
            if (getCurrentIndex() == 2) {
                // 跳转中考
                goExam(MIDTERM_EXAM)
            } else if (getCurrentIndex() < it.size - 1) {
                // 跳转下一个
                currentWord.value = it[getCurrentIndex() + 1]
            } else {
                // 跳转终考
                goExam(FINAL_EXAM)
            }
        }
    }

    fun continueLearn() {
        shardWithWords?.getSortedWords()?.let {
            // There is no index-2 check here. At the last word nothing changes.
            if (getCurrentIndex() < it.size - 1) {
                // 继续学习下一个
                currentWord.value = it[getCurrentIndex() + 1]
            }
        }
    }

    fun getMidtermExam(): List<Word> {
        // These are the three words studied before the midterm.
        return shardWithWords?.getSortedWords()?.subList(0, 3) ?: emptyList()
    }

    fun getFinalExam(): List<Word> {
        return shardWithWords?.getSortedWords() ?: emptyList()
    }

    val choice = MutableLiveData<Choice>()

    var examWordList: List<Word>? = null
    var currentExamIndex = 0
    val currentExamWord = MutableLiveData<Word>()
    val finishExamEvent = MutableLiveData<Event>()

    fun nextTest() {
        examWordList?.let {
            if (currentExamIndex < it.size - 1) {
                // The index is pre-incremented, so from index 0 of 3 it becomes 1 and word 1 is
                // shown.
                currentExamWord.value = it[++currentExamIndex]
            } else {
                // 跳转测试完成界面
                finishExamEvent.value = Event("finish")
            }
        }
    }

    /**
     * examList must not be empty, because element 0 is read at once. Resetting finishExamEvent
     * clears the end signal of an earlier exam.
     */
    fun initExam(examList: List<Word>) {
        examWordList = examList
        currentExamIndex = 0
        // 开启测试
        currentExamWord.value = examList[currentExamIndex]
        finishExamEvent.value = null
    }

    fun mistakesWord(word: Word) {
        viewModelScope.launch(Dispatchers.IO) {
            wordDao.insertWord(word)
        }
    }

    val nextEvent = MutableLiveData<Shard>()

    fun nextShard() {
        shardWithWords?.shard?.also { shard ->
            viewModelScope.launch {
                val lessonWithShards =
                    lessonDao.getLessonWithShardsById(shard.ownLessonId) ?: return@launch
                // The next shard is the following one in this lesson. For the last shard it is the
                // first shard of the lesson indexed one higher. Null is posted when that lesson is
                // missing, and nothing is posted when this shard's own lesson is missing.
                lessonWithShards.sortedShards.forEachIndexed { index, lessonShard ->
                    if (shard.shardId == lessonShard.shardId) {
                        val next = if (index < lessonWithShards.sortedShards.size - 1) {
                            lessonWithShards.sortedShards[index + 1]
                        } else {
                            lessonDao.getLessonByIndex(lessonWithShards.lesson.index + 1)?.sortedShards?.first()
                        }
                        nextEvent.value = next
                    }
                }
            }
        }
    }

    fun updateShard(shard: Shard) {
        // GlobalScope is not tied to the ViewModel, so the write is not cancelled when the
        // ViewModel is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            shardDao.updateShard(shard)
        }
    }

    fun updateWord(word: Word) {
        GlobalScope.launch(Dispatchers.IO) {
            wordDao.updateWord(word)
        }
    }
}
