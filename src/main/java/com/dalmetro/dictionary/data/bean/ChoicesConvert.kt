package com.dalmetro.dictionary.data.bean

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a Test's options as one JSON text column.
 */
class ChoicesConvert {
    private val gson = Gson()

    @TypeConverter
    fun converter(choices: List<Choice>): String = gson.toJson(choices)

    /**
     * Null when the column is NULL.
     */
    @TypeConverter
    fun revert(json: String?): List<Choice>? =
        json?.let { gson.fromJson(it, object : TypeToken<List<Choice>>() {}.type) }
}
