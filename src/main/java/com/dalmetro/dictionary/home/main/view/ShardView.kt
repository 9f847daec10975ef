/*
 * Draws one shard tile and keeps it in step with that shard's database row. bind moves the view
 * onto a LiveData for the shard's id and stores the colours and position. Every Shard the LiveData
 * emits runs updateView, which picks the locked, unlockable or unlocked style. Observation is
 * forever-style, but it is tied by hand to window attach and detach. The unlock check runs as a
 * coroutine in the host activity's lifecycleScope.
 */
package com.dalmetro.dictionary.home.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.LessonDatabase.Learn
import com.dalmetro.dictionary.data.bean.Shard

import kotlinx.coroutines.launch

class ShardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs),Observer<Shard>{
    var shardData: LiveData<Shard>? = null // 碎片信息的Livedata
    private val bg: View  // 碎片背景
    private val frontBg: View // 碎片前景
    private val content: TextView // 碎片显示的文字
    private val lockGroup: Group
    private val lockIndex: TextView
    private val lockCost: TextView
    private var frontColor:Int? = null
    private var bgColor:Int? = null
    private var position = 0
    init {
        LayoutInflater.from(context).inflate(R.layout.view_shard, this, true)
        bg = findViewById<View>(R.id.bg)
        frontBg = findViewById<View>(R.id.front)
        content = findViewById<TextView>(R.id.index)
        lockGroup = findViewById(R.id.lock_group)
        lockIndex = findViewById(R.id.lock_index)
        lockCost = findViewById(R.id.unlock_cost)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing the observer before adding it keeps a single registration when the view is
        // attached again.
        shardData?.removeObserver(this)
        shardData?.observeForever(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shardData?.removeObserver(this)
    }

    // 绑定碎片数据，并对该碎片设置不同UI
    fun bind(shard: Shard,frontColor:Int,bgColor:Int,position:Int) {
        // Removing the old observer first stops a reused view from reacting to the shard it showed
        // before.
        shardData?.removeObserver(this)
        this.shardData = Learn.shardDao.observeShardById(shard.shardId)
        shardData?.observeForever(this)
        this.position = position
        this.frontColor = frontColor
        this.bgColor = bgColor
        updateView(shard)
    }

    // 锁住该碎片
    fun lock() {
        content.visibility = View.GONE
        lockGroup.visibility = View.VISIBLE
        bg.setBackgroundResource(R.drawable.shard_lock_bg)
        frontBg.setBackgroundResource(R.drawable.shard_lock_front_bg)
    }

    // 可以对该碎片进行解锁
    fun canUnlock(){
        content.visibility = View.GONE
        lockGroup.visibility = View.VISIBLE
        // The colour fields are set only in bind, so this method and unlock fail if they are
        // called before it.
        bg.setBackgroundResource(bgColor!!)
        frontBg.setBackgroundResource(frontColor!!)
    }

    // 解锁该碎片
    fun unlock() {
        bg.setBackgroundResource(bgColor!!)
        frontBg.setBackgroundResource(frontColor!!)
        lockGroup.visibility = View.GONE
        content.visibility = View.VISIBLE
    }

    fun updateView(shard: Shard){
        if (shard.lock) {
            (context as AppCompatActivity).lifecycleScope.launch {
                if (openShardCheck(shard)) {
                    canUnlock() // 可以对该碎片解锁
                } else {
                    lock() // 锁住该碎片
                }
            }
        } else {
            unlock() // 解锁该碎片
        }
        // Slots show numbers that start at one: position 0 reads 1.
        content.text = "${position+1}"
        lockIndex.text = "${position+1}"
        lockCost.text = "${shard.energyCost}"
    }

    override fun onChanged(value: Shard) {
        updateView(value)
    }

    // 判断这个碎片是否可以解锁
    private suspend fun openShardCheck(shard: Shard):Boolean {
        if (!shard.lock){
            return true
        }
        // 判断这个之前的碎片是否完成了，如果完成则可以解锁
        val bean = Learn.lessonDao.getLessonWithShardsById(shard.ownLessonId)?:return false
        val index = bean.sortedShards.indexOf(shard)
        if (index == 0){
            // 如果是第一个碎片，则判断前一课的最后一个碎片是否完成，如果完成则判定可以解锁
            val preLessonIndex = bean.lesson.index -1
            // Lesson index 0 has no lesson before it, so its first shard can always be unlocked.
            if (preLessonIndex == -1){
                return true
            }
            val preLesson = Learn.lessonDao.getLessonByIndex(preLessonIndex)?:return false

            val lastShard = preLesson.sortedShards.last()
            return lastShard.completed
        }else{
            // 如果不是第一个碎片，则判定该课本中前一个碎片完成，则该碎片可以解锁
            return bean.sortedShards[index - 1].completed
        }
    }
}
