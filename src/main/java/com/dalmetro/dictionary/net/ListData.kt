/*
 * Wraps a list of items that may be null with a have_next flag, and Gson fills both from JSON keys
 * of the same names.
 */
package com.dalmetro.dictionary.net

data class ListData<T>(
  val items: List<T>?,
  val have_next: Boolean
)
