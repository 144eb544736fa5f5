/*
 * Bundles an audio's name and path with the chosen service and languages name.
 */
package com.example.speechtotext.domain.model.transcriptionModel

data class AudioSelectedOptions(
    val audioName: String,
    val audioPath: String,
    val service: ServiceViewType,
    val languagesName: String
)
