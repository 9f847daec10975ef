package com.dalmetro.dictionary.data

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a list of strings (a word's sentences) as one JSON text column.
 */
class StringConvert {
    private val gson = Gson()

    @TypeConverter
    fun converter(list: List<String>): String = gson.toJson(list)

    /**
     * Null when the column is NULL.
     */
    @TypeConverter
    fun revert(json: String?): List<String>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<String>>() {}.type) }
}
