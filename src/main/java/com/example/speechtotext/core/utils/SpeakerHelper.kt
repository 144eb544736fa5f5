/*
 * Wraps a TextToSpeech engine bound to the Google TTS package and speaks text with a per-call
 * language, pitch, rate and volume. Each speakText call first stops any current speech, then
 * queues the new text and installs a progress listener whose onDone runs the optional callback.
 * shutSpeaker releases the engine, and the helper is not meant to be used after that.
 */
package com.example.speechtotext.core.utils

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log

import java.util.Locale

class SpeakerHelper(val context: Context) : TextToSpeech.OnInitListener {
    /**
     * Building the engine starts an asynchronous bind, and onInit reports the result later. Text
     * spoken before a successful onInit is not guaranteed to play.
     */
    var tts: TextToSpeech =
        TextToSpeech(context,  this, "com.google.android.tts")
    var speakOnly: Boolean = false

    override fun onInit(status: Int) {
        if (status != TextToSpeech.ERROR) {
            // Set the language for speech synthesis
            tts.language = Locale("en")
        }
    }

    fun speakText(
        text: String,
        outputCode: String = "en",
        pitch: Float = 1f,
        speed: Float = 1f,
        volume: Float = 1f,
        callBackDone: (() -> Unit)? = null
    ) {
        stopSpeaker()
        speakOnly = true
        var newOutputCode = outputCode
        // Only the language part of a tag is kept, so "en-US" becomes "en". A code without a dash
        // is used as it is.
        if (newOutputCode.contains("-")) {
            newOutputCode = newOutputCode.split("-")[0]
        }
        tts.language = Locale(newOutputCode)
        tts.setPitch(pitch)
        tts.setSpeechRate(speed)
        val parms = Bundle()
        parms.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume)
        // QUEUE_ADD appends the text to the engine queue, and the volume travels in the params
        // bundle. Every call uses the same fixed utterance id.
        tts.speak(text, TextToSpeech.QUEUE_ADD, parms, "MyUniqueUtteranceId")


        // set UtteranceProgressListener
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                Log.d("onStart", "onStart: $utteranceId")
            }

            override fun onDone(utteranceId: String?) {
                Log.d("onDone", "onDone: $utteranceId")
                // The callback runs only while speakOnly is true. speakText sets the flag and
                // nothing shown clears it.
                if (speakOnly) {
                    callBackDone?.invoke()
                }
            }

            override fun onError(utteranceId: String?) {
                Log.d("onError", "onError: $utteranceId")
            }
        })
    }


    fun stopSpeaker() {
        if (tts.isSpeaking) {
            tts.stop()
        }
    }

    fun shutSpeaker() {
        tts.shutdown()
    }
}
