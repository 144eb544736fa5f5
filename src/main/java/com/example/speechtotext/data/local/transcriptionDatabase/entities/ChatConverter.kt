package com.example.speechtotext.data.local.transcriptionDatabase.entities

import androidx.room.TypeConverter
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ChatConverter {
    @TypeConverter
    fun fromChatMessages(chat: List<ChatAndSuggestionQuestionModel>?): String {
        // A null list serialises to the text null, so the column is never SQL NULL.
        return Gson().toJson(chat)
    }

    @TypeConverter
    fun toChatMessages(data: String): List<ChatAndSuggestionQuestionModel?>? {
        // TypeToken keeps the generic element type that erasure would otherwise lose, so Gson
        // builds model objects, not maps. The text null, saved for a null list, reads back as null.
        val listType = object : TypeToken<List<ChatAndSuggestionQuestionModel?>?>() {}.type
        return Gson().fromJson(data, listType)
    }
}
