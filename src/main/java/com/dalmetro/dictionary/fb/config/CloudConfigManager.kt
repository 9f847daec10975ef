/*
 * Wraps Firebase Remote Config. Init applies the fetch settings and XML defaults and starts a
 * fetch-and-activate, and the typed getters read values from the same lazily created instance.
 */
package com.dalmetro.dictionary.fb.config

import android.util.Log
import androidx.annotation.XmlRes

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object CloudConfigManager {

    private val mFirebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    fun init(@XmlRes defaultConfigResId: Int) {
        acquireRemoteConfig(defaultConfigResId)
    }

    private fun acquireRemoteConfig(@XmlRes defaultConfigResId: Int) {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(6)
                .build()
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig.setDefaultsAsync(defaultConfigResId)
        // None of these async calls is awaited. A failed fetch is retried once, and the retry's
        // outcome is not observed. Until a fetch is activated, getters return the XML defaults or
        // the library's static defaults.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnFailureListener {
                    mFirebaseRemoteConfig.fetchAndActivate()
                }
    }

    fun getString(key: String): String = mFirebaseRemoteConfig.getString(key)
    fun getBoolean(key: String): Boolean = mFirebaseRemoteConfig.getBoolean(key).also {
        Log.d("CloudConfigManager", "boolean value: $key $it")
    }

    fun getLong(key: String): Long = mFirebaseRemoteConfig.getLong(key).also {
        Log.d("CloudConfigManager", "long value: $key $it")
    }

    /**
     * The long is narrowed with toInt, so a value outside Int range keeps only its low 32 bits.
     */
    fun getInt(key: String): Int = mFirebaseRemoteConfig.getLong(key).toInt().also {
        Log.d("CloudConfigManager", "int value: $key $it")
    }
}
