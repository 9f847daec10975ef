package com.dalmetro.dictionary.testing

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The Application starts remote config with res/xml/remote_config_defaults.xml; setDefaultsAsync
 * finishes on Firebase's own threads. Waits (at most ~5 s of real time) until the defaults are in.
 */
object RemoteConfigDefaults {
    fun await(key: String = "exit_ad_open") {
        val config = FirebaseRemoteConfig.getInstance()
        repeat(500) {
            if (config.getValue(key).source != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return
            Thread.sleep(10)
        }
    }
}
