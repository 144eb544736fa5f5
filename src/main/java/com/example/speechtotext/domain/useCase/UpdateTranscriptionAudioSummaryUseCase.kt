/*
 * Stores a new summary for one transcription audio selected by Int id; a null summary is passed to
 * the repository as is.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class UpdateTranscriptionAudioSummaryUseCase(private val repository: AudioTranscriptionRepository) {
    suspend operator fun invoke(id: Int, newSummary: String?) {
        repository.updateTranscriptionAudioSummary(id, newSummary)
    }
}
