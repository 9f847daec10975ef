/*
 * Carries an example question's title and options, converting the options into local Choice
 * objects.
 */
package com.dalmetro.dictionary.net

import com.dalmetro.dictionary.data.bean.Choice

data class NetExample(
        val title: String,
        val options: List<NetOption>
){
        /**
         * Keeps option order; an empty option list gives an empty Choice list.
         */
        fun getLocalOptions():List<Choice>{
                return options.map { Choice(it.title, it.answer) }
        }
}
