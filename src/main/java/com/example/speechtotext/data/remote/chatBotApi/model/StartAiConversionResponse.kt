/*
 * Gson-parsed qna_text/ reply: a success flag, a message, and the answer payload.
 */
package com.example.speechtotext.data.remote.chatBotApi.model

data class StartAiConversionResponse(
    val success : Boolean,
    val message : String,
    val data : converstionData
)
