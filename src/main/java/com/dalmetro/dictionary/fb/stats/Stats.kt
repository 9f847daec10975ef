/*
 * Sends analytics events to Firebase Analytics and to com.picai.base.core.stats.Stats. Each
 * collect and page method builds a map keyed by pve_cur and usually portal, and adds the caller's
 * extras. It hands the map to onEvent, which merges it over the common parameters from help and
 * copies the result into a Bundle.
 */
package com.dalmetro.dictionary.fb.stats

import android.os.Bundle
import android.util.Log

import com.dalmetro.dictionary.utils.ObjectStore
import com.google.firebase.analytics.FirebaseAnalytics

object Stats {
    private const val TAG = "Stats"

    private const val EVENT_PAGE_IN = "in_page"
    private const val EVENT_PAGE_OUT = "out_page"
    private const val EVENT_CLICK = "VE_Click"
    private const val EVENT_SHOW = "VE_Show"
    private const val EVENT_RESULT = "result_ve"
    private const val EVENT_LAUNCH = "app_launch"


    private const val UPLOAD_VIDEO_TIME = "upload_video_time"

    private const val KEY_PVE_CUR = "pve_cur"
    private const val KEY_DURATION = "duration"
    private const val KEY_PORTAL = "portal"

    /**
     * The default helper adds no common parameters. FirebaseManager.init replaces it when stats
     * are enabled and a helper is given.
     */
    var help: StatsParamHelper = object : StatsParamHelper {
        override fun getCommonParams(): HashMap<String, String> = hashMapOf()
    }

    fun onEvent(eventId: String, param: Map<String, String>? = null) {
        // The returned map is extended in place, and event parameters overwrite common ones that
        // have the same key.
        val commonParam = help.getCommonParams()
        param?.let {
            commonParam.putAll(param)
        }
        val bundle = Bundle()
        commonParam.entries.forEach {
            bundle.putString(it.key, it.value)
        }
        // ObjectStore.context must be set before any event is logged.
        FirebaseAnalytics.getInstance(ObjectStore.context).logEvent(eventId, bundle)
        com.picai.base.core.stats.Stats.onEvent(ObjectStore.context, eventId, commonParam)
        Log.d(TAG, "onEvent: $eventId params:$bundle")
    }

    fun collectShow(pveCur: String, portal: String? = "",
                    extra: Map<String, String> = hashMapOf()) {
        // A null portal becomes an empty string. Extras are added afterwards, so an extra pve_cur
        // or portal entry replaces the argument.
        val map = hashMapOf(KEY_PVE_CUR to pveCur, KEY_PORTAL to (portal ?: ""))
        map.putAll(extra)
        onEvent(EVENT_SHOW, map)
    }

    fun collectClick(pveCur: String, portal: String? = "",
                     extra: Map<String, String> = hashMapOf()) {
        val map = hashMapOf(KEY_PVE_CUR to pveCur, KEY_PORTAL to (portal ?: ""))
        map.putAll(extra)
        onEvent(EVENT_CLICK, map)
    }

    fun collectResult(pveCur: String, portal: String? = "",
                      extra: Map<String, String> = hashMapOf()) {
        val map = hashMapOf(KEY_PVE_CUR to pveCur, KEY_PORTAL to (portal ?: ""))
        map.putAll(extra)
        onEvent(EVENT_RESULT, map)
    }

    fun collectEventStats(eventId: String, pveCur: String = "",
                          extra: HashMap<String, String> = hashMapOf()) {
        val map = hashMapOf(KEY_PVE_CUR to pveCur)
        map.putAll(extra)
        onEvent(eventId, map)
    }

    fun collectAppLaunch() {
        onEvent(EVENT_LAUNCH)
    }

    fun pageIn(pveCur: String = "", portal: String = "",
               extra: HashMap<String, String> = hashMapOf()) {
        val map = hashMapOf(KEY_PVE_CUR to pveCur, KEY_PORTAL to portal)
        map.putAll(extra)
        onEvent(EVENT_PAGE_IN, map)
    }

    fun pageOut(pveCur: String = "", portal: String = "", duration: Long = 0,
                extra: HashMap<String, String> = hashMapOf()) {
        // Duration is sent as a decimal string, so 1500 becomes "1500".
        val map = hashMapOf(KEY_PVE_CUR to pveCur, KEY_PORTAL to portal, KEY_DURATION to duration.toString())
        map.putAll(extra)
        onEvent(EVENT_PAGE_OUT, map)
    }

    fun collectUploadVideoTime(pveCur: String, time: String? = "0", result: String? = "success") {
        // A null time is sent as an empty string rather than the default "0", while a null result
        // falls back to "success".
        onEvent(UPLOAD_VIDEO_TIME,
                hashMapOf(KEY_PVE_CUR to pveCur,
                        "time" to (time ?: ""),
                        "result" to (result ?: "success")))
    }
}
