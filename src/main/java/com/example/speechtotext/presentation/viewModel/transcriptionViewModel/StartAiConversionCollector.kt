/*
 * Forwards each start-conversation API state into the view model's start state and logs it, so
 * collecting a request flow with it passes every step through.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import android.util.Log

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.StartAiConversionResponse

import kotlinx.coroutines.flow.FlowCollector

class StartAiConversionCollector(private val viewModel: TranscriptionViewModel) : FlowCollector<ApiState<StartAiConversionResponse>> {
    override suspend fun emit(value: ApiState<StartAiConversionResponse>) {
        viewModel._startConversionApiState.emit(value)
        // Runs after emit returns, so each log line follows its state update.
        Log.e("startAiConversion**" , "viewModelScope-->" + value)
    }
}
