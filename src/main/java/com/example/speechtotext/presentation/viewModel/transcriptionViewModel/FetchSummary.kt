/*
 * Requests a summary for the transcribed text and passes each state from the use case's flow on to
 * the view model's summary state.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import android.util.Log

suspend fun TranscriptionViewModel.fetchSummary(transcribeText: String?) {
    // Null text skips the request, leaving the summary state untouched.
    transcribeText?.let { transcribeText ->
        val flow = getSummaryUseCase(transcribeText)
        flow.collect { state ->
            _summaryApiState.emit(state)
            Log.e("SummaryRepository**", "viewModelScope-->" + state)

        }
    }
}
