/*
 * Returns getAllTranscriptionAudios' list as one suspended result rather than a LiveData stream,
 * so callers must call again to see later changes.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class GetAllTranscriptionAudiosUseCase(private val repository: AudioTranscriptionRepository) {
    suspend operator fun invoke(): List<TranscriptionAudio> {
        return repository.getAllTranscriptionAudios()
    }
}
