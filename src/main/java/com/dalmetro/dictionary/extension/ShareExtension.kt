package com.dalmetro.dictionary.extension

import android.content.Context
import android.content.Intent

// Sends this text to another app through the system share chooser.
fun String.share(context: Context) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, this@share)
    }
    context.startActivity(Intent.createChooser(intent, null))
}
