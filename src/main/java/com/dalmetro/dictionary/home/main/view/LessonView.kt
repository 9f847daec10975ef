/*
 * Lays out one lesson as a title, a top image, a bottom image and up to ten shard slots from a
 * fixed layout. The init block collects the ten ShardView slots in order and hides them all. bind
 * then shows one slot per shard in sorted order, colours the slots by the lesson's position and
 * passes slot clicks to the listener.
 */
package com.dalmetro.dictionary.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.bean.LessonWithShards
import com.dalmetro.dictionary.data.bean.Shard

class LessonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val shardList = arrayListOf<ShardView>() // 碎片集合
    private val title: TextView  // 课程标题
    private val topImage:ImageView
    private val bottomImage:ImageView

    /**
     * The listener is read when a slot is clicked, so it can be set before or after bind.
     */
    var listener: OnShardClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lesson, this, true)
        shardList.add(findViewById(R.id.shard_1))
        shardList.add(findViewById(R.id.shard_2))
        shardList.add(findViewById(R.id.shard_3))
        shardList.add(findViewById(R.id.shard_4))
        shardList.add(findViewById(R.id.shard_5))
        shardList.add(findViewById(R.id.shard_6))
        shardList.add(findViewById(R.id.shard_7))
        shardList.add(findViewById(R.id.shard_8))
        shardList.add(findViewById(R.id.shard_9))
        shardList.add(findViewById(R.id.shard_10))
        shardList.forEach { it.visibility = View.GONE }

        title = findViewById(R.id.lesson_title)
        topImage = findViewById<ImageView>(R.id.topImage)
        bottomImage = findViewById<ImageView>(R.id.bottomImage)
    }

    fun bind(lesson: LessonWithShards,lessonIndex:Int) {
        // 设置课程标题
        title.text = lesson.lesson.title
        // Slots shown for a lesson bound before are hidden again first.
        shardList.forEach { it.visibility = View.GONE }
        // The shard at position i goes into slot i, so a lesson needs at most ten shards or the
        // slot lookup throws.
        lesson.sortedShards.forEachIndexed { shardIndex, shard ->
            // 遍历Shard碎片列表，设置碎片颜色和作用
            val shardView = shardList[shardIndex]
            shardView.visibility = View.VISIBLE
            // Colours repeat every five lessons: lessonIndex 7 gives 7 % 5 = 2, which picks the
            // third front and background drawables.
            val frontBgRes = lessonFrontColorList[lessonIndex % 5] // 设置每个碎片颜色
            val bgRes = lessonBgColorList[lessonIndex % 5] // 设置每个碎片的背景颜色
            shardView.bind(shard, frontBgRes, bgRes,shardIndex) // 绑定数据，如果某个Shard数据更改，则这个特定的Shard会收到ui更新
            shardView.setOnClickListener {
                listener?.onShardClick(shard)
            }
        }

        Glide.with(context).load(lesson.lesson.topImage).into(topImage)
        Glide.with(context).load(lesson.lesson.bottomImage).into(bottomImage)
    }

    interface OnShardClickListener {
        fun onShardClick(shard: Shard)
    }
}
