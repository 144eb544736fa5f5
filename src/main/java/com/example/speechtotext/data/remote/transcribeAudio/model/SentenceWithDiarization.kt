/*
 * One sentence of the transcript, tagged with an integer speaker label.
 */
package com.example.speechtotext.data.remote.transcribeAudio.model

data class SentenceWithDiarization(
    val speaker: Int,
    val sentence: String
)
