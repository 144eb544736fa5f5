/*
 * Holds the reply text; Gson matches the capitalised JSON key Answer by field name.
 */
package com.example.speechtotext.data.remote.chatBotApi.model

data class converstionData(
    val Answer : String
)
