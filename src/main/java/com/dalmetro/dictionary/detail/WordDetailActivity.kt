/*
 * Shows one word, chosen by the "word_id" extra, and keeps the screen in step with the database
 * through the view model's LiveData. Each new value rebinds the text, the rounded image, the
 * example and the favourite icon, and may autoplay the pronunciation. The favourite button writes
 * a flipped copy, which comes back through the same observer. PlayerUtils.playState drives the
 * sound animation separately from word loading.
 */
package com.dalmetro.dictionary.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Transformations
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.extension.dp
import com.dalmetro.dictionary.extension.getExample
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.PlayerUtils
import com.dalmetro.dictionary.viewbinding.BaseActivity
import com.dalmetro.dictionary.databinding.ActivityWordDetailBinding

class WordDetailActivity : BaseActivity<ActivityWordDetailBinding>() {
    private val viewModel by viewModels<WordDetailViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wordId = intent.getStringExtra("word_id")
        // Finishing and returning here skips initData, so the lateinit currentWord is never read
        // uninitialised.
        if (wordId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.initData(wordId)
        // distinctUntilChanged drops values equal to the previous one, so an unchanged re-query
        // does not rebind or replay. A toggled collect flag differs, so it passes, and it replays
        // the sound when autoplay is on.
        Transformations.distinctUntilChanged(viewModel.currentWord).observe(this) {
            // The value is null when no word has this id or the row was deleted.
            if (it == null)
                return@observe
            binding.pinyin.text = it.pinyin
            binding.chinese.text = it.chinese
            // Corners are rounded by 30 dp, converted to pixels by dp.
            Glide.with(this).load(it.picUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp))).into(binding.image)
            binding.translationContent.text = it.english
            binding.exampleContent.text = getExample(it.sentences)
            if (it.collect)
                binding.favourite.setImageResource(R.drawable.collected)
            else
                binding.favourite.setImageResource(R.drawable.uncollected)

            if (UserManager.autoplay())
                PlayerUtils.startPlay(it.pronounce)
        }
        binding.favourite.setOnClickListener {
            viewModel.toggleCollect()
        }
        binding.backView.setOnClickListener {
            finish()
        }

        PlayerUtils.playState.observe(this) {
            if (it) {
                binding.sound.playAnimation()
            } else {
                binding.sound.cancelAnimation()
                // Cancelling stops the animation. Setting frame 0 puts the icon back to its first
                // frame instead of leaving it mid-animation.
                binding.sound.frame = 0
            }
        }
        binding.sound.setOnClickListener {
            // If the word has not loaded yet, the value is null and the tap does nothing.
            viewModel.currentWord.value?.let {
                PlayerUtils.startPlay(it.pronounce)
            }
        }
    }
}
