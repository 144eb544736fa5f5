/*
 * Removes one speech item by its Long id through the repository's deleteOneItem, suspending until
 * the call returns.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.SpeechRepository

class DeleteSpeechItemUseCase(private val repository: SpeechRepository) {
    suspend operator fun invoke(deleteId: Long) {
        repository.deleteOneItem(deleteId)
    }
}
