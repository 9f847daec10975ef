package com.dalmetro.dictionary.testing

import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric's MediaPlayer throws on a data source it has no media info for. allowAll() gives
 * every source a second of media that prepares at once, and records the sources the app set.
 * Call it in each test that plays sound (Robolectric resets the provider between tests).
 */
object Media {
    /** The data sources given to any MediaPlayer since the last allowAll(), oldest first. */
    val sources = mutableListOf<DataSource>()

    fun allowAll() {
        sources.clear()
        ShadowMediaPlayer.setMediaInfoProvider {
            sources += it
            ShadowMediaPlayer.MediaInfo(1000, 0)
        }
    }

    /** Whether a MediaPlayer was given this URL since the last allowAll(). */
    fun played(url: String) = DataSource.toDataSource(url) in sources
}
