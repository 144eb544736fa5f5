/*
 * Posts a chat id and an optional answer as multipart form parts to qna_text/. It returns the raw
 * Retrofit response, so callers must check the status code and body themselves.
 */
package com.example.speechtotext.data.remote.chatBotApi.apiCall

import com.example.speechtotext.data.remote.chatBotApi.model.StartAiConversionResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChatConversionApiService {
    /**
     * When answer is null, Retrofit leaves that part out of the request instead of sending it
     * empty.
     */
    @Multipart
    @POST("qna_text/")
    suspend fun startAiConversion(
        @Part("chatId") chatId : RequestBody,
        @Part("answer") answer : RequestBody?
    ) : Response<StartAiConversionResponse>
}
