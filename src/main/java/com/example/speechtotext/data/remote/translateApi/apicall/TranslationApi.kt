/*
 * Builds a Retrofit translation service and wraps one request in a flow that emits a loading
 * state, then either a success carrying the joined translated text or a failure message. The
 * shared retrofitJob tracks the in-flight request, so starting a new call or calling cancelApiCall
 * cancels whichever request is current.
 */
package com.example.speechtotext.data.remote.translateApi.apicall

import com.example.speechtotext.data.remote.ApiResponse
import com.example.speechtotext.data.remote.translateApi.model.TranslateService
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class TranslationApi {

    private var retrofitJob: Job? = null

    fun retrofitCall(): TranslateService {
        return try {
            Retrofit.Builder()
                .baseUrl(System.getProperty("speech.translate.url", "https://translate.google.com.hk/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientFactory())
                .build()
                .create(TranslateService::class.java)
        } catch (e: Exception) {
            // The original exception is replaced, so callers see only this generic message.
            throw Exception("Error in retrofit call")
        }
    }

    private fun httpClientFactory(): OkHttpClient {
        return OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    suspend fun translationApiCall(trgLanguage: String, text: String): Flow<ApiResponse> = flow {

        emit(ApiResponse.LoadingResponse)
        val job = Job()

        try {
            // Cancelling the previous job first means only the latest request can finish.
            retrofitJob?.cancel() // Cancel any ongoing request

            retrofitJob = job
            // Passing job into the context makes cancelling it abort this block.
            val response = withContext(Dispatchers.IO + job) {
                // Source language and response format use the service defaults
                retrofitCall().translate(tl = trgLanguage, q = text)
            }


            if (response.isSuccessful) {
                // The body is read as nested arrays: element 0 holds segments, and each segment's
                // index 0 is its translated text. For example,
                // [[["Hola","Hello"],["mundo","world"]]] joins to "Hola mundo".
                val responseJson = JSONArray(response.body())
                val translatedTextArray = responseJson.getJSONArray(0)

                val translatedSentences = mutableListOf<String>()
                for (i in 0 until translatedTextArray.length()) {
                    val translatedText = translatedTextArray.getJSONArray(i).getString(0)
                    translatedSentences.add(translatedText)
                }

                emit(
                    ApiResponse.SuccessFulResponse(
                        translatedSentences.joinToString(
                            " "
                        )
                    )
                )
            } else {
                // The failure message is the response's string form, not its error body.
                emit(ApiResponse.FailResponse("${response}"))
            }
        } catch (e: IOException) {
            emit(ApiResponse.FailResponse("Network error occurred"))
        } catch (e: CancellationException) {
            emit(ApiResponse.FailResponse("Request cancelled"))
        } finally {
            // The identity check keeps an older request from clearing a newer request's job.
            if (retrofitJob === job) retrofitJob = null
        }
    }

    fun cancelApiCall() {
        retrofitJob?.cancel()
    }
}
