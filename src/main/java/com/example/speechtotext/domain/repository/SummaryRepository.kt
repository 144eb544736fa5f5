/*
 * Turns one summary API call into a cold Flow of ApiState values. Each collection logs the input,
 * emits Loading, then calls the service once. It then emits exactly one OnSuccess or OnError based
 * on the response's success flag. No dispatcher is set, so the request runs in the collector's
 * context.
 */
package com.example.speechtotext.domain.repository

import android.util.Log
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.summaryApi.apiCall.SummaryApiService
import com.example.speechtotext.data.remote.summaryApi.model.SummaryApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SummaryRepository(private val apiService: SummaryApiService) {
    fun getSummaryApi(transcribeText: String): Flow<ApiState<SummaryApiResponse>> {
        return flow {
            Log.e("SummaryRepository**", transcribeText)
            emit(ApiState.Loading)
            // If getSummary throws, execution leaves the flow body and the catch operator below
            // emits OnError.
            val response: SummaryApiResponse = apiService.getSummary(transcribeText)
            if (response.success) {
                Log.e("SummaryRepository**", "OnSuccess")
                emit(ApiState.OnSuccess(response))
            } else {
                // A server-side failure keeps its message, prefixed with "Error: ".
                emit(ApiState.OnError("Error: ${response.message}"))
                Log.e("SummaryRepository**", "OnError")
            }
        }.catch { e ->
            emit(ApiState.OnError(e.message ?: "An unknown error occurred"))
            // The catch operator only sees upstream exceptions; the fallback text covers
            // exceptions that have a null message.
            Log.e("SummaryRepository**", "catch-->OnError")
        }
    }
}
