/*
 * Wraps a Retrofit dictionary lookup in a cold Flow that emits a loading state and then one
 * success or failure result. Each collection of dictionaryApiCall cancels any Job left from an
 * earlier call and creates a fresh Job for the IO-dispatched request. The Job is cleared when the
 * call finishes, and cancelApiCall cancels whichever Job is current.
 */
package com.example.speechtotext.data.remote.dictionaryApi.apicall

import com.example.speechtotext.data.remote.dictionaryApi.model.DictionaryApiResponse
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DictionaryApi {
    private var retrofitJob: Job? = null

    /**
     * Builds a new Retrofit service on every call, so each request gets its own client; the base
     * URL comes from the speech.dictionary.url system property, falling back to the default.
     */
    internal fun retrofitCall(): DictionaryService {
        return Retrofit
            .Builder()
            .baseUrl(System.getProperty("speech.dictionary.url", "https://api.dictionaryapi.dev/api/v2/entries/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClientFactory())
            .build()
            .create(DictionaryService::class.java)
    }

    private fun  httpClientFactory(): OkHttpClient =
        OkHttpClient().newBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()

    fun dictionaryApiCall(userInput:String):Flow<DictionaryApiResponse> = flow{
        emit(DictionaryApiResponse.LoadingResponse)
        try {
            // Replacing the previous Job means cancelApiCall only reaches the latest request, and
            // adding it to Dispatchers.IO runs the network call off the collector's thread.
            retrofitJob?.cancel()
            retrofitJob = Job()
            val result = withContext(Dispatchers.IO + retrofitJob!!) {
                retrofitCall().dictionaryResponse(userInput)
            }

            if (result.isSuccessful) {
                emit(DictionaryApiResponse.SuccessFulResponse(result.body()))
            } else {
                emit(DictionaryApiResponse.FailResponse(result.message()))
            }

        } catch (e: IOException) {
            emit(DictionaryApiResponse.FailResponse("Network error occurred"))
        } catch (e: CancellationException) {
            emit(DictionaryApiResponse.FailResponse("Request cancelled"))
        }finally {
            retrofitJob = null
        }
    }
    fun cancelApiCall() {
        retrofitJob?.cancel()
    }


}
