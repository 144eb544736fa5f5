/*
 * Wraps the transcription DAO so each call moves onto the IO dispatcher, letting callers use it
 * from any coroutine. A record is first inserted with only its audio and transcription details,
 * leaving the summary and chat blank. The update methods later fill those in by fetching the
 * stored row, copying it with the new fields and writing it back. If no row has the given id, the
 * updates write nothing.
 */
package com.example.speechtotext.domain.repository

import com.example.speechtotext.data.local.transcriptionDatabase.dao.TranscriptionAudioDao
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioTranscriptionRepository(private val audioTranscriptionDao: TranscriptionAudioDao) {

    suspend fun getTranscriptionAudioById(id: Int): TranscriptionAudio? = withContext(
        Dispatchers.IO) {
        audioTranscriptionDao.getTranscriptionAudioById(id)
    }

    suspend fun updateAudioName(id: Int, audioName: String?) {
        withContext(Dispatchers.IO) {
            audioTranscriptionDao.updateAudioName(id = id, audioName = audioName)
        }
    }

    /**
     * A null id does nothing, though the switch to the IO dispatcher still happens.
     */
    suspend fun deleteTranscriptionAudio(id: Int?) {
        withContext(Dispatchers.IO) {
            id?.let {
                audioTranscriptionDao.deleteTranscriptionAudio(it)
            }
        }
    }

    suspend fun getAllTranscriptionAudios(): List<TranscriptionAudio> {
        return withContext(Dispatchers.IO) {
            audioTranscriptionDao.getAllTranscriptionAudios()
        }
    }

    /**
     * The summary starts as an empty string, chatId as zero and chat as empty, until the two
     * update methods below fill them in.
     */
    suspend fun insertInitialTranscriptionAudio(
        id: Int,
        audioName: String?,
        audioPath: String?,
        serviceType: String?,
        languageCode: String?,
        transcription: TranscriptionData?
    ) = withContext(Dispatchers.IO) {
        audioTranscriptionDao.insertTranscriptionAudio(
            TranscriptionAudio(
                id = id,
                audioPath = audioPath,
                audioName = audioName,
                serviceType = serviceType,
                languageCode = languageCode,
                transcription = transcription,
                summary = "",
                chatId = 0,
                chat = emptyList()
            )
        )
    }


    /**
     * A null newChatId keeps the stored chatId, and an empty newChat keeps the stored chat. For
     * example, passing newChatId 5 with an empty list changes only the id.
     */
    suspend fun updateChatOfTranscriptionAudioDetails(
        id: Int,
        newChatId: Int?,
        newChat: List<ChatAndSuggestionQuestionModel>
    ) {
        withContext(Dispatchers.IO) {
            audioTranscriptionDao.getTranscriptionAudioById(id)?.let {
                audioTranscriptionDao.updateTranscriptionAudio(
                    it.copy(
                        chatId = newChatId ?: it.chatId,
                        chat = newChat.ifEmpty { it.chat }
                    )
                )
            }
        }
    }

    /**
     * A null newSummary writes the row back unchanged, but an empty string does replace the stored
     * summary.
     */
    suspend fun updateTranscriptionAudioSummary(id: Int, newSummary: String?) {
        withContext(Dispatchers.IO) {
            audioTranscriptionDao.getTranscriptionAudioById(id)?.let {
                audioTranscriptionDao.updateTranscriptionAudio(
                    it.copy(
                        summary = newSummary ?: it.summary
                    )
                )
            }
        }
    }
}
