package com.example.speechtotext.data.remote.translateApi.model

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The translate endpoint TranslationApi calls: the body is a nested JSON array whose [0][i][0]
 * items are the translated sentences.
 */
interface TranslateService {
    /**
     * The path is relative to the Retrofit base URL. sl defaults to auto, so callers pass only tl
     * and q, and the body stays untyped JSON.
     */
    @GET("translate_a/single")
    suspend fun translate(
        @Query("client") client: String = "gtx",
        @Query("sl") sl: String = "auto",
        @Query("tl") tl: String,
        @Query("dt") dt: String = "t",
        @Query("q") q: String
    ): Response<List<Any?>>
}
