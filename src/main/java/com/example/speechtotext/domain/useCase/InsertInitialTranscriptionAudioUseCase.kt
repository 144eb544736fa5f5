/*
 * Creates the initial stored record for an audio transcription by passing the id, name, path,
 * service type, language code and transcription data unchanged to the repository.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.domain.repository.AudioTranscriptionRepository

class InsertInitialTranscriptionAudioUseCase(
    private val repository: AudioTranscriptionRepository
) {
    /**
     * Every argument except id is nullable and forwarded without checks, and the Long that the
     * repository returns is handed back untouched.
     */
    suspend operator fun invoke(
        id: Int,
        audioName: String?,
        audioPath: String?,
        serviceType: String?,
        languageCode: String?,
        transcription: TranscriptionData?
    ): Long {
        return repository.insertInitialTranscriptionAudio(
            id,
            audioName,
            audioPath,
            serviceType,
            languageCode,
            transcription
        )
    }
}
