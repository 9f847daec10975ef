/*
 * Supplies one stable device identifier. The first call reads it from an MMKV store, or builds it
 * from ANDROID_ID prefixed "a." or, when that is empty, a random UUID without dashes prefixed
 * "u.", saves it, and caches it in memory. ObjectStore.context must be set first.
 */
package com.dalmetro.dictionary.utils

import android.provider.Settings
import android.text.TextUtils

import com.tencent.mmkv.MMKV

import java.util.UUID

object BeylaIdCreator {

    private var mBeylaId: String? = null

    private val mmkv: MMKV =
        MMKV.mmkvWithID("beyla_settings")

    fun getBeylaId(): String {
        mBeylaId?.let {
            return it
        }
        // The unlocked check above is a fast path; inside the lock a stored ID is reused before a
        // new one is made.
        synchronized(this) {
            var generateBeylaId = getIdFromPref("beyla_id")
            if (TextUtils.isEmpty(generateBeylaId)) {
                var androidId = Settings.Secure.getString(
                    ObjectStore.context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                if (TextUtils.isEmpty(androidId)) {
                    androidId = "u." + UUID.randomUUID().toString().replace("-", "")
                } else {
                    androidId = "a.$androidId"
                }
                putIdToPref("beyla_id", androidId)
                generateBeylaId = androidId
            }
            mBeylaId = generateBeylaId
        }
        return mBeylaId!!
    }

    private fun getIdFromPref(key: String): String {
        return mmkv.getString(key, null).orEmpty()
    }

    private fun putIdToPref(key: String, id: String) {
        mmkv.encode(key, id)
    }
}
