/*
 * Sends a question for a chat id to the conversion repository and returns the resulting Flow of
 * ApiState<StartAiConversionResponse>. The question may be null, and this class passes it on
 * without checking.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.StartAiConversionResponse
import com.example.speechtotext.domain.repository.ChatApiConversionRepository
import kotlinx.coroutines.flow.Flow

class StartAiConversionUseCase(private val repository: ChatApiConversionRepository) {
    operator fun invoke(chatId: String, questionQuery: String?): Flow<ApiState<StartAiConversionResponse>> {
        return repository.startAiConversion(chatId, questionQuery)
    }
}
