/*
 * Wraps one audio-upload call in a cold Flow that emits Loading, then one final ApiState. Success
 * needs a successful HTTP response whose body is present and has success set. Every other outcome
 * is mapped to OnError with the best message available. flowOn(Dispatchers.IO) runs the request
 * off the collector's thread.
 */
package com.example.speechtotext.domain.repository

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.transcribeAudio.apiCall.TranscriptionApiService
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class TranscriptionRepository(private val apiService: TranscriptionApiService) {

    fun uploadAudio(
        audioUrl: String
    ): Flow<ApiState<TranscriptionResponse>> = flow {

        emit(ApiState.Loading)

        try {
            val response = apiService.uploadAudio(audioUrl)

            if (response.isSuccessful) {
                val body = response.body()
                // A successful response can still carry a null body or success = false; both of
                // these go to OnError.
                if (body != null && body.success) {
                    emit(ApiState.OnSuccess(body))
                } else {
                    // When the body is null, the fallback text "Unknown Error" is used.
                    emit(ApiState.OnError(body?.message ?: "Unknown Error"))
                }
            } else {
                // This branch covers a response that is not successful and uses the
                // transport-level message instead of the body.
                emit(ApiState.OnError("Error: ${response.message()}"))
            }

        } catch (e: Exception) {
            // This catch handles Exception thrown by the call. The outer catch operator handles
            // any other Throwable from upstream.
            emit(ApiState.OnError("Exception: ${e.message}"))
        }

    }.catch { e ->
        emit(ApiState.OnError("Exception: ${e.message}"))
    }.flowOn(Dispatchers.IO)
}
