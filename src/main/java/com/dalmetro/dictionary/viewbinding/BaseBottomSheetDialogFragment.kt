/*
 * Base for bottom-sheet dialogs that open fully expanded, sized by getContentHeight and styled by
 * getDialogTheme. onCreate applies the style; the first onStart finds the Material sheet,
 * container and coordinator views, sizes the sheet, sets the peek height to the screen height,
 * expands it and attaches a callback. The callback dismisses the dialog when a drag starts after
 * the sheet has slid far enough down, and turns a hidden sheet back to collapsed. On the first
 * pause the window animations are replaced by a style without an enter animation.
 */
package com.dalmetro.dictionary.viewbinding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.extension.getScreenHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in initContentParams; stays null when the sheet view or its layout params are missing,
     * and then the STATE_HIDDEN branch does nothing.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null
    var mDialogContainerView: FrameLayout? = null  // 底部弹出类容器布局
    var mDialogCoordinatorView: CoordinatorLayout? = null  // 全屏容器布局
    /**
     * Keeps a later onStart, such as after onStop, from resizing the sheet again or adding a
     * second callback.
     */
    private var hasInit = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogTheme())
    }

    open fun getDialogTheme(): Int {
        return R.style.TransparentBottomSheetStyle
    }

    override fun onStart() {
        super.onStart()
        if (!hasInit) {
            hasInit = true
            initContentParams(dialog as BottomSheetDialog)
        }
    }

    private fun initContentParams(dialog: BottomSheetDialog) {
        val contentHeight = getContentHeight()
        // These ids come from the Material BottomSheetDialog layout; any lookup may return null,
        // and only a missing sheet view skips the sizing and behavior setup.
        val sheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        mDialogContainerView = dialog.findViewById(com.google.android.material.R.id.container)
        mDialogCoordinatorView = dialog.findViewById(com.google.android.material.R.id.coordinator)
        if (sheetInternal != null) {
            val params = sheetInternal.layoutParams
            if (params != null) {
                mBehavior = dialog.behavior
                // MATCH_PARENT (-1) makes the sheet full screen; WRAP_CONTENT (-2) fails this check,
                // so with it the sheet keeps its layout height.
                if (contentHeight > 0 || contentHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.height = contentHeight
                    sheetInternal.layoutParams = params
                }
                mBehavior?.let {
                    it.peekHeight = getScreenHeight()
                    it.state = BottomSheetBehavior.STATE_EXPANDED
                    it.addBottomSheetCallback(bottomSheetCallback)
                }
            }
        }
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Last offset from onSlide: between 0 and 1 from collapsed to expanded, between -1 and 0
        // from hidden to collapsed.
        var slideOffset = 0f
        override fun onSlide(bottomSheet: View, offset: Float) {
            slideOffset = offset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when(newState){
                BottomSheetBehavior.STATE_DRAGGING->{
                    // Uses the offset seen before the drag state arrives: at -0.4 or below the
                    // sheet is at least 40% of the way from collapsed to hidden.
                    if(slideOffset<=-0.4){
                        dismiss()
                    }
                }
                BottomSheetBehavior.STATE_HIDDEN -> { //隐藏(静止)->半露(静止)
                    mBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

        }
    }
    private var hasResetAnim = false
    override fun onPause() {
        super.onPause()
        updateWindowAnimations()
    }

    /**
     * The decor view is set visible on every pause, but hasResetAnim lets the animations change
     * only once per fragment instance.
     */
    private fun updateWindowAnimations() {
        dialog?.let {
            it.window?.let { window ->
                window.decorView.visibility = View.VISIBLE
                if (!hasResetAnim) {
                    hasResetAnim = true
                    window.setWindowAnimations(getNoEnterAnimations())
                }
            }
        }
    }

    private fun getNoEnterAnimations(): Int {
        return R.style.BottomSheetDialog_NoEnter_Anim
    }

    /**
     * 弹出内容的高度，MATCH_PARENT 代表全屏
     */
    protected fun getContentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
