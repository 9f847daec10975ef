/*
 * Sets up process-wide state at launch: the shared context, MMKV storage, the current user, then
 * Firebase with stats and remote config on (defaults from remote_config_defaults) and the
 * adjust_open flag off, and finally records one app-launch stat.
 */
package com.dalmetro.dictionary

import android.app.Application
import com.dalmetro.dictionary.fb.FirebaseManager
import com.dalmetro.dictionary.fb.stats.Stats
import com.dalmetro.dictionary.user.UserManager
import com.dalmetro.dictionary.utils.ObjectStore
import com.tencent.mmkv.MMKV

class DictionaryApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // ObjectStore and MMKV first: UserManager, the database and the screens read them.
        ObjectStore.context = this
        MMKV.initialize(this)
        UserManager.initUser()
        FirebaseManager.init(this, FirebaseManager.Builder().apply {
            stats_open = true
            config_open = true
            config_int_res = R.xml.remote_config_defaults
            adjust_open = false
        })
        Stats.collectAppLaunch()
    }
}
