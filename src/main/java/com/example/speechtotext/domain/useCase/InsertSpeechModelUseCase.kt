/*
 * Performs the same insertItem delegation as InsertSpeechItemUseCase, so either class can be
 * injected wherever a SpeechModel needs saving.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.domain.repository.SpeechRepository

class InsertSpeechModelUseCase(private val repository: SpeechRepository) {
    suspend operator fun invoke(item: SpeechModel) {
        repository.insertItem(item)
    }
}
