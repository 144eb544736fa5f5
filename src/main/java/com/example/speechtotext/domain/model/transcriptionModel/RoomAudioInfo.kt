/*
 * Carries whether audio came from the saved list and its optional tracking id.
 */
package com.example.speechtotext.domain.model.transcriptionModel

data class RoomAudioInfo(
    val isFromSavedList: Boolean, val roomAudioTrackingId: Int?
)
