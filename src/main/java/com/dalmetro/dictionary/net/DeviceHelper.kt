/*
 * Reads the advertising id and the app's version code and name, caching each in a field once
 * found. A failed lookup returns a fallback without caching it, so the next call tries again.
 */
package com.dalmetro.dictionary.net

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GoogleApiAvailabilityLight

/**
 *Description: 设备ID相关的工具类
 */
object DeviceHelper {

    private var GAID: String? = null
    private var sAppVersionName: String = ""
    private var sAppVersionCode : Int = -1

    /**
     * 获取手机gaid
     */
    fun getGAID(context: Context?): String? {
        // Only a non-empty id counts as cached.
        return if (!TextUtils.isEmpty(GAID)) {
            GAID
        } else {
            // Any Throwable is swallowed, such as one from a null context or from the library
            // rejecting a call on the main thread. The cached value is then returned, which is
            // null if no id was ever found.
            try {
                val code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context!!)
                // 0 is ConnectionResult.SUCCESS.
                if (code == 0) {
                    GAID = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                }
            } catch (e: Throwable) {
            }
            GAID
        }
    }

    fun getVersionCode(context: Context): Int {
        // -1 marks the code as unread, and the 0 fallback below is not stored.
        if (sAppVersionCode == -1) {
            val pckName = context.packageName
            try {
                val pckManager = context.packageManager
                val packageInfo = pckManager.getPackageInfo(pckName, 0)
                sAppVersionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                return 0
            }
        }
        return sAppVersionCode
    }

    fun getVersionName(context: Context): String {
        if (sAppVersionName.isEmpty()) {
            val pckName = context.packageName
            try {
                val pckManager = context.packageManager
                val packageInfo = pckManager.getPackageInfo(pckName, 0)
                sAppVersionName = packageInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                return "1.0"
            }
        }
        return sAppVersionName
    }
}
