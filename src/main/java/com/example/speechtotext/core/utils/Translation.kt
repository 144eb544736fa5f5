package com.example.speechtotext.core.utils

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.example.speechtotext.R
import com.example.speechtotext.data.remote.ApiResponse
import com.example.speechtotext.data.remote.translateApi.apicall.TranslationApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Translates text for the translation screens through [TranslationApi]. Each [runTranslation]
 * replaces the one still in flight; the result reaches [TranslationComplete.translationCompleted]
 * on the main thread with the target language code. A failed request shows a "try again" toast
 * and calls nothing back.
 */
class Translation(private val activity: FragmentActivity) {

    interface TranslationComplete {
        fun translationCompleted(translation: String, language: String)
    }

    /**
     * Stays null until setTranslationComplete, and results that arrive before then are dropped.
     */
    private var translationComplete: TranslationComplete? = null
    private var job: Job? = null

    fun setTranslationComplete(listener: TranslationComplete) {
        translationComplete = listener
    }

    /**
     * [sourceCode] is the language the text was typed or spoken in; the service detects the source
     * itself (TranslationApi sends only the target), so it is not sent.
     */
    fun runTranslation(text: String, targetCode: String, sourceCode: String) {
        // Cancelling first keeps an older, slower request from delivering its result after a newer
        // one.
        job?.cancel()
        // lifecycleScope cancels the job when the activity is destroyed, so no callback or toast
        // comes after that.
        job = activity.lifecycleScope.launch {
            try {
                TranslationApi().translationApiCall(targetCode, text).collect { response ->
                    when (response) {
                        is ApiResponse.SuccessFulResponse ->
                            translationComplete?.translationCompleted(response.result, targetCode)
                        is ApiResponse.FailResponse -> failed()
                        // Nothing is shown while waiting. Only a success or a failure reaches the
                        // caller.
                        ApiResponse.LoadingResponse -> {}
                    }
                }
            } catch (e: org.json.JSONException) {
                // Only a JSONException thrown by the call or while collecting ends up here.
                // Coroutine cancellation passes through.
                failed()
            }
        }
    }

    private fun failed() {
        Toast.makeText(activity, activity.getString(R.string.please_try_again), Toast.LENGTH_SHORT).show()
    }
}
