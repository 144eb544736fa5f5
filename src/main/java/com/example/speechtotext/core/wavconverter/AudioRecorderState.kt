package com.example.speechtotext.core.wavconverter

/** What an [AudioWaveRecorder] is doing; sent to its state listener on every change. */
enum class AudioRecorderState {
    /**
     * STOP is both the starting and the final state, and a new recording can start only from STOP.
     */
    RECORDING, STOP, PAUSE
}
