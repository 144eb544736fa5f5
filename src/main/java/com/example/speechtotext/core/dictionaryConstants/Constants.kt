package com.example.speechtotext.core.dictionaryConstants

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Reads dictionary entries aloud with Android's TextToSpeech. [ttsInitialization] binds a new
 * engine (releasing the one bound before); [forSpeak] speaks at once when the engine is ready, or
 * as soon as it reports ready. Language codes may be two or three letters ("en", "eng").
 */
class Constants {

    var tts: TextToSpeech? = null
        private set

    private var ready = false
    private var pending: Pair<String, String>? = null

    fun ttsInitialization(context: Context) {
        tts?.shutdown()
        ready = false
        var engine: TextToSpeech? = null
        // The callback acts only for the engine still held in tts, so one replaced by a later
        // ttsInitialization is ignored.
        engine = TextToSpeech(context.applicationContext) { status ->
            if (engine === tts && status == TextToSpeech.SUCCESS) {
                ready = true
                // Only the last request made before ready is spoken; earlier ones were
                // overwritten.
                pending?.let { (text, language) -> speak(text, language) }
                pending = null
            }
        }
        tts = engine
    }

    fun forSpeak(text: String, languageCode: String, context: Context) {
        if (tts == null) ttsInitialization(context)
        if (ready) speak(text, languageCode) else pending = text to languageCode
    }

    private fun speak(text: String, languageCode: String) {
        tts?.language = Locale(languageCode)
        // QUEUE_FLUSH cuts off whatever was still being spoken.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "dictionary")
    }
}
