/*
 * One sentence with its service type and a speaker number that defaults to 0.
 */
package com.example.speechtotext.domain.model.transcriptionModel

data class TranscriptionServiceModel(
    val type: ServiceViewType,
    val speaker: Int? = 0,
    val sentence: String?,
)
