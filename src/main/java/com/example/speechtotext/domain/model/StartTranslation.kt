/*
 * Holds a boolean state flag together with a languageCode string.
 */
package com.example.speechtotext.domain.model

data class StartTranslation(
    val state : Boolean,
    val languageCode : String
)
