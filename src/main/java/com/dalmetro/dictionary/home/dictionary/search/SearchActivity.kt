/*
 * Runs a word search screen. Text from the input field goes to SearchViewModel on the keyboard
 * search action or the search button, and a load-more pull asks for the next page with the same
 * field. Results arrive through searchList and replace the adapter's rows, while loadEvent ends or
 * disables paging on ptr. Rows only set clickDetail or playWord on the shared view model. This
 * activity then opens WordDetailActivity or starts PlayerUtils, and it clears playWord when
 * playback stops.
 */
package com.dalmetro.dictionary.home.dictionary.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmetro.dictionary.databinding.ActivitySearchBinding
import com.dalmetro.dictionary.detail.WordDetailActivity
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.utils.PlayerUtils
import com.dalmetro.dictionary.viewbinding.BaseActivity

class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    val viewModel by viewModels<SearchViewModel>()

    lateinit var adapter: SearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backView.setOnClickListener {
            finish()
        }

        // The activity is both the context and the lifecycle owner, so the row observers on
        // playWord end with it.
        adapter = SearchAdapter(this, viewModel, this)
        binding.collectionList.adapter = adapter
        binding.collectionList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each emission replaces every row (reset = true), and an empty list shows emptyGroup
        // instead.
        viewModel.searchList.observe(this) {
            if (it.isNotEmpty()){
                binding.emptyGroup.visibility = View.GONE
            }else{
                binding.emptyGroup.visibility = View.VISIBLE
            }
            adapter.updateData(it,true)
        }

        binding.searchClear.setOnClickListener {
            binding.content.setText("")
        }

        binding.content.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search may page again, even after the last one reached its end.
                binding.ptr.setEnableLoadMore(true)
                viewModel.search(v.text.toString())
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(binding.content.windowToken, 0)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        binding.searchBtn.setOnClickListener {
            binding.ptr.setEnableLoadMore(true)
            viewModel.search(binding.content.text.toString())
        }

        binding.ptr.setOnLoadMoreListener {
            // Paging reads the field as it is now, so text edited without a new search becomes the
            // query for the next page.
            viewModel.loadMore(binding.content.text.toString())
        }

        // 1: a page was loaded, 2: nothing more to load
        viewModel.loadEvent.observe(this) {
            when (it) {
                1 -> {
                    binding.ptr.finishLoadMore()
                }
                2 -> {
                    binding.ptr.setEnableLoadMore(false)
                }
                else -> {}
            }
        }

        viewModel.clickDetail.observe(this) {
            it ?: return@observe
            val intent = Intent(this, WordDetailActivity::class.java)
            intent.putExtra("word_id", it.wordId)
            startActivity(intent)
            "/dictionary/searchwordclick".click()
        }

        PlayerUtils.playState.observe(this) {
            // When playback ends, playWord becomes null, which every row observer treats as a
            // mismatch, stopping its animation.
            if (!it) {
                viewModel.playWord.value = null
            }
        }

        viewModel.playWord.observe(this) {
            // Skips the null set above, so clearing never restarts playback.
            it ?: return@observe
            PlayerUtils.startPlay(it.pronounce)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayerUtils.stop()
    }
}
