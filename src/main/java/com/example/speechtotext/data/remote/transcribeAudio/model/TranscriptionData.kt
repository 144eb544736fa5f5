/*
 * Whole transcript text plus a list of speaker-labelled sentences.
 */
package com.example.speechtotext.data.remote.transcribeAudio.model

data class TranscriptionData(
    val transcript: String,
    val sentences_with_diarization: List<SentenceWithDiarization>
)
