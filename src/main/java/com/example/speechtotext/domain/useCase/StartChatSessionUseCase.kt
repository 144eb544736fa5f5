/*
 * Passes a chat id and transcribed text to the repository's startChatSession and returns its Flow
 * of ApiState<ChatStartSessionResponseData> unchanged. Both strings are non-null, but this class
 * does not reject empty ones.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.ChatStartSessionResponseData
import com.example.speechtotext.domain.repository.ChatStartSessionRepository
import kotlinx.coroutines.flow.Flow

class StartChatSessionUseCase(private val repository: ChatStartSessionRepository) {
    operator fun invoke(chatId: String, transcribeText: String): Flow<ApiState<ChatStartSessionResponseData>> {
        return repository.startChatSession(chatId, transcribeText)
    }
}
