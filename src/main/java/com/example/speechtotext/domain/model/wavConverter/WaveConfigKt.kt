@file:JvmName("WaveConfigKt")

package com.example.speechtotext.domain.model.wavConverter

import android.media.AudioFormat

// Bits per sample for the given audio encoding
fun bitPerSample(audioEncoding: Int): Int {

    // Only 8-bit PCM maps to 8; every other encoding, including float, yields 16.
    return if (audioEncoding == AudioFormat.ENCODING_PCM_8BIT) {
        8
    } else {
        16
    }
}
