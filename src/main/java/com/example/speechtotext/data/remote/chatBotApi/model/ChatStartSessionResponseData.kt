/*
 * Gson-parsed extract_text/ reply: a success flag, a message, and the suggestion payload.
 */
package com.example.speechtotext.data.remote.chatBotApi.model

data class ChatStartSessionResponseData(
    val success : Boolean,
    val message : String,
    val data : suggetedData
)
