/*
 * Declares an empty generic lesson activity base over BaseActivity.
 */
package com.dalmetro.dictionary.lesson

import androidx.viewbinding.ViewBinding
import com.dalmetro.dictionary.viewbinding.BaseActivity

abstract class BaseLessonActivity<VB : ViewBinding> : BaseActivity<VB>() {

}
