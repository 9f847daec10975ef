/*
 * Fills one search-result row from a Word and wires its taps back to SearchViewModel. The collect
 * icon toggles and redraws, the sound icon sets playWord, and the row sets clickDetail. An
 * observer on playWord, one per row, drives the sound animation.
 */
package com.dalmetro.dictionary.home.dictionary.search

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.databinding.ItemCollectionBinding

class SearchViewHolder(
    val binding: ItemCollectionBinding,
    val viewModel: SearchViewModel,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so a recycled holder can detach the observer for its previous word before adding a new
     * one. Without it, each rebind would add another observer.
     */
    private var playObserver: Observer<Word>? = null

    fun bind(word: Word) {
        // A row animates only while its word equals playWord. Any other value, null included,
        // stops it and rewinds to frame 0. The observer of the word bound before goes.
        playObserver?.let { viewModel.playWord.removeObserver(it) }
        playObserver = Observer<Word> {
            if (word == it) {
                binding.sound.playAnimation()
            } else {
                binding.sound.cancelAnimation()
                binding.sound.frame = 0
            }
        }.also { viewModel.playWord.observe(lifecycleOwner, it) }
        binding.pinyin.text = word.pinyin
        binding.chinese.text = word.chinese
        binding.translation.text = word.english
        if (word.collect) {
            binding.collection.setImageResource(R.drawable.collected)
        } else {
            binding.collection.setImageResource(R.drawable.uncollected)
        }

        binding.collection.setOnClickListener {
            viewModel.toggleCollect(word)
            // The icon is read back from word.collect after the toggle, so it changes only if
            // toggleCollect updates that field on this same object.
            if (word.collect) {
                binding.collection.setImageResource(R.drawable.collected)
            } else {
                binding.collection.setImageResource(R.drawable.uncollected)
            }
        }

        binding.sound.setOnClickListener {
            viewModel.playWord.value = word
        }

        binding.root.setOnClickListener {
            viewModel.clickDetail.value = word
        }
    }
}
