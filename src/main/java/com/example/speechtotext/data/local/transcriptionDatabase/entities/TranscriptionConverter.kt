package com.example.speechtotext.data.local.transcriptionDatabase.entities

import androidx.room.TypeConverter
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TranscriptionConverter {
    @TypeConverter
    fun fromTranscriptionResponse(transcription: TranscriptionData?): String {
        // Null input becomes the JSON text null, which Gson reads back as null.
        return Gson().toJson(transcription)
    }

    @TypeConverter
    fun toTranscriptionResponse(data: String): TranscriptionData? {
        // Gson returns null for the text null, which a row saved without a transcription holds.
        val type = object : TypeToken<TranscriptionData>() {}.type
        return Gson().fromJson(data, type)
    }
}
