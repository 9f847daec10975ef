/*
 * Replaces whatever is in a container with the given fragment. It uses either this fragment's
 * child manager or the activity's manager, and commits at once while allowing state loss.
 */
package com.dalmetro.dictionary.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

fun Fragment.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String? = null
) {
    // The child manager scopes the replacement to containers inside this fragment's own view.
    childFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitNowAllowingStateLoss()
}

fun FragmentActivity.replaceFragment(
    containerId: Int,
    fragment: Fragment,
    tag: String? = null
) {
    supportFragmentManager
        .beginTransaction()
        .replace(containerId, fragment, tag)
        .commitNowAllowingStateLoss()
}
