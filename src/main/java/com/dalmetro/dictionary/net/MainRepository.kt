/*
 * Turns each request to the learning API into a cold Flow that emits one result and completes.
 * Every method starts its query parameters from buildParams(), adds its own keys, and makes the
 * call on the IO dispatcher. A response without data ends the flow with an IllegalStateException.
 */
package com.dalmetro.dictionary.net

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class MainRepository : BaseRepository() {

    suspend fun getLessonList(
    ): Flow<List<HomeNetLesson>> {
        // Nothing is sent until the flow is collected, and each new collection sends the request
        // again.
        return flow {
            emit(withContext(Dispatchers.IO) {
                // Lessons come from the nested items list, so a null data or a null items both
                // throw.
                ApiClient.mainApiService.getLessonList(buildParams())
                    .data?.items ?: throw IllegalStateException("data error")
            })
        }
    }

    suspend fun getShardById(
        shardId: String,
    ): Flow<NetShard> {
        return flow {
            emit(withContext(Dispatchers.IO) {
                ApiClient.mainApiService.getShardById(buildParams().apply {
                    // The shard id is added under the key shard next to the shared parameters.
                    put("shard", shardId)
                }).data ?: throw IllegalStateException("data error")
            })
        }
    }

    suspend fun getDictionary(
        currentIndex: Int,
    ): Flow<NetDictionary> {
        return flow {
            emit(withContext(Dispatchers.IO) {
                ApiClient.mainApiService.getDictionary(buildParams().apply {
                    // currentIndex is sent unchanged as page_num, so any paging base is set by the
                    // caller.
                    put("page_num", currentIndex)
                }).data ?: throw IllegalStateException("data error")
            })
        }
    }

    suspend fun search(
        search: String,
        currentIndex: Int,
    ): Flow<NetDictionary> {
        return flow {
            emit(withContext(Dispatchers.IO) {
                ApiClient.mainApiService.search(buildParams().apply {
                    put("page_num", currentIndex)
                    // The search text is sent as given, with no trimming and no check for empty
                    // input.
                    put("search", search)
                }).data ?: throw IllegalStateException("data error")
            })
        }
    }
}
