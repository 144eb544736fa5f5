/*
 * Forwards a nullable Int id to the repository's deleteTranscriptionAudio, which alone decides how
 * a null id is treated.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class DeleteTranscriptionAudioUseCase(private val repository: AudioTranscriptionRepository) {
    suspend operator fun invoke(id: Int?) {
        repository.deleteTranscriptionAudio(id)
    }
}
