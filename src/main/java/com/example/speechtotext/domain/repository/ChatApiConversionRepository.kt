/*
 * Wraps the conversation-start request in a cold Flow of ApiState. It emits Loading first, then
 * OnSuccess with the response body or OnError with a message. The trailing flowOn(Dispatchers.IO)
 * runs the request on the IO dispatcher, not in the collector's context.
 */
package com.example.speechtotext.domain.repository

import android.util.Log
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.apiCall.ChatConversionApiService
import com.example.speechtotext.data.remote.chatBotApi.model.StartAiConversionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ChatApiConversionRepository(private val apiService: ChatConversionApiService) {

    /**
     * Nothing is sent until the flow is collected, and each new collection repeats the request.
     */
    fun startAiConversion(chatId: String, questionQuery: String?): Flow<ApiState<StartAiConversionResponse>> = flow {

        emit(ApiState.Loading)

        try {
            // Convert String to RequestBody
            val chatIdBody = chatId.toRequestBody("text/plain".toMediaTypeOrNull())
            // A null question yields a null body, which is passed to the service as is.
            val queryBody = questionQuery?.toRequestBody("text/plain".toMediaTypeOrNull())

            // API call using Retrofit
            val response = apiService.startAiConversion(chatIdBody, queryBody)

            Log.e("chatAi**", response.message())
            if (response.isSuccessful && response.body() != null) {
                emit(ApiState.OnSuccess(response.body()!!))
            } else {
                emit(ApiState.OnError(response.message()))
            }

        } catch (e: Exception) {
            // Exceptions thrown by the call become OnError, and a null message falls back to a
            // fixed text.
            emit(ApiState.OnError(e.localizedMessage ?: "Unknown error"))

        }

    }.flowOn(Dispatchers.IO)
}
