/*
 * Keeps the home screen's lesson list in the local database and fills that database from the
 * network only when it holds no lessons. Construction calls loadData, and an atomic flag stops
 * overlapping fetches. Each exit path clears the flag. Shard edits are written straight to the
 * database.
 */
package com.dalmetro.dictionary.home.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmetro.dictionary.data.LessonDatabase
import com.dalmetro.dictionary.data.bean.LessonWithShards
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.net.MainRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class HomeViewModel : ViewModel() {
    val lessons: LiveData<List<LessonWithShards>> = LessonDatabase.Learn.lessonDao.observeLessons()
    val clickShard = MutableLiveData<Shard?>()
    val mainRepository = MainRepository()
    val error = MutableLiveData<Boolean>()
    val requesting = AtomicBoolean(false)

    init {
        loadData()
    }

    fun loadData() {
        // compareAndSet lets only the caller that flips the flag from false to true continue, so
        // repeated calls return until the flag is reset.
        if (!requesting.compareAndSet(false, true)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Only fetch lessons from the network when none are stored locally
            val localLessons = LessonDatabase.Learn.lessonDao.getLessonsWithShards()
            if (!localLessons.isNullOrEmpty()) {
                requesting.set(false)
                return@launch
            }
            mainRepository.getLessonList().catch {
                error.postValue(true)
                // Clearing the flag on failure lets loadData be retried.
                requesting.set(false)
                it.printStackTrace()
            }.collect {
                requesting.set(false)
                error.postValue(false)
                it.forEachIndexed { index, netLesson ->
                    LessonDatabase.Learn.lessonDao.insertLesson(netLesson.getLocalLesson(index))
                    netLesson.getLocalShardList().forEach { shard ->
                        val dbShard = LessonDatabase.Learn.shardDao.getShardById(shard.shardId)
                        // Existing shards are skipped, so changes saved through updateShard are
                        // not overwritten by network data.
                        if (dbShard == null) {
                            LessonDatabase.Learn.shardDao.insertShard(shard)
                        }

                    }
                }
            }
        }
    }

    fun updateShard(shard: Shard) {
        viewModelScope.launch(Dispatchers.IO) {
            LessonDatabase.Learn.shardDao.updateShard(shard)
        }
    }
}
