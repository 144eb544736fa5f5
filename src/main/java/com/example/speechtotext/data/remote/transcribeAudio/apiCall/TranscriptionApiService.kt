/*
 * Posts the audio location as form field audio to transcribe/; returning Response lets callers
 * read the HTTP status rather than get an exception on non-2xx codes.
 */
package com.example.speechtotext.data.remote.transcribeAudio.apiCall

import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TranscriptionApiService {
    @FormUrlEncoded
    @POST("transcribe/")
    suspend fun uploadAudio(
        @Field("audio") audioUrl: String
    ): Response<TranscriptionResponse>
}
