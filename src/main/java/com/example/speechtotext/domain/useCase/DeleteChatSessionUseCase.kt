/*
 * Passes a chat id to the repository's deleteChatSession and returns its Flow of
 * ApiState<DeleteChatResponse> as is; the function itself neither suspends nor collects that flow.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.DeleteChatResponse
import com.example.speechtotext.domain.repository.DeleteChatApiRepository
import kotlinx.coroutines.flow.Flow

class DeleteChatSessionUseCase(private val repository: DeleteChatApiRepository) {
    operator fun invoke(chatId: String): Flow<ApiState<DeleteChatResponse>> {
        return repository.deleteChatSession(chatId)
    }
}
