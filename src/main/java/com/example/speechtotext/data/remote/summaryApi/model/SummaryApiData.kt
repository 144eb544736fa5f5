/*
 * Summary payload; keywords and actitem arrive as plain strings, not lists.
 */
package com.example.speechtotext.data.remote.summaryApi.model

data class SummaryApiData(
    val summary: String,
    val keywords: String,
    val actitem: String
)
