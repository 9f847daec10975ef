/*
 * Declares the Room database over four entities at version 1 with two JSON converters, and exposes
 * its DAOs through Learn. Every Learn DAO property goes through the synchronized db getter, which
 * builds the database lazily from ObjectStore.context, so that context must be set before the
 * first DAO access.
 */
package com.dalmetro.dictionary.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dalmetro.dictionary.data.bean.ChoicesConvert
import com.dalmetro.dictionary.data.bean.Lesson
import com.dalmetro.dictionary.data.bean.Shard
import com.dalmetro.dictionary.data.bean.Task
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.data.dao.LessonDao
import com.dalmetro.dictionary.data.dao.ShardDao
import com.dalmetro.dictionary.data.dao.TaskDao
import com.dalmetro.dictionary.data.dao.WordDao
import com.dalmetro.dictionary.utils.ObjectStore

/**
 * The app's Room database: tables Lesson, Shards, Words and Task (schema in LessonDatabase_Impl).
 */
@Database(entities = [Lesson::class, Shard::class, Word::class, Task::class], version = 1, exportSchema = false)
@TypeConverters(StringConvert::class, ChoicesConvert::class)
abstract class LessonDatabase : RoomDatabase() {

    abstract fun lessonDao(): LessonDao

    abstract fun shardDao(): ShardDao

    abstract fun wordDao(): WordDao

    abstract fun taskDao(): TaskDao

    /**
     * Builds the database once for the application context in ObjectStore. A new Application
     * (as Robolectric makes for each test) gets its own database.
     */
    object Learn {
        private const val DB_NAME = "learn.db"

        /**
         * The context the current database was built for, compared by identity on each access.
         */
        private var builtFor: Context? = null
        private var database: LessonDatabase? = null

        private val db: LessonDatabase
            @Synchronized get() {
                val context = ObjectStore.context
                // Reuses the database only when ObjectStore.context is the same object it was
                // built with. For example, after ObjectStore.context changes from app A to app B,
                // the next access builds a new instance for B and replaces both fields.
                return database?.takeIf { builtFor === context }
                    ?: Room.databaseBuilder(context, LessonDatabase::class.java, DB_NAME).build().also {
                        database = it
                        builtFor = context
                    }
            }

        /**
         * A DAO a caller keeps stays bound to the database it came from, even after a rebuild.
         */
        val lessonDao: LessonDao get() = db.lessonDao()

        val shardDao: ShardDao get() = db.shardDao()

        val wordDao: WordDao get() = db.wordDao()

        val taskDao: TaskDao get() = db.taskDao()
    }
}
