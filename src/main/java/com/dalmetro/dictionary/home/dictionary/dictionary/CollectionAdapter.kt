/*
 * Backs a RecyclerView with a list of Word and passes the shared view model and lifecycle owner to
 * every holder it creates. Holders use them to observe playback and report clicks. Content is
 * meant to change through updateData, which redraws all rows.
 */
package com.dalmetro.dictionary.home.dictionary.dictionary

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.databinding.ItemCollectionBinding
import com.dalmetro.dictionary.home.dictionary.DictionaryViewModel

class CollectionAdapter(val context: Context, val viewModel: DictionaryViewModel, val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<CollectionViewHolder>() {
  /**
   * getItemCount and onBindViewHolder both read this list, so its size and order decide the rows.
   */
  val list = arrayListOf<Word>()

  /**
   * With reset false, words are appended after the current ones; with reset true the list ends
   * up equal to words.
   */
  fun updateData(words : List<Word>, reset: Boolean) {
    if (reset) {
      list.clear()
    }
    list.addAll(words)
    // Every row is rebound here, even when only some were appended. For example, 10 rows plus 3
    // appended words gives 13 rows, all rebound.
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
    return CollectionViewHolder(ItemCollectionBinding.inflate(LayoutInflater.from(context), parent, false),
      viewModel,
      lifecycleOwner)
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
    holder.bind(list[position])
  }
}
