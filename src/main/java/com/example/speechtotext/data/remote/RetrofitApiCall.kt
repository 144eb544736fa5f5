/*
 * Builds one shared OkHttp client and a Retrofit factory that pairs it with Gson JSON conversion.
 * The base URL comes from the speech.backend.url system property, or a built-in default when it is
 * unset.
 */
package com.example.speechtotext.data.remote

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Long read/write timeouts allow large audio uploads and slow transcriptions
val okHttpClient: OkHttpClient = OkHttpClient.Builder()
    .connectTimeout(2, TimeUnit.MINUTES)
    .readTimeout(4, TimeUnit.HOURS)
    .writeTimeout(4, TimeUnit.HOURS)
    .build()

/**
 * Each call builds a new Retrofit instance, but all of them reuse the same okHttpClient. A
 * property value must end in a slash, or Retrofit's builder throws.
 */
fun provideRetrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(System.getProperty("speech.backend.url", "https://speech-backend.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
}
