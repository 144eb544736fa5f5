/*
 * Looks up one TranscriptionAudio by Int id through the repository while suspending; the nullable
 * return means callers must handle an absent record.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class GetTranscriptionAudioByIdUseCase(private val repository: AudioTranscriptionRepository) {
    suspend operator fun invoke(id: Int): TranscriptionAudio? {
        return repository.getTranscriptionAudioById(id)
    }
}
