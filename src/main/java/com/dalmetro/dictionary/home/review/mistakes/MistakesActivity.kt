/*
 * Puts a new MistakesListFragment into fragment_container on each onCreate, recreation included,
 * and finishes the activity when the back view is tapped.
 */
package com.dalmetro.dictionary.home.review.mistakes

import android.os.Bundle
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ActivityMistakesBinding
import com.dalmetro.dictionary.extension.replaceFragment
import com.dalmetro.dictionary.viewbinding.BaseActivity

class MistakesActivity: BaseActivity<ActivityMistakesBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceFragment(R.id.fragment_container, MistakesListFragment())
        binding.backView.setOnClickListener {
            finish()
        }
    }
}
