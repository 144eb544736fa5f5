/*
 * Builds one HTTP setup for the pronunciation service: a lenient Gson parser and an OkHttp client
 * with long connect, read and write timeouts, joined into a Retrofit instance that converts bodies
 * through that Gson.
 */
package com.example.speechtotext.data.remote.pronunciationApi.apicall

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PronunciationRetrofitClient {
    /**
     * Retrofit requires a base URL ending in "/" so relative endpoint paths resolve under it.
     */
    private const val base_url = "http://203.0.113.10:30477/"

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects.
     */
    private val gson: Gson = GsonBuilder()
        .setLenient()
        .create()

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(9000, TimeUnit.SECONDS)
        .readTimeout(90000, TimeUnit.SECONDS)
        .writeTimeout(90000, TimeUnit.SECONDS)
        .build()

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(base_url)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
