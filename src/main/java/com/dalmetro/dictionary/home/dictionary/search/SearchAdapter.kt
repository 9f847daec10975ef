/*
 * Holds the search-result rows in one list and binds each Word to a SearchViewHolder. Every holder
 * gets the shared view model and lifecycle owner, so rows can report taps and follow playWord.
 */
package com.dalmetro.dictionary.home.dictionary.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.databinding.ItemCollectionBinding

class SearchAdapter(
    val context: Context,
    val viewModel: SearchViewModel,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<SearchViewHolder>() {

    val list = ArrayList<Word>()

    /**
     * With reset, the list is cleared first, so [a] then [b] gives [b]. Without it, words are
     * appended, so [a] then [b] gives [a, b]. Either way every row is redrawn.
     */
    fun updateData(words: List<Word>, reset: Boolean) {
        if (reset) {
            list.clear()
        }
        list.addAll(words)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(
            ItemCollectionBinding.inflate(LayoutInflater.from(context), parent, false), viewModel, lifecycleOwner
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(list[position])
    }
}
