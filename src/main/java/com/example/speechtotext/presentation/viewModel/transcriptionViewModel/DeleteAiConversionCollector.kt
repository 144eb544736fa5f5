/*
 * Forwards every delete-conversation API state it is given into the view model's delete state, so
 * collecting a request flow with it passes each step through in order.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.DeleteChatResponse

import kotlinx.coroutines.flow.FlowCollector

class DeleteAiConversionCollector(private val viewModel: TranscriptionViewModel) : FlowCollector<ApiState<DeleteChatResponse>> {
    override suspend fun emit(value: ApiState<DeleteChatResponse>) {
        viewModel._deleteConversionApiState.emit(value)
    }
}
