/*
 * Works like the all-items use cases but is backed by the repository's getTodayItems LiveData; the
 * rule for which items count is applied there.
 */
package com.example.speechtotext.domain.useCase

import androidx.lifecycle.LiveData
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.domain.repository.SpeechRepository

class GetTodaySpeechModelsUseCase(private val repository: SpeechRepository) {
    operator fun invoke(): LiveData<List<SpeechModel>> {
        return repository.getTodayItems()
    }
}
