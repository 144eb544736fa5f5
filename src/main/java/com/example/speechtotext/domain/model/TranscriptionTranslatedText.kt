/*
 * Holds text and its languageCode, and either one may be null.
 */
package com.example.speechtotext.domain.model

data class TranscriptionTranslatedText(
    val text : String?,
    val languageCode : String?
)
