/*
 * Asks the backend to delete a chat by posting its id as a single multipart part to delete_id/,
 * returning the raw Retrofit response.
 */
package com.example.speechtotext.data.remote.chatBotApi.apiCall

import com.example.speechtotext.data.remote.chatBotApi.model.DeleteChatResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface DeleteChatApiService {
    @Multipart
    @POST("delete_id/")
    suspend fun deleteChat(
        @Part("chatId") chatId : RequestBody
    ) : Response<DeleteChatResponse>
}
