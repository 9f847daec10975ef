/*
 * Reads the base URL from the api.host system property, falls back to a fixed default, and the URL
 * must end in a slash for Retrofit to accept it.
 */
package com.dalmetro.dictionary.net

object ApiHost {

    fun getHost() : String {
       return System.getProperty("api.host", "https://api.lesson-host.example/")
    }
}
