/*
 * Triggers the repository's deleteTodayItems; invoke is not a suspend function, so the call runs
 * on the caller's thread.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.SpeechRepository

class DeleteTodaySpeechModelsUseCase(private val repository: SpeechRepository) {
    operator fun invoke() {
        repository.deleteTodayItems()
    }
}
