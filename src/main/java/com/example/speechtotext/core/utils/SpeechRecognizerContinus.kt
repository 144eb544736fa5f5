package com.example.speechtotext.core.utils

import android.app.Activity
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Continuous speech input over Android's SpeechRecognizer: after every result the recognizer
 * listens again, until [stopSpeechRecognizer]. Each result's best match goes to onResults.
 * Silence and unrecognised speech (no match, speech timeout) only restart listening; any other
 * error ends the session, is shown as a toast with [ConstraintsSpeech.getSpeechErrorText]'s
 * message, and that message goes to onError. Must be used on the main thread.
 */
class SpeechRecognizerContinus(private val containerActivity: Activity) {

    private var speechRecognizer: SpeechRecognizer? = null
    private var listening = false

    /** True from [startSpeechRecognizer] until [stopSpeechRecognizer] or an error that ends it. */
    fun isListening(): Boolean = listening

    fun startSpeechRecognizer(
        languageCode: String?,
        onReadyForSpeech: () -> Unit,
        onEndOfSpeech: () -> Unit,
        onResults: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // Any earlier recognizer is destroyed so only one session is alive at a time.
        speechRecognizer?.destroy()
        val recognizer = SpeechRecognizer.createSpeechRecognizer(containerActivity)
        speechRecognizer = recognizer
        val intent = recognizerIntent(languageCode)
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) = onReadyForSpeech()
            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onEndOfSpeech() = onEndOfSpeech()
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}

            override fun onResults(results: Bundle?) {
                val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                onResults(matches?.firstOrNull() ?: "")
                // Listening restarts only while the session is live. A result that comes after
                // stopSpeechRecognizer is still delivered, but it starts nothing new.
                if (listening) recognizer.startListening(intent)
            }

            override fun onError(error: Int) {
                // Errors that come after the session has ended are dropped.
                if (!listening) return
                // No match and speech timeout mean silence or unclear speech, so the recognizer
                // listens again with the same intent.
                if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT) {
                    recognizer.startListening(intent)
                    return
                }
                listening = false
                val message = ConstraintsSpeech.getSpeechErrorText(error)
                with(ConstraintsSpeech) { containerActivity.showToast(message) }
                onError(message)
            }
        })
        // Set before listening starts, so that onResults will restart it.
        listening = true
        recognizer.startListening(intent)
    }

    /** Ends the session: no restart after this. Safe when idle. */
    fun stopSpeechRecognizer() {
        listening = false
        speechRecognizer?.stopListening()
    }

    /** Releases the recognizer (stopping it first if needed), then runs onDestroyed. */
    fun destroyRecognizer(onDestroyed: () -> Unit) {
        // Cleared first so no callback restarts the recognizer while it is being destroyed.
        listening = false
        speechRecognizer?.destroy()
        speechRecognizer = null
        onDestroyed()
    }
}
