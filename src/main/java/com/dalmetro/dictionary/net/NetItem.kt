/*
 * Represents one network dictionary entry and converts it into a local Word. Its optional example
 * becomes a nullable Test on the way.
 */
package com.dalmetro.dictionary.net

import com.dalmetro.dictionary.data.bean.Test
import com.dalmetro.dictionary.data.bean.Word

/**
 * 分片字典数据
 */
data class NetItem(
        val id: String,
        val chinese: String,
        val english: String,
        val pinyin: String,
        val voiceUrl: String,
        val picUrl: String,
        val sentences: List<String>,
        val example: NetExample?
){
        /**
         * Returns null when the item came without an example; otherwise builds a Test from the
         * example title and converted options.
         */
        fun getLocalTest(): Test? {
                if (example == null) {
                        return null
                }
                return Test(example.title, example.getLocalOptions())
        }

        fun getLocalWord(): Word {
                // Fills the second and third arguments with empty strings, where
                // NetShard.getLocalWord passes shardId and lessonId; the Test may be null here.
                return Word(id, "", "", false, false, pinyin, chinese, picUrl, english, voiceUrl, sentences, getLocalTest())
        }
}
