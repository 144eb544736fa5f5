/*
 * Returns the same getAllItems LiveData as GetAllSpeechItemsUseCase; the call is synchronous, and
 * the list reaches callers through the LiveData.
 */
package com.example.speechtotext.domain.useCase

import androidx.lifecycle.LiveData
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.domain.repository.SpeechRepository

class GetAllSpeechModelsUseCase(private val repository: SpeechRepository) {
    operator fun invoke(): LiveData<List<SpeechModel>> {
        return repository.getAllItems()
    }
}
