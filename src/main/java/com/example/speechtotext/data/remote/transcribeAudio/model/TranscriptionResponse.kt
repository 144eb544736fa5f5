/*
 * Transcription reply envelope; data is nullable, so reading it needs a null check.
 */
package com.example.speechtotext.data.remote.transcribeAudio.model

data class TranscriptionResponse(
    val success: Boolean,
    val message: String,
    val data: TranscriptionData?
)
