/*
 * Opens a chat session by posting the chat id and transcribed text as multipart parts to
 * extract_text/. The reply carries a suggestion prompt and text.
 */
package com.example.speechtotext.data.remote.chatBotApi.apiCall

import com.example.speechtotext.data.remote.chatBotApi.model.ChatStartSessionResponseData

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChatStartSessionApiService {
    /**
     * The server sees the part name transcibeText, not the Kotlin parameter name, so that string
     * must match what the backend reads.
     */
    @Multipart
    @POST("extract_text/")
    suspend fun startChatSession(
        @Part("chatId") chatId : RequestBody,
        @Part("transcibeText") transcribeText : RequestBody
    ) : Response<ChatStartSessionResponseData>
}
