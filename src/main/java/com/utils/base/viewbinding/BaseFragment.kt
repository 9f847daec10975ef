/*
 * Base Fragment that builds its view from the ViewBinding class given as the subclass's generic
 * argument, found by reflection, and holds that binding only between view creation and view
 * destruction; it also reports page entry on resume and exit on pause to Stats.
 */
package com.utils.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dalmetro.dictionary.fb.stats.Stats
import java.lang.reflect.ParameterizedType

//viewbinding基类
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Set only in onCreateView and cleared in onDestroyView, so reading binding outside that span
     * throws.
     */
    private var _binding: VB? = null

    protected val binding: VB
        get() = _binding!!

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the ViewBinding declared as the subclass's type argument via its static inflate method
        return javaClass.genericSuperclass.let({
            // Only the direct generic superclass is inspected; if it carries no type arguments,
            // _binding stays null and the !! below throws.
            if (it is ParameterizedType) {
                val actualTypeArguments = it.actualTypeArguments
                var hasViewBinding = false
                for (type in actualTypeArguments) {
                    if (type is Class<*>) {
                        if (ViewBinding::class.java.isAssignableFrom(type)) {
                            // A second ViewBinding type argument is rejected only after the first
                            // has already been inflated.
                            if (hasViewBinding) {
                                throw IllegalArgumentException("找到1个以上的ViewBinding声明:$actualTypeArguments")
                            }
                            val declaredMethod = type.getMethod(
                                "inflate",
                                LayoutInflater::class.java,
                                ViewGroup::class.java,
                                Boolean::class.java
                            )
                            // The static inflate is called with attachToParent false, leaving
                            // attachment of the root to the fragment framework.
                            _binding = declaredMethod.invoke(null, inflater, container, false) as VB
                            hasViewBinding = true
                        }
                    }
                }
                if (!hasViewBinding) {
                    throw IllegalArgumentException("未找到声明为ViewBinding的泛型:$actualTypeArguments")
                }
            }
            _binding!!
        }).root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private var showTime: Long = 0

    open fun getPVE(): String {
        return javaClass.name
    }

    open fun getPortal(): String? {
        return null
    }

    override fun onResume() {
        super.onResume()
        showTime = System.currentTimeMillis()
        Stats.pageIn(getPVE(), getPortal() ?: "")
    }

    override fun onPause() {
        super.onPause()
        // The reported duration is the time elapsed since showTime was set in the matching
        // onResume.
        Stats.pageOut(getPVE(), getPortal() ?: "", System.currentTimeMillis() - showTime)
    }

}
