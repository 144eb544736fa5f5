/*
 * Starts a chat session by sending a chat id and transcribed text to the service. The outcome
 * comes back as a cold Flow of ApiState that emits Loading, then OnSuccess with the response body
 * or OnError with the HTTP message. The trailing flowOn runs the work on Dispatchers.IO, and each
 * stage is also written to the error log.
 */
package com.example.speechtotext.domain.repository

import android.util.Log
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.apiCall.ChatStartSessionApiService
import com.example.speechtotext.data.remote.chatBotApi.model.ChatStartSessionResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ChatStartSessionRepository(private val apiService: ChatStartSessionApiService) {

    fun startChatSession( chatId: String,transcribeText:String): Flow<ApiState<ChatStartSessionResponseData>> = flow {

        emit(ApiState.Loading)

        Log.e("ChatRepository**","Loading")

        try {
            // Convert String to RequestBody
            val chatIdBody = chatId.toRequestBody("text/plain".toMediaTypeOrNull())
            val transcribeBody = transcribeText.toRequestBody("text/plain".toMediaTypeOrNull())

            // API call using Retrofit
            val response = apiService.startChatSession(chatIdBody,transcribeBody)

            Log.e("chatAi**",response.message())
            // Success needs both a 2xx status and a non-null body, so a successful response with
            // no body is reported as an error.
            if (response.isSuccessful && response.body() != null) {
                emit(ApiState.OnSuccess(response.body()!!))
                Log.e("ChatRepository**","OnSuccess")
            } else {
                emit(ApiState.OnError(response.message()))
                Log.e("ChatRepository**","OnError")

            }

        } catch (e: Exception) {
            emit(ApiState.OnError(e.localizedMessage ?: "Unknown error"))
            Log.e("ChatRepository**","catch-->OnError")

        }

    }.flowOn(Dispatchers.IO)
}
