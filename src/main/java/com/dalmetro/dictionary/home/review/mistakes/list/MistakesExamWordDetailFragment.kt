/*
 * Shows the current exam word from the activity-scoped MistakesViewModel, so it shares state with
 * the other fragments of that activity. Observing currentExamWord fills the text, picture and
 * favourite icon, and may autoplay the pronunciation. Observing PlayerUtils.playState drives the
 * sound animation. Button clicks go back to the view model or to the parent fragment.
 */
package com.dalmetro.dictionary.home.review.mistakes.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.FragmentWordDetailBinding
import com.dalmetro.dictionary.extension.getExample
import com.dalmetro.dictionary.extension.dp
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.PlayerUtils
import com.utils.base.viewbinding.BaseFragment

class MistakesExamWordDetailFragment : BaseFragment<FragmentWordDetailBinding>() {
    /**
     * Scoped to the activity, so nextTest and toggleExamCollect change the same data that this
     * fragment observes.
     */
    private val viewModel: MistakesViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null word is skipped and the last shown word stays on screen; autoplay runs on every
        // non-null emission, not only the first.
        viewModel.currentExamWord.observe(viewLifecycleOwner) { word ->
            if (word == null) return@observe

            binding.pinyin.text = word.pinyin
            binding.chinese.text = word.chinese

            Glide.with(requireContext())
                .load(word.picUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp)))
                .into(binding.image)

            binding.translation.text = word.english
            binding.exampleContent.text = getExample(word.sentences)

            if (word.collect) {
                binding.favourite.setImageResource(R.drawable.collected)
            } else {
                binding.favourite.setImageResource(R.drawable.uncollected)
            }

            if (UserManager.autoplay()) {
                PlayerUtils.startPlay(word.pronounce)
            }
        }

        binding.sound.setOnClickListener {
            viewModel.currentExamWord.value?.let {
                PlayerUtils.startPlay(it.pronounce)
            }
        }

        PlayerUtils.playState.observe(viewLifecycleOwner) {
            if (it) {
                binding.sound.playAnimation()
            } else {
                // Resetting to frame 0 leaves the idle icon at its first frame rather than
                // wherever playback stopped.
                binding.sound.cancelAnimation()
                binding.sound.frame = 0
            }
        }

        binding.next.setOnClickListener {
            viewModel.nextTest()
        }

        binding.favourite.setOnClickListener {
            viewModel.toggleExamCollect()
        }

        // This fragment must be hosted inside MistakesExamFragment, or this cast throws.
        binding.study.setOnClickListener {
            (parentFragment as MistakesExamFragment).hideDetailFragment()
        }
    }
}
