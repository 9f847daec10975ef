/*
 * Shows the current word from the activity-scoped LessonViewModel in two layouts, a compact lesson
 * group and a detail group, and switches between them by toggling their visibility. Each new word
 * refills both groups and returns to the lesson layout. The shared PlayerUtils play state drives
 * the sound animation. Next and favourite clicks go to the view model, and the detail layout opens
 * from the home button or from goDetailEvent, which the fragment clears after handling it.
 */
package com.dalmetro.dictionary.lesson

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.FragmentLessonBinding
import com.dalmetro.dictionary.extension.dp
import com.dalmetro.dictionary.extension.getExample
import com.dalmetro.dictionary.extension.toResString
import com.dalmetro.dictionary.lesson.viewmodel.LessonViewModel
import com.dalmetro.dictionary.utils.PlayerUtils
import com.utils.base.viewbinding.BaseFragment

class LessonFragment : BaseFragment<FragmentLessonBinding>() {

    /**
     * Scoped to the host activity, so this fragment reads the same word state as anything else
     * using that activity's view model.
     */
    private val viewModel: LessonViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentWord.observe(viewLifecycleOwner) {
            // A null word is ignored, so the previous word stays on screen.
            it?.let {
                binding.lessonGroup.visibility = View.VISIBLE
                binding.pinyin.text = it.pinyin
                binding.chinese.text = it.chinese
                // A blank URL hides only the compact image, while the detail image below still
                // gets a load request for the same URL.
                if (it.picUrl.isBlank()) {
                    binding.image.visibility = View.GONE
                } else {
                    binding.image.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(it.picUrl)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp)))
                        .into(binding.image)
                }

                binding.translation.text = it.english

                if (it.collect) {
                    binding.favourite.setImageResource(R.drawable.collected)
                } else {
                    binding.favourite.setImageResource(R.drawable.uncollected)
                }

                binding.detailPinyin.text = it.pinyin
                binding.detailChinese.text = it.chinese

                Glide.with(requireContext()).load(it.picUrl)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp)))
                    .into(binding.detailImage)

                binding.detailTranslationContent.text = it.english
                binding.detailExampleContent.text = getExample(it.sentences)

                // Hiding the detail group on every new word means pressing next in the detail
                // layout brings the lesson layout back.
                binding.detailGroup.visibility = View.GONE
            }
        }

        PlayerUtils.playState.observe(viewLifecycleOwner) {
            if (it) {
                binding.sound.playAnimation()
            } else {
                binding.sound.cancelAnimation()
                // Frame 0 makes the idle icon show the first frame instead of wherever the
                // animation was cancelled.
                binding.sound.frame = 0
            }
        }

        binding.sound.setOnClickListener {
            // Plays the word that is current when the click happens, and does nothing if there is
            // none.
            viewModel.currentWord.value?.let {
                PlayerUtils.startPlay(it.pronounce)
            }
        }

        binding.favourite.setOnClickListener {
            viewModel.toggleCollect()
        }

        binding.detailNext.setOnClickListener {
            viewModel.nextWord()
        }

        binding.home.setOnClickListener {
            binding.detailGroup.visibility = View.VISIBLE
            binding.lessonGroup.visibility = View.GONE
            binding.home.text = R.string.back.toResString()
            (activity as ShardActivity).showDetailGuide()
        }

        binding.next.setOnClickListener {
            viewModel.nextWord()
        }

        viewModel.goDetailEvent.observe(viewLifecycleOwner){
            if(it){
                binding.detailGroup.visibility = View.VISIBLE
                binding.lessonGroup.visibility = View.GONE
                binding.home.text = R.string.back.toResString()
                // Setting the value to false makes this a one-shot event, because LiveData
                // redelivers its last value to a new observer and would otherwise reopen the
                // detail layout.
                viewModel.goDetailEvent.value = false
                (activity as ShardActivity).showDetailGuide()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared player only when the fragment itself is destroyed, not when just its
        // view is.
        PlayerUtils.stop()
    }
}
