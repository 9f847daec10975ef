/*
 * Initialises the Adjust SDK for the application with the given app token, always in the
 * production environment.
 */
package com.dalmetro.dictionary.fb.promotion

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig

object AdjustManager {

    fun initAdjust(application: Application, token: String) {
        val config = AdjustConfig(application, token, AdjustConfig.ENVIRONMENT_PRODUCTION)
        Adjust.initSdk(config)
    }
}
