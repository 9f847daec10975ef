/*
 * Plays one audio URL at a time through a single shared MediaPlayer and publishes in playState
 * whether it is playing.
 */
package com.dalmetro.dictionary.utils

import android.media.MediaPlayer

import androidx.lifecycle.MutableLiveData

import java.io.IOException

object PlayerUtils {
    val playState = MutableLiveData<Boolean>()
    private var mediaPlayer = MediaPlayer()
    fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        mediaPlayer.reset()
        playState.value = false
    }

    fun startPlay(audioUrl: String?) {
        if (audioUrl == null) return
        try {
            // Reset returns the player to idle so a new source can be set even mid-playback.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(audioUrl)
            mediaPlayer.prepareAsync()
            // playState turns true only once preparation finishes and playback starts; completion
            // or an error resets the player and sets it false.
            mediaPlayer.setOnPreparedListener { mp: MediaPlayer ->
                mp.start()
                playState.value = true
            }
            mediaPlayer.setOnCompletionListener { mp: MediaPlayer? ->
                playState.value = false
                mediaPlayer.stop()
                mediaPlayer.reset()
            }
            mediaPlayer.setOnErrorListener { mp: MediaPlayer, what: Int, extra: Int ->
                mp.reset()
                playState.value = false
                // Returning true marks the error handled, so the completion listener is not
                // called.
                true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
