/*
 * Pairs an audio name with its extension as two separate strings.
 */
package com.example.speechtotext.domain.model.recording

data class AudioNameAndExtension(
    val audioName: String,
    val extension: String,
)
