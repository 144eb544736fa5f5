/*
 * Stores non-null transcription data in the view model's transcribe text state; null keeps the
 * previous value.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData

suspend fun TranscriptionViewModel.storeTranscribeTextAfterTranscription(transcribeText:TranscriptionData?){
 transcribeText?.let {
     _transcribeText.value=it
 }
}
