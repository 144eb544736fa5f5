/*
 * Sends a delete request for one chat id and reports it as a cold Flow of ApiState. It emits
 * Loading, then OnSuccess or OnError, and flowOn moves the request to Dispatchers.IO.
 */
package com.example.speechtotext.domain.repository

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.apiCall.DeleteChatApiService
import com.example.speechtotext.data.remote.chatBotApi.model.DeleteChatResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DeleteChatApiRepository(private val apiService: DeleteChatApiService) {

    fun deleteChatSession(chatId: String): Flow<ApiState<DeleteChatResponse>> = flow {
        emit(ApiState.Loading)
        try {
            // The id is sent as a text/plain request body rather than as a raw string.
            val chatIdBody = chatId.toRequestBody("text/plain".toMediaTypeOrNull())

            val response = apiService.deleteChat(chatIdBody)

            if (response.isSuccessful && response.body() != null) {
                emit(ApiState.OnSuccess(response.body()!!))
            } else {
                emit(ApiState.OnError(response.message()))
            }

        } catch (e: Exception) {
            // Thrown exceptions are caught and turned into OnError instead of ending the flow with
            // a failure.
            emit(ApiState.OnError(e.localizedMessage ?: "Unknown error"))

        }
    }.flowOn(Dispatchers.IO)


}
