/*
 * Supplies the common parameters that Stats merges into every event.
 */
package com.dalmetro.dictionary.fb.stats

interface StatsParamHelper {
    fun getCommonParams(): HashMap<String, String>
}
