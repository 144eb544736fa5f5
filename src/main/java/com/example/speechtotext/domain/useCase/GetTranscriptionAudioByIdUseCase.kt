package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class GetTranscriptionAudioByIdUseCase(private val repository: AudioTranscriptionRepository) {
    /**
     * Return type is non-null, so an id with no stored row must be handled by the repository.
     */
    suspend operator fun invoke(id: Int): TranscriptionAudio {
        return repository.getTranscriptionAudioById(id)
    }
}
