/*
 * Calls the same repository deleteOneItem as DeleteSpeechItemUseCase, so both classes remove one
 * item by Long id.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.SpeechRepository

class DeleteSpeechModelByIdUseCase(private val repository: SpeechRepository) {
    suspend operator fun invoke(deleteId: Long) {
        repository.deleteOneItem(deleteId)
    }
}
