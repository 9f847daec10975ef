/*
 * Full-screen confirmation dialog: "yes" finishes the host activity and "no" only closes the
 * dialog.
 */
package com.dalmetro.dictionary.lesson

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.DialogExitBinding
import com.gyf.immersionbar.ImmersionBar
import com.dalmetro.dictionary.ui.BaseDialogFragment

class ExitConfirmDialog : BaseDialogFragment<DialogExitBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.yes.setOnClickListener {
            activity?.finish()
            // Dismissing with state loss avoids an exception if the activity state has already
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.no.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart, and MATCH_PARENT replaces the default
        // wrap-content size so the dialog fills the screen.
        val dialogWindow = dialog!!.window!!
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        ImmersionBar.with(this).init()
        // With cancelling turned off, neither the back key nor a touch outside closes the dialog,
        // so only the two buttons can dismiss it.
        isCancelable = false
    }
}
