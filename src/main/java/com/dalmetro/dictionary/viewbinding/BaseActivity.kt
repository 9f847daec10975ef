/*
 * Base for activities whose layout is a ViewBinding inflated by reflection from the subclass's
 * generic type argument. onCreate inflates the binding, makes its root the content view, then
 * styles the status and navigation bars through ImmersionBar with the two overridable color
 * getters. onResume stores a start time and reports a page-in under getPVE; onPause reports a
 * page-out with the milliseconds since then, so the two share showTime.
 */
package com.dalmetro.dictionary.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dalmetro.dictionary.fb.stats.Stats
import com.dalmetro.dictionary.utils.NetWorkUtil
import com.dalmetro.dictionary.utils.ObjectStore
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * Assigned only by initBinding inside onCreate, so reading it before super.onCreate returns
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
    private var showTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        setContentView(binding.root)
        setFitsSystemWindows()
        ImmersionBar.with(this)
            .statusBarColor(getStatusBarColor())
            .statusBarDarkFont(true)
            .navigationBarColor(getNavigationBarColor())
            .init()
    }

    open fun getStatusBarColor(): String {
        return "#FFFFFF"
    }

    open fun getNavigationBarColor(): String {
        return "#FFFFFF"
    }

    /**
     * Used as the page name for both the page-in and page-out events, so overriding it renames
     * both together.
     */
    open fun getPVE(): String {
        return javaClass.name
    }

    // Inflates the ViewBinding type argument declared by the subclass via its static inflate(LayoutInflater)
    private fun initBinding() {
        val superclass = javaClass.genericSuperclass
        // Only the direct superclass's type arguments are read. If it is not parameterized,
        // nothing is inflated and setContentView(binding.root) throws on the uninitialized binding.
        if (superclass is ParameterizedType) {
            var hasViewBinding = false
            val types = superclass.actualTypeArguments
            for (type in types) {
                // The Class check skips arguments that are themselves parameterized or wildcard
                // types; a second matching argument throws.
                if (type is Class<*> && ViewBinding::class.java.isAssignableFrom(type)) {
                    if (hasViewBinding) {
                        throw  IllegalArgumentException("找到1个以上的ViewBinding声明:$types")
                    }
                    hasViewBinding = true
                    // Generated bindings expose a static inflate(LayoutInflater), hence the null
                    // receiver; a type without it makes getMethod throw NoSuchMethodException.
                    val binding = type.getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater)
                    this.binding = binding as VB
                }
            }
            if (!hasViewBinding) {
                throw  IllegalArgumentException("未找到声明为ViewBinding的泛型:$types")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showTime = System.currentTimeMillis()
        // Only a class whose simple name is exactly MainActivity attaches the network type as
        // net_type.
        if(javaClass.simpleName=="MainActivity"){
            // 获取当前网络类型
            val netWorkType: String = NetWorkUtil.getNetworkType(ObjectStore.context)
            val paraMap = HashMap<String, String>()
            paraMap.put("net_type", netWorkType)
            Stats.pageIn(this.getPVE(), "", paraMap)
        }else {
            Stats.pageIn(this.getPVE())
        }
    }

    override fun onPause() {
        super.onPause()
        //停留时长
        val times = System.currentTimeMillis() - showTime
        // Example: resumed at 10000 ms and paused at 13500 ms reports a stay of 3500.
        Stats.pageOut(this.getPVE(), "", times)
    }
}
