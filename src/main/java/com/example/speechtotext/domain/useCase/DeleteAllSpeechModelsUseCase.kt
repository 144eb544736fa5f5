/*
 * Suspends while the repository's deleteAllItem runs; the use case adds no logic of its own.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.SpeechRepository

class DeleteAllSpeechModelsUseCase(private val repository: SpeechRepository) {
    suspend operator fun invoke() {
        repository.deleteAllItem()
    }
}
