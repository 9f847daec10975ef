package com.dalmetro.dictionary.utils

import android.content.Context

/**
 * Holds the application context of whatever context is assigned; reading it before assignment
 * throws.
 */
object ObjectStore {
    @Volatile
    private lateinit var mContext: Context

    var context: Context
        get() = mContext
        set(context) {
            mContext = context.applicationContext
        }
}
