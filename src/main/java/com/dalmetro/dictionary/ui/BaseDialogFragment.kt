/*
 * Base for dialog fragments whose layout comes from the ViewBinding given as the subclass's type
 * argument. onCreateView finds that argument by reflection, calls its static inflate method and
 * keeps the result until onDestroyView clears it. Subclasses use binding, which throws if read
 * outside that window.
 */
package com.dalmetro.dictionary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

/**
 * Dialog base that inflates the ViewBinding declared as its type argument via reflection.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    protected val binding: VB get() = _binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the direct superclass is inspected, so the binding type must be given where this
        // class is extended directly.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val types = type.actualTypeArguments
            var hasViewBinding = false
            for (t in types) {
                if (t is Class<*> && ViewBinding::class.java.isAssignableFrom(t)) {
                    // A second ViewBinding type argument is rejected with
                    // IllegalArgumentException.
                    if (hasViewBinding) {
                        throw IllegalArgumentException("找到1个以上的ViewBinding声明:$types")
                    }

                    val method = t.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    )
                    // False keeps the view out of container; returning its root lets the fragment
                    // attach it.
                    _binding = method.invoke(null, inflater, container, false) as VB
                    hasViewBinding = true
                }
            }
            if (!hasViewBinding) {
                throw IllegalArgumentException("未找到声明为ViewBinding的泛型:$types")
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
