/*
 * Starts Firebase for the application and then, depending on the Builder flags, starts Adjust with
 * its token, installs the common-parameter helper for Stats, and loads Remote Config defaults from
 * an XML resource.
 */
package com.dalmetro.dictionary.fb

import android.app.Application
import androidx.annotation.XmlRes

import com.dalmetro.dictionary.fb.config.CloudConfigManager
import com.dalmetro.dictionary.fb.promotion.AdjustManager
import com.dalmetro.dictionary.fb.stats.Stats
import com.dalmetro.dictionary.fb.stats.StatsParamHelper
import com.google.firebase.FirebaseApp

object FirebaseManager {

    fun init(application: Application, builder: Builder) {
        // Runs first so Firebase is ready before Remote Config is touched below.
        FirebaseApp.initializeApp(application.applicationContext)

        if (builder.adjust_open) {
            AdjustManager.initAdjust(application, builder.adjust_token)
        }
        if (builder.stats_open) {
            builder.stats_params_help?.let {
                Stats.help = it
            }
        }
        // A resource id of 0 counts as unset, so config stays off even when config_open is true.
        if (builder.config_open && builder.config_int_res != 0) {
            CloudConfigManager.init(builder.config_int_res)
        }
    }

    class Builder {
        var adjust_open: Boolean = false
        var adjust_token: String = ""

        var stats_open: Boolean = false
        var stats_params_help: StatsParamHelper? = null

        var config_open: Boolean = false
        @XmlRes
        var config_int_res: Int = 0
    }
}
