package com.example.speechtotext.core.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * One-shot speech input over Android's SpeechRecognizer: each [startSpeechRecognizer] listens for
 * one utterance and hands its best match to onResults (an empty string when nothing was heard).
 * A recognition error is shown as a toast with [ConstraintsSpeech.getSpeechErrorText]'s message,
 * which onError also receives. languageCode is a BCP 47 tag such as "en-US"; null keeps the
 * recognizer's default language. Must be used on the main thread.
 */
class SpeechRecognizerStandard(private val containerActivity: Activity) {

    private var speechRecognizer: SpeechRecognizer? = null
    private var listening = false

    /** True from the start of listening until a result, an error or [stopSpeechRecognizer]. */
    fun isListening(): Boolean = listening

    fun startSpeechRecognizer(
        languageCode: String?,
        onReadyForSpeech: () -> Unit,
        onEndOfSpeech: () -> Unit,
        onResults: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        speechRecognizer?.destroy()
        val recognizer = SpeechRecognizer.createSpeechRecognizer(containerActivity)
        speechRecognizer = recognizer
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) = onReadyForSpeech()
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() = onEndOfSpeech()
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}

            override fun onResults(results: Bundle?) {
                listening = false
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                onResults(matches?.firstOrNull() ?: "")
            }

            override fun onError(error: Int) {
                listening = false
                val message = ConstraintsSpeech.getSpeechErrorText(error)
                with(ConstraintsSpeech) { containerActivity.showToast(message) }
                onError(message)
            }
        })
        listening = true
        recognizer.startListening(recognizerIntent(languageCode))
    }

    /** Stops listening; what was heard so far may still arrive as a result. Safe when idle. */
    fun stopSpeechRecognizer() {
        speechRecognizer?.stopListening()
        listening = false
    }

    /** Ends listening and releases the recognition service; no callback arrives after this. */
    fun destroySpeechRecognizer() {
        speechRecognizer?.destroy()
        speechRecognizer = null
        listening = false
    }
}

/** The intent both recognizers listen with: free-form speech, best match only. */
internal fun recognizerIntent(languageCode: String?): Intent =
    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        if (languageCode != null) putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
    }
