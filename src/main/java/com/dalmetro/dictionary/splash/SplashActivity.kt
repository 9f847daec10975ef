/*
 * Shows a splash screen that closes itself after a three-second countdown, or sooner when the user
 * taps the screen or the skip button. Each tap path finishes the activity and records its own
 * click event, and a show event is recorded once at creation.
 */
package com.dalmetro.dictionary.splash

import android.os.Bundle
import android.os.CountDownTimer

import com.dalmetro.dictionary.databinding.ActivitySplashBinding
import com.dalmetro.dictionary.fb.stats.click
import com.dalmetro.dictionary.fb.stats.show
import com.dalmetro.dictionary.viewbinding.BaseActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private lateinit var countDownTimer: CountDownTimer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ticks every second; with 2400 ms left the label reads SKIP (2) because integer division
        // truncates.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.skip.text = "SKIP (${millisUntilFinished / 1000})"
            }

            override fun onFinish() {
                finish()
            }

        }
        countDownTimer.start()

        binding.main.setOnClickListener {
            finish()
            "/guide/click".click()
        }
        binding.skip.setOnClickListener {
            finish()
            "/guideskip/click".click()
        }
        "/guide/show".show()
    }

    override fun onDestroy() {
        // Cancelled here so onFinish cannot call finish after the activity is gone.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
