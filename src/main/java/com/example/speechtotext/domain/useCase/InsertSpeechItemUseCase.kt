/*
 * Stores one SpeechModel through the repository's insertItem and suspends until it is done; any
 * handling of duplicates belongs to the repository.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.domain.repository.SpeechRepository

class InsertSpeechItemUseCase(private val repository: SpeechRepository) {
    suspend operator fun invoke(item: SpeechModel) {
        repository.insertItem(item)
    }
}
