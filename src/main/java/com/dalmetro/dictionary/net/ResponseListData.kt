/*
 * Same envelope as ResponseData, except data is a nullable ListData of T instead of a bare T.
 */
package com.dalmetro.dictionary.net

import com.google.gson.annotations.SerializedName

data class ResponseListData<T>(
        @SerializedName("result_code")
        var code: Int,
        @SerializedName("data")
        var data: ListData<T>?,
        @SerializedName("message")
        var message: String?
)
