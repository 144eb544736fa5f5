/*
 * Entity for one saved recording with its language, service, transcription, summary and chat,
 * where the transcription and chat are stored as JSON text and a null id gets a generated key.
 */
package com.example.speechtotext.data.local.transcriptionDatabase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel

@Entity(tableName = "transcription_audio_table")
data class TranscriptionAudio(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val audioPath: String?,
    val audioName: String?,
    val serviceType: String?,
    val languageCode: String?,
    val transcription: TranscriptionData?,
    val summary: String?,
    val chatId: Int?,
    val chat: List<ChatAndSuggestionQuestionModel?>?
)
