/*
 * Saves the first database record for a transcribed audio file through the view model's use case,
 * tying together its name, path, service type, language and transcription.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData

suspend fun TranscriptionViewModel.insertInitialTranscriptionAudio(
    id: Int?,
    audioName: String,
    audioPath: String,
    serviceType: String,
    languageCode: String,
    transcription: TranscriptionData,
) {
    try {
        // A null id skips the insert, so no record is written and the caller gets no signal either
        // way.
        id?.let {
            insertInitialTranscriptionAudioUseCase(
                it,
                audioName,
                audioPath,
                serviceType,
                languageCode,
                transcription
            )

        }

    } catch (e: Exception) {
        // Failures while storing the initial record are ignored
    }

}
