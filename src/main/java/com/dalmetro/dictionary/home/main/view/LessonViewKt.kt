/*
 * Holds five front drawables and five background drawables, paired by position, which LessonView
 * picks by lesson index modulo five.
 */
@file:JvmName("LessonViewKt")

package com.dalmetro.dictionary.home.main.view

import com.dalmetro.dictionary.R

val lessonFrontColorList = arrayListOf(
    R.drawable.shard_1_front_bg,
    R.drawable.shard_2_front_bg,
    R.drawable.shard_3_front_bg,
    R.drawable.shard_4_front_bg,
    R.drawable.shard_5_front_bg
)

val lessonBgColorList = arrayListOf(
    R.drawable.shard_1_bg,
    R.drawable.shard_2_bg,
    R.drawable.shard_3_bg,
    R.drawable.shard_4_bg,
    R.drawable.shard_5_bg
)
