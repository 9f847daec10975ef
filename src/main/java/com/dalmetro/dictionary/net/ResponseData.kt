/*
 * Generic response envelope that Gson maps from result_code, data and message; the payload of type
 * T may be null.
 */
package com.dalmetro.dictionary.net

import com.google.gson.annotations.SerializedName

data class ResponseData<T>(
        @SerializedName("result_code")
        var code: Int,
        @SerializedName("data")
        var data: T?,
        @SerializedName("message")
        var message: String?
)
