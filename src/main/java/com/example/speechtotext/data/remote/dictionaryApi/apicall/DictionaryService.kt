/*
 * Declares the Retrofit GET endpoint that fetches English entries for a word placed into the
 * en/{word} path.
 */
package com.example.speechtotext.data.remote.dictionaryApi.apicall

import com.example.speechtotext.data.remote.dictionaryApi.model.DictionaryResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DictionaryService {
    @GET("en/{word}")
    suspend fun dictionaryResponse(@Path("word") word:String):Response<DictionaryResponse<Any>>
}
