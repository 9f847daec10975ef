/*
 * Declares the GET endpoints that the repository calls. Each method takes its whole query as one
 * map, so every entry in that map becomes a query parameter, and each suspends until the parsed
 * response arrives.
 */
package com.dalmetro.dictionary.net

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MainService {
    @GET("learn/lesson/list")
    suspend fun getLessonList(@QueryMap params: MutableMap<String, Any>): ResponseListData<HomeNetLesson>

    @GET("learn/shard/get")
    suspend fun getShardById(@QueryMap params: MutableMap<String, Any>): ResponseData<NetShard>

    @GET("learn/lexicon/list")
    suspend fun getDictionary(@QueryMap params: MutableMap<String, Any>): ResponseData<NetDictionary>

    @GET("learn/lexicon/search")
    suspend fun search(@QueryMap params: MutableMap<String, Any>): ResponseData<NetDictionary>
}
