/*
 * Pairs a failure flag with a nullable databaseRoomID value.
 */
package com.example.speechtotext.presentation.services.transcription

data class GCPBucketError(
    val failed: Boolean,
    val databaseRoomID: Int?
)
