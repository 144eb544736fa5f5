/*
 * Starts a chat session for a chat id, seeded with the transcribed text, and passes the session
 * states on.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import android.util.Log

import kotlinx.coroutines.flow.collectLatest

suspend fun TranscriptionViewModel.startChatSession(transcribeText: String?, chatId: String) {
    Log.e("ChatRepository**", "startChatSession-->" + transcribeText)

    // Null text skips the request, but the log above still runs.
    transcribeText?.let {
        val flow = startChatSessionUseCase(chatId, it)
        // A newer state cancels handling of the previous one.
        flow.collectLatest { state ->
            _startChatSessionApiState.emit(state)
        }
    }

}
