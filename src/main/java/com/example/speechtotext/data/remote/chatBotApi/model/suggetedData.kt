/*
 * Holds the suggestion prompt and text; Gson matches these field names to JSON keys exactly.
 */
package com.example.speechtotext.data.remote.chatBotApi.model

data class suggetedData(
    val suggestion_prompt : String,
    val text : String
)
