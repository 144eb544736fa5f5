/*
 * Updates the chat data of one transcription audio: the id selects the record, and the nullable
 * new chat id and the list of ChatAndSuggestionQuestionModel entries go to the repository
 * together.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class UpdateChatOfTranscriptionAudioDetailsUseCase(private val repository: AudioTranscriptionRepository) {
    suspend operator fun invoke(
        id: Int,
        newChatId: Int?,
        newChat: List<ChatAndSuggestionQuestionModel>
    ) {
        repository.updateChatOfTranscriptionAudioDetails(id, newChatId, newChat)
    }
}
