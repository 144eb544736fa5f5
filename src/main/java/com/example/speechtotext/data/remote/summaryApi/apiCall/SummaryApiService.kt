/*
 * Retrofit sends the transcript as a form-encoded POST to gensummary/ and parses the reply into
 * SummaryApiResponse, suspending the calling coroutine.
 */
package com.example.speechtotext.data.remote.summaryApi.apiCall

import com.example.speechtotext.data.remote.summaryApi.model.SummaryApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SummaryApiService {
    @FormUrlEncoded
    @POST("gensummary/")
    suspend fun getSummary(
        @Field("transcribe_text") transcribe_text: String
    ): SummaryApiResponse
}
