package com.dalmetro.dictionary.base

/**
 * A one-off signal posted through LiveData; type names what happened (e.g. "finish").
 */
data class Event(val type: String)
