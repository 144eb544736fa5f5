/*
 * Gson-parsed delete_id/ reply: a success flag, a message, and the deleted-object payload.
 */
package com.example.speechtotext.data.remote.chatBotApi.model

data class DeleteChatResponse(
    val success : Boolean,
    val message : String,
    val data : Data
)
