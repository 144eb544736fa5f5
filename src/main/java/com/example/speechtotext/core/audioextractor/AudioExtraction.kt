/*
 * Extraction result: success flag and output path, both null while pending.
 */
package com.example.speechtotext.core.audioextractor

data class AudioExtraction(
    val isSuccessful: Boolean?,
    val filePath: String?
)
