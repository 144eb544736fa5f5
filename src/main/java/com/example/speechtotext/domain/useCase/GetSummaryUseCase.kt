/*
 * Sends transcribed text to the summary repository's getSummaryApi and returns its Flow of
 * ApiState<SummaryApiResponse>; the caller sees each state by collecting that flow.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.summaryApi.model.SummaryApiResponse
import com.example.speechtotext.domain.repository.SummaryRepository
import kotlinx.coroutines.flow.Flow

class GetSummaryUseCase(private val repository: SummaryRepository) {
    operator fun invoke(transcribeText: String): Flow<ApiState<SummaryApiResponse>> {
        return repository.getSummaryApi(transcribeText)
    }
}
