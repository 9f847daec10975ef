/*
 * Shows the dictionary collection list, fed by the activity-scoped view model. On view creation it
 * initialises the view model's data, attaches the adapter, and refreshes the list from searchList.
 * The search header opens the search screen, and pull-up loading calls loadMore, whose loadEvent
 * reply ends or disables loading.
 */
package com.dalmetro.dictionary.home.dictionary.dictionary

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmetro.dictionary.databinding.FragmentDictionaryBinding
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.home.dictionary.DictionaryViewModel
import com.dalmetro.dictionary.home.dictionary.search.SearchActivity
import com.utils.base.viewbinding.BaseFragment

class DictionaryFragment : BaseFragment<FragmentDictionaryBinding>() {
    //viewModelByActivity
    val viewModel: DictionaryViewModel by activityViewModels()
    lateinit var adapter: CollectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initData()
        "/dictionary/show".show()

        adapter = CollectionAdapter(requireContext(), viewModel, viewLifecycleOwner)
        binding.collectionList.adapter = adapter
        binding.collectionList.layoutManager = LinearLayoutManager(requireContext())
        viewModel.searchList.observe(viewLifecycleOwner) {
            // An empty list is ignored, so the adapter keeps its previous rows instead of being
            // cleared.
            if (it.isNotEmpty()) {
                adapter.updateData(it, true)
            }
        }

        binding.searchHeaderCenterBg.setOnClickListener {
            startActivity(Intent(activity, SearchActivity::class.java))
            "/dictionary/search".click()
        }

        //下拉加载更多
        binding.ptr.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        //event
        viewModel.loadEvent.observe(viewLifecycleOwner) {
            // Value 1 ends the current load-more indicator; 2 switches load-more off; any other
            // value does nothing.
            when (it) {
                1 -> binding.ptr.finishLoadMore()
                2 -> binding.ptr.setEnableLoadMore(false)
            }
        }
    }
}
