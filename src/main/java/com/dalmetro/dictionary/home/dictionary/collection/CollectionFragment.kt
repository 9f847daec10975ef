/*
 * Shows the words in the activity-scoped DictionaryViewModel's collectionList as a vertical list.
 * Each emission replaces the adapter's rows and shows emptyGroup only when the list is empty. The
 * adapter gets viewLifecycleOwner, so the LiveData observers that rows register stop when this
 * fragment's view is destroyed.
 */
package com.dalmetro.dictionary.home.dictionary.collection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmetro.dictionary.databinding.FragmentCollectionBinding
import com.dalmetro.dictionary.home.dictionary.DictionaryViewModel
import com.dalmetro.dictionary.home.dictionary.dictionary.CollectionAdapter
import com.utils.base.viewbinding.BaseFragment

class CollectionFragment : BaseFragment<FragmentCollectionBinding>() {
  /**
   * activityViewModels returns the instance held by the host activity, so other fragments of that
   * activity share the same collectionList and playWord.
   */
  private val viewModel: DictionaryViewModel by activityViewModels()
  private lateinit var adapter : CollectionAdapter
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    adapter = CollectionAdapter(requireContext(), viewModel, viewLifecycleOwner)
    binding.collectionList.adapter = adapter
    binding.collectionList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    viewModel.collectionList.observe(viewLifecycleOwner) {
      if (it.isEmpty().not()) {
        binding.emptyGroup.visibility = View.GONE
      } else {
        binding.emptyGroup.visibility = View.VISIBLE
      }
      // With reset true, an emission of 4 words leaves exactly 4 rows, not the old rows plus 4.
      adapter.updateData(it, true)
    }
  }
}
