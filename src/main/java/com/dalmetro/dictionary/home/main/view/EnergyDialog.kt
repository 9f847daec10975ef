/*
 * Shows a full-screen dialog that back presses and outside taps cannot close. Tapping the content
 * area opens TaskActivity and closes the dialog, while the close button only closes it. The style
 * is set in onCreate, the click handlers in onViewCreated, and the window size, immersive bars and
 * cancelability in onStart.
 */
package com.dalmetro.dictionary.home.main.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.DialogEnergyBinding
import com.dalmetro.dictionary.home.me.task.TaskActivity
import com.gyf.immersionbar.ImmersionBar
import com.dalmetro.dictionary.ui.BaseDialogFragment

class EnergyDialog : BaseDialogFragment<DialogEnergyBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.content.setOnClickListener {
            val intent = Intent(activity,TaskActivity::class.java)
            startActivity(intent)
            // Allowing state loss lets the dismiss go through even if the host has already saved
            // its state after startActivity, rather than throwing.
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        //全屏
        val window = dialog.window!!
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImmersionBar.with(this).init()
        setCancelable(false)
    }
}
