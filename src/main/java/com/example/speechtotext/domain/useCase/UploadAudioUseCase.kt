/*
 * Submits an audio URL string to the transcription repository's uploadAudio and exposes its Flow
 * of ApiState<TranscriptionResponse> through an expression body that adds no logic.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionResponse
import com.example.speechtotext.domain.repository.TranscriptionRepository
import kotlinx.coroutines.flow.Flow

class UploadAudioUseCase(
    private val repository: TranscriptionRepository
) {
    operator fun invoke(audioUrl: String): Flow<ApiState<TranscriptionResponse>> =
        repository.uploadAudio(audioUrl)
}
