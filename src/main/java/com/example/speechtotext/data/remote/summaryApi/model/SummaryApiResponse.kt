/*
 * Summary reply envelope; data is nullable, so reading it needs a null check.
 */
package com.example.speechtotext.data.remote.summaryApi.model

data class SummaryApiResponse(
    val success: Boolean,
    val message: String,
    val data: SummaryApiData?
)
