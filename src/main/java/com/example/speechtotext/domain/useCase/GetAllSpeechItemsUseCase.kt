/*
 * Exposes the repository's getAllItems LiveData of SpeechModel lists; the call itself returns at
 * once, and observers receive the values the repository posts.
 */
package com.example.speechtotext.domain.useCase

import androidx.lifecycle.LiveData
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.domain.repository.SpeechRepository

class GetAllSpeechItemsUseCase(
    private val repository: SpeechRepository
) {
    operator fun invoke(): LiveData<List<SpeechModel>> {
        return repository.getAllItems()
    }
}
