/*
 * Splits the dictionary tab into two pages, all words and the user's collection, and reacts to
 * values set on the activity-scoped DictionaryViewModel. A non-null playWord starts pronunciation
 * playback through PlayerUtils, and the value is reset to null when playback stops. A non-null
 * clickDetail opens WordDetailActivity with the word's id. Tab changes and each view creation are
 * reported as path strings through the show extension.
 */
package com.dalmetro.dictionary.home.dictionary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalmetro.dictionary.databinding.FragmentDictionaryTabBinding
import com.dalmetro.dictionary.databinding.ItemDictionaryTabBinding
import com.dalmetro.dictionary.detail.WordDetailActivity
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.home.dictionary.collection.CollectionFragment
import com.dalmetro.dictionary.home.dictionary.dictionary.DictionaryFragment
import com.dalmetro.dictionary.utils.PlayerUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.utils.base.viewbinding.BaseFragment

class DictionaryTabFragment : BaseFragment<FragmentDictionaryTabBinding>() {
    /**
     * activityViewModels gives every fragment in the activity that asks this way the same
     * instance, so values set elsewhere reach these observers.
     */
    private val viewModel: DictionaryViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = ViewPagerAdapter(this)
        TabLayoutMediator(binding.dictionaryTab, binding.viewPager) { tab, position ->
            val tabBinding = ItemDictionaryTabBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.dictionaryTab,
                false
            )
            tab.customView = tabBinding.root
            tabBinding.name.text = if (position == 0) {
                "All Words"
            } else {
                "My Collection"
            }
        }.attach()
        binding.dictionaryTab.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reads currentItem rather than the tab because this listener is added after
                // attach(), so the mediator's own listener has already moved the pager to the
                // chosen page.
                if (binding.viewPager.currentItem == 0) {
                    "/dictionary/allword".show()
                } else {
                    "/dictionary/collection".show()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }


        })
        viewModel.playWord.observe(viewLifecycleOwner) {
            it?.let { data ->
                PlayerUtils.startPlay(data.pronounce)
            }
        }
        // Clearing playWord when playback ends stops LiveData from replaying the last word to a
        // new observer, such as after the view is recreated. The observer above ignores the null
        // this delivers.
        PlayerUtils.playState.observe(this) {
            if (!it) {
                viewModel.playWord.value = null
            }
        }
        viewModel.clickDetail.observe(viewLifecycleOwner) { data ->
            data?.let {
                val intent =
                    Intent(requireContext(), WordDetailActivity::class.java)
                intent.putExtra("word_id", data.wordId)
                startActivity(intent)
            }
        }
        "/dictionary/show".show()
    }

    class ViewPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = 2
        /**
         * Built with a Fragment, so the pages live in this fragment's child fragment manager.
         * Position 1 is the collection and 0, or any other position, is the full word list, which
         * matches the tab labels.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                CollectionFragment()
            } else {
                DictionaryFragment()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback still running when the fragment is destroyed.
        PlayerUtils.stop()
    }

}
