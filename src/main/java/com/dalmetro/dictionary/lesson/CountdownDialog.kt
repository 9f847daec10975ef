/*
 * Shows a full-screen countdown dialog that cannot be cancelled. When three seconds pass or the
 * label is tapped, it tells the hosting ShardActivity to switch to the exam fragment for the type
 * read from the arguments, then dismisses itself. The timer starts in onViewCreated and is
 * cancelled in onDestroyView.
 */
package com.dalmetro.dictionary.lesson

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.DialogCountdownBinding
import com.dalmetro.dictionary.lesson.viewmodel.EXAM_TYPE_KEY
import com.dalmetro.dictionary.lesson.viewmodel.MIDTERM_EXAM
import com.gyf.immersionbar.ImmersionBar
import com.dalmetro.dictionary.ui.BaseDialogFragment

class CountdownDialog : BaseDialogFragment<DialogCountdownBinding>() {

    var type = ""
    private lateinit var countDownTimer: CountDownTimer//声明计时器

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
        // Missing arguments or a missing key fall back to the midterm exam.
        type = arguments?.getString(EXAM_TYPE_KEY, MIDTERM_EXAM)?:MIDTERM_EXAM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Integer division drops the fraction, so 2500 ms left shows "OK,I KNOW(2)".
        countDownTimer = object : CountDownTimer(3000, 1000) {
            //设置总时间和计时的时间间隔
            override fun onTick(millisUntilFinished: Long) {//用于显示时间
                binding.content.setText("OK,I KNOW(" + millisUntilFinished / 1000 + ")")
            }

            override fun onFinish() {                       //倒计时完成后调用
                (activity as ShardActivity).switchExamFragment(type)
                dismissAllowingStateLoss()
            }
        }.start()
        binding.content.setOnClickListener {
            // Cancel first so onFinish cannot switch the exam a second time.
            countDownTimer.cancel()
            (activity as ShardActivity).switchExamFragment(type)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // onFinish would switch the exam of an activity this dialog has left.
        countDownTimer.cancel()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        ImmersionBar.with(this).init()
        // Blocks back-press and outside taps, so only the timer or a tap closes it.
        isCancelable = false
    }

}
