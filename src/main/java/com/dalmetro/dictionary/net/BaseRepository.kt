/*
 * Lets repositories start each request's parameters from a new map of the common fields built by
 * CommonParamHelper.
 */
package com.dalmetro.dictionary.net

open class BaseRepository {

    fun buildParams(): HashMap<String, Any> {
        return CommonParamHelper.buildCommonParams()
    }
}
