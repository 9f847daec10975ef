/*
 * Holds a nullable list of dictionary items and a have_next flag.
 */
package com.dalmetro.dictionary.net

data class NetDictionary(
        val have_next: Boolean,
        val items: List<NetItem>?
)
