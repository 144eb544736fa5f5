/*
 * Renames a transcription audio selected by Int id; a null name is forwarded to the repository
 * without checks.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class UpdateAudioNameUseCase(private val repository: AudioTranscriptionRepository) {
    suspend operator fun invoke(id: Int, audioName: String?) {
        repository.updateAudioName(id, audioName)
    }
}
