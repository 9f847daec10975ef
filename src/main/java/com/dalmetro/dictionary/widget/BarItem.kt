/*
 * One bar's title, progress and timestamp, rendered by BarView.bind.
 */
package com.dalmetro.dictionary.widget

data class BarItem(val title:String,val progress:Int,val date:Long)
