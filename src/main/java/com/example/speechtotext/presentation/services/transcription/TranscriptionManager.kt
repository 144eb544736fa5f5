/*
 * Uploads a chosen or recorded audio file to a cloud bucket, asks the view model to transcribe the
 * returned link, and reacts to the view model's transcription state. startTranscriptionProcess
 * resets state and starts the upload, then starts the state collector. A valid result goes to
 * onSuccess and is saved through the view model under the run's id. Failures go to onError, and
 * the outcome is also posted to isThrowingError.
 */
package com.example.speechtotext.presentation.services.transcription

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.example.speechtotext.core.utils.createDuplicateFileInCache
import com.example.speechtotext.core.utils.createDuplicateRecordFileInCache
import com.example.speechtotext.core.utils.getCompleteAudioName
import com.example.speechtotext.core.utils.uploadFileToCloudBucketToGetLink
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionResponse
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import com.example.speechtotext.domain.model.transcriptionModel.ServiceViewType
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

/**
 * onError may receive a null message when the exception or error state carries none.
 */
class TranscriptionManager(private val transcriptionViewModel: TranscriptionViewModel,
                           private val onError:(String?)->Unit,
                           private val onSuccess:(TranscriptionResponse)->Unit) {


    /**
     * On each start it holds a not-failed value with a null id. It becomes failed or not-failed
     * with the run's id once the run ends.
     */
    private val isThrowingError = MutableLiveData<GCPBucketError>()
    fun isThrowingError() = isThrowingError
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so cancel() can stop work
     * and a later start can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * One id per run, drawn at random when a transcription starts, so each transcription saved by
     * this instance gets its own id.
     */
    private val databaseId = AtomicInteger(Random.nextInt())
    private var observeJob: Job? = null

    fun startTranscriptionProcess(context: Context) {
        // Posted before the new id is drawn, so observers see a neutral state with no id.
        isThrowingError.postValue(GCPBucketError(false,null))
        databaseId.set(Random.nextInt())
        // The previous run's fetched data and pending upload are cleared before the new upload
        // starts.
        transcriptionViewModel.emptyPreviousFetchedTranscriptionFromRoom()
        transcriptionViewModel.cancelUploadingAudio()
        scope.launch {
            try {
                val audioLink = uploadAudioToCloud(context)
                // A missing link becomes an exception, so the catch below reports it through the
                // same handleError path.
                if (audioLink == null) throw IllegalStateException("Audio upload failed")

                transcriptionViewModel.uploadAudio(audioLink)
                // The collector starts only after the view model has been given the link.
                observeTranscriptionState(context)
            } catch (e: Exception) {
                handleError(e.message)
            }
        }
    }

    private suspend fun uploadAudioToCloud(context: Context): String? {
        return withContext(Dispatchers.IO) {
            context.uploadFileToCloudBucketToGetLink(
                bucketName = "speechtotextandroid",
                fileName = getCompleteAudioName(
                    context,
                    transcriptionViewModel.optionsForTranscriptionApiState.value.audioPath
                ),
                filePath = Uri.parse(transcriptionViewModel.optionsForTranscriptionApiState.value.audioPath),
                credentialsJson = System.getProperty("speech.serviceAccountKey", "YOUR_SERVICE_ACCOUNT_KEY_JSON")
            )
        }
    }

    /**
     * Each call replaces the previous collector, so only the latest run handles OnSuccess or
     * OnError; cancel(), which the start screen calls when its view goes, stops it.
     */
    private fun observeTranscriptionState(context: Context) {
        // A collector left from an earlier run would react to this run's states too, so it is
        // cancelled first.
        observeJob?.cancel()
        observeJob = scope.launch {
            // collectLatest drops handling of an older state when a newer one arrives. Because the
            // handlers below do not suspend, each handler still runs to completion.
            transcriptionViewModel.transcriptionApiState.collectLatest { state ->
                when (state) {
                    is ApiState.Loading -> {}
                    is ApiState.OnSuccess -> {
                        handleSuccess(state.data, context)
                    }
                    is ApiState.OnError -> {
                        handleError(state.message)
                    }
                }
            }
        }
    }

    private fun handleSuccess(response: TranscriptionResponse, context: Context) {
        // onSuccess is called before the save is requested, and the not-failed flag is posted
        // after it.
        if (isValidTranscription(response)) {
            onSuccess(response)
            saveTranscriptionToDatabase(response, context)
            isThrowingError.postValue(GCPBucketError(false, databaseId.get()))
        } else {
            handleError("Empty transcription data")
        }
    }

    private fun handleError(message: String?) {
        onError(message)
        isThrowingError.postValue(GCPBucketError(true, databaseId.get()))
    }

    private fun saveTranscriptionToDatabase(response: TranscriptionResponse, context: Context) {
        val path = transcriptionViewModel.optionsForTranscriptionApiState.value.audioPath
        // The id is read now rather than inside the callback, so the insert keeps this run's id
        // even if a new start redraws databaseId first.
        val id = databaseId.get()
        // This is the path of a copy in the cache, or null if no copy was made.
        val audioPath = cacheAudioFile(path, context)

        // The view model supplies the final file name to the callback.
        transcriptionViewModel.addSuffixIfNameAlreadyExist(
            getCompleteAudioName(context, path)
        ) { fileName ->
            val entity = createTranscriptionEntity(fileName, audioPath, response)
            // From the entity, the insert uses only serviceType and languageCode. The other values
            // come straight from this method.
            transcriptionViewModel.insertInitialTranscriptionAudio(
                id = id,
                audioName = fileName,
                audioPath = audioPath,
                serviceType = entity.serviceType,
                languageCode = entity.languageCode,
                transcription = response.data
            )
        }
    }

    private fun createTranscriptionEntity(
        fileName: String,
        cachedPath: String?,
        response: TranscriptionResponse
    ): TranscriptionAudio {
        // The summary is stored as the text form of an empty list.
        return TranscriptionAudio(
            id = databaseId.get(),
            audioPath = cachedPath,
            audioName = fileName,
            serviceType = transcriptionViewModel.optionsForTranscriptionApiState.value.service.name,
            languageCode = transcriptionViewModel.optionsForTranscriptionApiState.value.languagesName,
            transcription = response.data,
            summary = emptyList<ChatAndSuggestionQuestionModel>().toString(),
            0,
            emptyList<ChatAndSuggestionQuestionModel>()
        )
    }

    private fun cacheAudioFile(path: String, context: Context): String? {
        return if (path.startsWith("content://")) {
            context.createDuplicateFileInCache(
                path,
                "Speech-To-Text",
                getCompleteAudioName(context, path)
            )?.path
        } else {
            context.createDuplicateRecordFileInCache(
                path,
                "Speech-To-Text",
                getCompleteAudioName(context, path)
            )?.path
        }
    }

    private fun isValidTranscription(response: TranscriptionResponse): Boolean {
        // The when covers each ServiceViewType value. For example, STANDARD with a null or empty
        // transcript returns false, and the run ends with "Empty transcription data".
        return when (transcriptionViewModel.optionsForTranscriptionApiState.value.service) {
            ServiceViewType.STANDARD -> !response.data?.transcript.isNullOrEmpty()
            ServiceViewType.SPEAKER -> !response.data?.sentences_with_diarization.isNullOrEmpty()
        }
    }

    /**
     * Cancels the upload and all collectors; the scope itself stays, so a retry can start again.
     */
    fun cancel() {
        // This stops the upload coroutine and the collector held by observeJob.
        scope.coroutineContext.cancelChildren()
    }
}
