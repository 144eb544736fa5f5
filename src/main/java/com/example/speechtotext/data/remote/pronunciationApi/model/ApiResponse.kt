/*
 * Holds one pronunciation reply; Gson matches JSON keys to these exact field names, capitalised
 * Report included.
 */
package com.example.speechtotext.data.remote.pronunciationApi.model

data class ApiResponse(
    val transcribe_text: String,
    val summary: String,
    val Report: String
)
