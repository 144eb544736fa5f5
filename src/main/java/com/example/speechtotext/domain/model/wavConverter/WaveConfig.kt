/*
 * Holds mutable PCM recording settings: sample rate, channel count and audio encoding.
 */
package com.example.speechtotext.domain.model.wavConverter

import android.media.AudioFormat

data class WaveConfig(
    var sampleRate: Int = 48000,
    var channels: Int = 16,
    var audioEncoding: Int = AudioFormat.ENCODING_PCM_16BIT
)
