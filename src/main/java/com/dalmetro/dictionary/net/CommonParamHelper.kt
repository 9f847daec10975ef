/*
 * Builds a new map of common request fields on each call: the app id and version, OS and locale
 * data, the advertising id and a trace id.
 */
package com.dalmetro.dictionary.net

import android.os.Build
import com.dalmetro.dictionary.utils.ObjectStore
import com.dalmetro.dictionary.utils.BeylaIdCreator
import java.util.Locale
import java.util.UUID

object CommonParamHelper {

    /**
     * 构造公共参数
     */
    fun buildCommonParams(): HashMap<String, Any> {
        val paramMap = HashMap<String, Any>()
        // 应用包名
        paramMap["app_id"] = "com.dalmetro.dictionary"
        //  app版本号
        paramMap["app_version"] = DeviceHelper.getVersionCode(ObjectStore.context)
        //  比利ID
        paramMap["beyla_id"] = BeylaIdCreator.getBeylaId()
        paramMap["os_version"] = Build.VERSION.SDK_INT
        // A new random UUID is made on each call, so every map gets its own trace_id.
        paramMap["trace_id"] = UUID.randomUUID().toString()
        paramMap["country"] = Locale.getDefault().country
        paramMap["lang"] = Locale.getDefault().language
        // This is an empty string when no advertising id could be read, so the key is always
        // present.
        paramMap["gaid"] = DeviceHelper.getGAID(ObjectStore.context) ?: ""
        return paramMap
    }
}
