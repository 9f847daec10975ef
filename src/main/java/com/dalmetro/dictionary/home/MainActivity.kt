/*
 * Hosts the app's four bottom tabs (home, dictionary, reviews, me) in a ViewPager2 with swiping
 * turned off, so pages change only through the tab bar. On creation it asks for the notification
 * permission on Android 13 and later, sends new users to SplashActivity and starts a check-in
 * through UserManager. A guide overlay appears when showHomeGuide is called. It is hidden by
 * either of two click targets, and one of them first forwards the click to the live HomeFragment.
 */
package com.dalmetro.dictionary.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalmetro.dictionary.R
import com.dalmetro.dictionary.databinding.ActivityMainBinding
import com.dalmetro.dictionary.databinding.ItemHomeTabBinding
import com.dalmetro.dictionary.home.dictionary.DictionaryTabFragment
import com.dalmetro.dictionary.home.main.HomeFragment
import com.dalmetro.dictionary.home.me.MeTabFragment
import com.dalmetro.dictionary.home.review.ReviewTabFragment
import com.dalmetro.dictionary.splash.SplashActivity
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.viewbinding.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ktx.immersionBar
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Registered as a field so the launcher exists before the activity starts, as the result API
     * requires. A denial leaves UserManager.turnPush unchanged.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // 权限被授予
            UserManager.turnPush.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that the request
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // 直接请求权限
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        binding.viewPager.adapter = ViewPagerAdapter(this)
        // Icons and names are looked up by tab position and must follow the adapter's order: 0
        // home, 1 dictionary, 2 reviews, 3 me.
        val tabRes = arrayOf(
            R.drawable.home_tab,
            R.drawable.dictionary_tab,
            R.drawable.reviews_tab,
            R.drawable.me_tab
        )
        val tabNames = arrayOf("HOME", "DICTIONARY", "REVIEWS", "ME")
        TabLayoutMediator(binding.bottomTabLayout, binding.viewPager) { tab, position ->
            val tabBinding = ItemHomeTabBinding.inflate(layoutInflater)
            tab.customView = tabBinding.root
            tabBinding.icon.setImageResource(tabRes[position])
            tabBinding.name.text = tabNames[position]
        }.attach()
        binding.viewPager.isUserInputEnabled = false
        if (UserManager.isNewUser()) {
            startActivity(Intent(this, SplashActivity::class.java))
            // This runs as soon as startActivity returns, not when the splash screen closes.
            UserManager.updateUserType()
        }
        // Launched in lifecycleScope, so the check-in is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch {
            UserManager.checkIn()
        }
        binding.homeGuide.setOnClickListener {
            binding.homeGuide.isVisible = false
        }
        binding.homeGuideView.setOnClickListener {
            // Only fragments the pager has already created are in this list, so if no HomeFragment
            // exists yet the click just hides the overlay.
            supportFragmentManager.fragments.forEach {
                if (it is HomeFragment) {
                    it.clickLessonGuide()
                }
            }
            binding.homeGuide.isVisible = false
        }
    }

    fun showHomeGuide() {
        binding.homeGuide.isVisible = true
    }

    class ViewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = 4
        /**
         * Position 0 and any unexpected position fall through to HomeFragment.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            1 -> DictionaryTabFragment()
            2 -> ReviewTabFragment()
            3 -> MeTabFragment()
            else -> HomeFragment()
        }

    }

}
