/*
 * Settings screen with three parts: a back control that closes it, a switch that reads and writes
 * the autoplay flag through UserManager, and two items that open PP_URL and TT_URL with a view
 * intent.
 */
package com.dalmetro.dictionary.home.me.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dalmetro.dictionary.databinding.ActivitySettingBinding
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.viewbinding.BaseActivity

const val PP_URL = "https://web.sample-host.example/privacy/index.html"

const val TT_URL = "https://web.sample-host.example/term/index.html"

class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backView.setOnClickListener {
            finish()
        }
        // The switch is set before its listener is attached, so loading the saved value does not
        // write it straight back to UserManager.
        binding.voiceSwitch.isChecked = UserManager.autoplay()
        binding.voiceSwitch.setOnCheckedChangeListener { _, isChecked ->
            UserManager.setAutoplay(isChecked)
        }
        
        binding.ppSettingItem.setOnClickListener {
            // ACTION_VIEW with a web URI lets the system choose which installed app opens the
            // page.
            Intent(Intent.ACTION_VIEW, Uri.parse(PP_URL)).run {
                startActivity(this)
            }
        }

        binding.ttSettingItem.setOnClickListener {
            Intent(Intent.ACTION_VIEW, Uri.parse(TT_URL)).run {
                startActivity(this)
            }
        }
    }
}
