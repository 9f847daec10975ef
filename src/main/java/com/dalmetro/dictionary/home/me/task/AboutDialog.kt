/*
 * Shows a full-screen dialog whose close view dismisses it.
 */
package com.dalmetro.dictionary.home.me.task

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.DialogEnergyAboutBinding
import com.dalmetro.dictionary.ui.BaseDialogFragment

/**
 * Explains energy (R.string.energy_about, set in dialog_energy_about); the close view dismisses it.
 */
class AboutDialog : BaseDialogFragment<DialogEnergyAboutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so that the untitled Dialog
        // style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener {
            // Dismissing while allowing state loss avoids an IllegalStateException when the host's
            // state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, which is why its size is set
        // here.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
