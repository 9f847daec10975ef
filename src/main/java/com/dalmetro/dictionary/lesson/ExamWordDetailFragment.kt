/*
 * Shows the exam word held by the activity-scoped LessonViewModel and plays its pronunciation. The
 * observer on currentExamWord fills the text, picture, example sentence and favourite icon each
 * time a new word arrives. A second observer on PlayerUtils.playState starts or stops the sound
 * animation. The buttons pass actions on to the view model, or to the parent ExamFragment to hide
 * this detail view.
 */
package com.dalmetro.dictionary.lesson

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.FragmentWordDetailBinding
import com.dalmetro.dictionary.extension.dp
import com.dalmetro.dictionary.extension.getExample
import com.dalmetro.dictionary.lesson.viewmodel.LessonViewModel
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.PlayerUtils
import com.utils.base.viewbinding.BaseFragment

class ExamWordDetailFragment :
    BaseFragment<FragmentWordDetailBinding>() {
    /**
     * activityViewModels gives this fragment the same LessonViewModel instance as the other
     * fragments of the activity, so nextTest and toggleExamCollect change the state they observe
     * too.
     */
    private val viewModel by activityViewModels<LessonViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // distinctUntilChanged stops a value equal to the previous one from re-running this block,
        // so autoplay does not restart for it; a null value leaves the earlier content on screen.
        viewModel.currentExamWord.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.pinyin.text = it.pinyin
            binding.chinese.text = it.chinese
            Glide.with(requireContext()).load(it.picUrl).apply(RequestOptions.bitmapTransform(RoundedCorners(30.dp))).into(binding.image)
            binding.translation.text = it.english
            binding.exampleContent.text = getExample(it.sentences)
            if (it.collect) binding.favourite.setImageResource(R.drawable.collected) else binding.favourite.setImageResource(R.drawable.uncollected)
            if (UserManager.autoplay()) PlayerUtils.startPlay(it.pronounce)
        }

        PlayerUtils.playState.observe(viewLifecycleOwner) {
            if (it) {
                binding.sound.playAnimation()
            } else {
                binding.sound.cancelAnimation()
                // After cancelling, the animation is put back on its first frame so the icon
                // returns to its resting look.
                binding.sound.setFrame(0)
            }
        }
        binding.sound.setOnClickListener {
            // Plays the exam word shown; does nothing while currentExamWord is null.
            viewModel.currentExamWord.value?.apply { PlayerUtils.startPlay(this.pronounce) }
        }
        binding.next.setOnClickListener {
            viewModel.nextTest()
        }
        binding.favourite.setOnClickListener {
            viewModel.toggleExamCollect()
        }
        binding.study.setOnClickListener {
            (parentFragment as ExamFragment).hideDetailFragment()
        }
    }
}
