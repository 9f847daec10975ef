/*
 * Groups network items under a shard id and converts them into local Words tagged with that shard
 * and a given lesson id.
 */
package com.dalmetro.dictionary.net

import com.dalmetro.dictionary.data.bean.Word

/**
 * 分片数据
 */
data class NetShard (
        val shardId: String,
        val items: List<NetItem>
){
        fun getLocalWord(lessonId:String): List<Word> {
                // Drops items without an example, so the !! below never throws; three items with
                // one lacking an example yield two Words.
                return items.filter {
                        it.example!=null
                }.map {
                        Word(it.id,shardId,lessonId,false,false,it.pinyin,it.chinese,it.picUrl,it.english,it.voiceUrl,it.sentences,it.getLocalTest()!!)
                }
        }
}
