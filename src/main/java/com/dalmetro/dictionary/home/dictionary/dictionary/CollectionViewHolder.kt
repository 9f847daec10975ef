/*
 * Binds one Word to a collection row: its text, a collected or uncollected icon, and click
 * handlers. The handlers toggle the word's collect flag or push the word into the view model's
 * playWord or clickDetail LiveData. Each bind replaces this row's playWord observer, so the sound
 * animation runs only while this row's own word is the current value.
 */
package com.dalmetro.dictionary.home.dictionary.dictionary

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.data.bean.Word
import com.dalmetro.dictionary.databinding.ItemCollectionBinding
import com.dalmetro.dictionary.home.dictionary.DictionaryViewModel

class CollectionViewHolder(
  val binding: ItemCollectionBinding,
  val viewModel: DictionaryViewModel,
  val lifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * This holds the observer from the last bind, so the next bind can remove it before registering
   * a new one.
   */
  private var playObserver: Observer<Word>? = null

  fun bind(word: Word) {
    // Animate the sound icon only while this row's word is the one playing; the observer of the
    // word bound before goes, so a recycled row keeps one.
    playObserver?.let { viewModel.playWord.removeObserver(it) }
    playObserver = Observer<Word> {
      if (word == it) {
        binding.sound.playAnimation()
      } else {
        binding.sound.cancelAnimation()
        // Frame 0 puts the icon back to its first frame instead of leaving it where the cancelled
        // animation stopped.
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
      // The icon is read from word.collect after toggleCollect returns. It shows the new state
      // only if toggleCollect has already changed the flag on this same Word object.
      if (word.collect) {
        binding.collection.setImageResource(R.drawable.collected)
      } else {
        binding.collection.setImageResource(R.drawable.uncollected)
      }
    }
    binding.sound.setOnClickListener {
      // Setting the value notifies the active observers of every bound row. This row animates, and
      // the rest cancel and reset.
      viewModel.playWord.value = word
    }
    binding.root.setOnClickListener {
      viewModel.clickDetail.value = word
    }
  }
}
