/*
 * Reads the Google advertising ID and the app's version code and name, caching each in object
 * fields. The advertising ID can be fetched without waiting through getGAID or awaited through
 * getGaidS; both write the shared GAID field, so a value found by either is returned by both
 * afterward.
 */
package com.dalmetro.dictionary.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DeviceHelper {

    private var sAppVersionCode = -1
    private var sAppVersionName = ""
    var GAID: String? = null

    fun getGAID(context: Context?): String? {
        if (!TextUtils.isEmpty(GAID)) {
            return GAID
        }
        // The lookup runs in a global coroutine on the IO dispatcher, so this call returns GAID as
        // it was before the lookup, and only a later call sees the result.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val googleAPI = GoogleApiAvailabilityLight.getInstance()
                    // Missing Play services, a null context or a failed lookup leaves GAID
                    // unchanged; the exception is only printed.
                    if (googleAPI.isGooglePlayServicesAvailable(context!!)== ConnectionResult.SUCCESS) {
                        GAID =
                            AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return GAID
    }

    /**
     * Suspends until the lookup finishes, so the returned value includes its result.
     */
    suspend fun getGaidS(context: Context?): String? {
        if (TextUtils.isEmpty(GAID)) {
            withContext(Dispatchers.IO) {
                try {
                    val googleAPI = GoogleApiAvailabilityLight.getInstance()
                    if (googleAPI.isGooglePlayServicesAvailable(context!!)== ConnectionResult.SUCCESS) {
                        GAID =
                            AdvertisingIdClient.getAdvertisingIdInfo(context).id
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        return GAID
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int {
        // -1 marks not yet read; if the package is not found, 0 is returned without caching, so
        // the next call tries again.
        if (sAppVersionCode == -1) {
            val pgName = context.packageName
            val pm = context.packageManager
            sAppVersionCode = try {
                pm.getPackageInfo(pgName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                // package not found
                return 0
            }
        }
        return sAppVersionCode
    }

    fun getVersionName(context: Context): String {
        // An empty name means not yet read; on a lookup failure "1.0" is returned uncached.
        if (sAppVersionName.isEmpty()) {
            val pgName = context.packageName
            val pm = context.packageManager
            sAppVersionName = try {
                pm.getPackageInfo(pgName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // package not found
                return "1.0"
            }
        }
        return sAppVersionName
    }

}
