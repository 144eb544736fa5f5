/*
 * Holds the screen state for transcribing an audio file, playing it back, summarizing and chatting
 * about the transcript, and saving records in a local database. Each remote operation is a use
 * case that returns a flow of ApiState values; the view model forwards them into a StateFlow,
 * which keeps the latest value for new collectors, or into a SharedFlow with no replay, which
 * delivers only to collectors already subscribed. Local database calls run on IO coroutines and
 * either report through ApiState flows or return nothing. One MediaPlayer field is shared by every
 * playback method, so setAudio must run before start, pause or seek have any effect. Most launches
 * use a new CoroutineScope or GlobalScope, so that work is not cancelled when the view model is
 * cleared.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.speechtotext.core.utils.showLogInDebug
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.chatBotApi.model.ChatStartSessionResponseData
import com.example.speechtotext.data.remote.chatBotApi.model.DeleteChatResponse
import com.example.speechtotext.data.remote.chatBotApi.model.StartAiConversionResponse
import com.example.speechtotext.data.remote.summaryApi.model.SummaryApiResponse
import com.example.speechtotext.data.remote.transcribeAudio.model.SentenceWithDiarization
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionResponse
import com.example.speechtotext.domain.model.StartTranslation
import com.example.speechtotext.domain.model.TranscriptionTranslatedText
import com.example.speechtotext.domain.model.transcriptionModel.AudioSelectedOptions
import com.example.speechtotext.domain.model.transcriptionModel.ChatAndSuggestionQuestionModel
import com.example.speechtotext.domain.model.transcriptionModel.RoomAudioInfo
import com.example.speechtotext.domain.model.transcriptionModel.ServiceViewType
import com.example.speechtotext.domain.useCase.DeleteChatSessionUseCase
import com.example.speechtotext.domain.useCase.DeleteTranscriptionAudioUseCase
import com.example.speechtotext.domain.useCase.GetAllTranscriptionAudiosUseCase
import com.example.speechtotext.domain.useCase.GetSummaryUseCase
import com.example.speechtotext.domain.useCase.GetTranscriptionAudioByIdUseCase
import com.example.speechtotext.domain.useCase.InsertInitialTranscriptionAudioUseCase
import com.example.speechtotext.domain.useCase.StartAiConversionUseCase
import com.example.speechtotext.domain.useCase.StartChatSessionUseCase
import com.example.speechtotext.domain.useCase.UpdateAudioNameUseCase
import com.example.speechtotext.domain.useCase.UpdateChatOfTranscriptionAudioDetailsUseCase
import com.example.speechtotext.domain.useCase.UpdateTranscriptionAudioSummaryUseCase
import com.example.speechtotext.domain.useCase.UploadAudioUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TranscriptionViewModel(
    private val getTranscriptionAudioByIdUseCase: GetTranscriptionAudioByIdUseCase,
    private val updateAudioNameUseCase: UpdateAudioNameUseCase,
    private val deleteTranscriptionAudioUseCase: DeleteTranscriptionAudioUseCase,
    private val getAllTranscriptionAudiosUseCase: GetAllTranscriptionAudiosUseCase,
    private val insertInitialTranscriptionAudioUseCase: InsertInitialTranscriptionAudioUseCase,
    private val updateChatOfTranscriptionAudioDetailsUseCase: UpdateChatOfTranscriptionAudioDetailsUseCase,
    private val updateTranscriptionAudioSummaryUseCase: UpdateTranscriptionAudioSummaryUseCase,
    private val startAiConversionUseCase: StartAiConversionUseCase,
    private val startChatSessionUseCase: StartChatSessionUseCase,
    private val deleteChatSessionUseCase: DeleteChatSessionUseCase,
    private val getSummaryUseCase: GetSummaryUseCase,
    private val uploadAudioUseCase: UploadAudioUseCase
) : ViewModel() {

    //----------- StartTranslation Language Options ---------//

    private val _translateNowIfLanguageChanges = MutableStateFlow(
        StartTranslation(
            state = false,
            languageCode = ""
        )
    )
    /**
     * Starts with state false and an empty language code, so collectors read no translation
     * request until isLanguageChanges is called.
     */
    val translateNowIfLanguageChanges: StateFlow<StartTranslation> get() = _translateNowIfLanguageChanges
    /**
     * Emitting to a MutableStateFlow never suspends, so this sets the value, but on an IO
     * coroutine; the new value appears after this call returns.
     */
    fun isLanguageChanges(state: StartTranslation) {
        CoroutineScope(Dispatchers.IO).launch {
            _translateNowIfLanguageChanges.emit(state)
        }
    }

    //----------- Room entity id ---------//

    private val _idForRoomEntity = MutableStateFlow(0)
    /**
     * Typed as Int? although the backing flow holds Int, so collectors never see null; the value
     * is 0 until an id is saved.
     */
    val autoGenerateIdForRoomEntity: StateFlow<Int?> get() = _idForRoomEntity
    /**
     * A null id is ignored and the previously saved id stays in place.
     */
    fun savedIdOfRoomEntity(id: Int?) {
        if (id != null) {
            _idForRoomEntity.value = id
        }
    }

    //----------- Transcription Service Options ---------//

    private val _optionsForTranscriptionApiState = MutableStateFlow(
        AudioSelectedOptions(
            audioName = "",
            audioPath = "",
            service = ServiceViewType.STANDARD,
            languagesName = ""
        )
    )
    val optionsForTranscriptionApiState: StateFlow<AudioSelectedOptions> get() = _optionsForTranscriptionApiState
    fun getAudioOptionsForTranscriptionApi(options: AudioSelectedOptions) {
        _optionsForTranscriptionApiState.value = options
    }

    /**
     * Resets to the same defaults as the initial value: empty name, path and language, with the
     * STANDARD service.
     */
    fun emptyAudioOptionsForTranscriptionApi() {
        _optionsForTranscriptionApiState.value = AudioSelectedOptions(
            audioName = "",
            audioPath = "",
            service = ServiceViewType.STANDARD,
            languagesName = ""
        )
    }

    //----------- Transcription Api States ---------//

    private val _transcriptionApiState =
        MutableStateFlow<ApiState<TranscriptionResponse>>(ApiState.Loading)
    /**
     * Starts as Loading, and cancelUploadingAudio sets Loading again, so Loading also covers the
     * case where no upload has run.
     */
    val transcriptionApiState: StateFlow<ApiState<TranscriptionResponse>>
        get() = _transcriptionApiState

    /**
     * Holds the single upload in flight so that a new upload or a cancel can stop it.
     */
    private var uploadAudioJob: Job? = null

    /**
     * Cancels any earlier upload first, so only the latest call's results reach
     * transcriptionApiState. The job runs in GlobalScope and keeps going after the view model is
     * cleared unless it is cancelled here.
     */
    fun uploadAudio(audioUrl: String) {
        uploadAudioJob?.cancel()
        uploadAudioJob = GlobalScope.launch {
            uploadAudioUseCase.invoke(audioUrl).collect {
                _transcriptionApiState.value = it
            }
        }
    }

    /**
     * Cancels the upload and resets the state to Loading, so the screen does not keep a result
     * from the cancelled upload.
     */
    fun cancelUploadingAudio() {
        uploadAudioJob?.cancel()
        _transcriptionApiState.value = ApiState.Loading
    }

    //----------- Transcription's json data from api State ---------//

    private val _transcribeText =
        MutableStateFlow(TranscriptionData("", listOf(SentenceWithDiarization(0, ""))))
    /**
     * The initial value has empty text and one placeholder sentence built from 0 and an empty
     * string.
     */
    val transcribeText: StateFlow<TranscriptionData> = _transcribeText

    /**
     * A null result is ignored and the previous transcript stays in place; the update happens
     * later, on an IO coroutine.
     */
    fun storeTranscribeTextAfterTranscription(transcribeText: TranscriptionData?) {
        CoroutineScope(Dispatchers.IO).launch {
            transcribeText?.let {
                _transcribeText.value = it
            }
        }
    }

    //----------- Summary Api State ---------//

    private val _summaryApiState = MutableSharedFlow<ApiState<SummaryApiResponse>>()
    /**
     * This SharedFlow has no replay or buffer. An emit with no collector is dropped, and with
     * collectors it suspends until each one receives the value.
     */
    val summaryApiState: SharedFlow<ApiState<SummaryApiResponse>> = _summaryApiState
    /**
     * A null transcript launches nothing, so no Loading or error state is emitted for it.
     */
    fun fetchSummary(transcribeText: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            transcribeText?.let { text ->
                getSummaryUseCase.invoke(text).collect {
                    _summaryApiState.emit(it)
                }
            }
        }
    }

    //----------- Chat Api State :- Start chat session ---------//

    private val _startChatSessionApiState =
        MutableSharedFlow<ApiState<ChatStartSessionResponseData>>()
    val startChatSessionApiState: SharedFlow<ApiState<ChatStartSessionResponseData>> =
        _startChatSessionApiState

    /**
     * Unlike the other network calls this runs in viewModelScope, so it is cancelled when the view
     * model is cleared. A null transcript skips the call.
     */
    fun startChatSession(chatId: String, transcribeText: String?) {
        viewModelScope.launch {
            transcribeText?.let { text ->
                startChatSessionUseCase.invoke(chatId, text).collect {
                    _startChatSessionApiState.emit(it)
                }
            }
        }
    }

    //----------- Chat Api State :- Start AI conversion ---------//

    private val _startConversionApiState =
        MutableSharedFlow<ApiState<StartAiConversionResponse>>()
    val startConversionApiState: SharedFlow<ApiState<StartAiConversionResponse>> =
        _startConversionApiState

    /**
     * questionQuery is passed to the use case unchanged, even when it is null.
     */
    fun startAiConversion(chatId: String, questionQuery: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            startAiConversionUseCase.invoke(chatId, questionQuery)
                .collect {
                    _startConversionApiState.emit(it)
                }
        }
    }

    //----------- Chat Api State :- Delete chat history ---------//

    private val _deleteConversionApiState =
        MutableSharedFlow<ApiState<DeleteChatResponse>>()
    val deleteConversionApiState: SharedFlow<ApiState<DeleteChatResponse>> =
        _deleteConversionApiState

    /**
     * Each ApiState from the delete use case is forwarded to deleteConversionApiState in order.
     */
    fun deleteAiConversion(chatId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            deleteChatSessionUseCase.invoke(chatId).collect {
                _deleteConversionApiState.emit(it)
            }
        }
    }


    //----------- Transcription Screen Media player manager -------------//

    private var mediaPlayer: MediaPlayer? = null
    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> get() = _isPlaying
    private val _currentPosition = MutableStateFlow(0)
    /**
     * Playback position in milliseconds, as returned by MediaPlayer, polled every 500 ms while the
     * update loop runs.
     */
    val currentPosition: StateFlow<Int> get() = _currentPosition
    private val _duration = MutableStateFlow(0) // Track the audio duration
    val duration: StateFlow<Int> get() = _duration

    /**
     * Runs on Main and releases any earlier player first, so only one player exists at a time.
     * MediaPlayer.create returns null on failure; the field then stays null and the duration,
     * position and playing flows keep their old values. The completion listener clears isPlaying
     * and ends position polling.
     */
    fun setAudio(activity: Activity, filePath: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            filePath?.let { path ->
                releaseMediaPlayer()
                mediaPlayer = MediaPlayer.create(activity, Uri.parse(path))
                mediaPlayer?.let {
                    _duration.value = it.duration
                    _currentPosition.value = 0
                    _isPlaying.value = false
                    it.setOnCompletionListener {
                        _isPlaying.value = false
                        stopSeekbarUpdate()
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a player or while it is already playing; otherwise starts playback and
     * the position polling loop.
     */
    fun startAudio() {
        mediaPlayer?.let {
            if (!it.isPlaying) {
                it.start()
                _isPlaying.value = true
                startSeekbarUpdate()
            }
        }
    }

    /**
     * Pausing leaves the polling loop running, so it keeps reporting the unchanged position every
     * 500 ms.
     */
    fun pauseAudio() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                mediaPlayer?.pause()
                _isPlaying.value = false
            }
        }
    }

    /**
     * Unlike startAudio, this neither checks whether the player is already playing nor starts the
     * polling loop.
     */
    fun resumeAudio() {
        mediaPlayer?.start()
        _isPlaying.value = true
    }

    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
    }

    /**
     * Acts only while playing. Example: at 55,000 ms in a 60,000 ms track, 65,000 is capped to
     * 60,000.
     */
    fun seekToForwardTenSec() {
        if (_isPlaying.value) {
            mediaPlayer?.let {
                val newPosition = (it.currentPosition + 10000).coerceAtMost(it.duration)
                seekTo(newPosition)
            }
        }
    }

    /**
     * Acts only while playing. Example: at 4,000 ms, 4,000 − 10,000 = −6,000, which is raised to
     * 0.
     */
    fun seekToBackwardTenSec() {
        if (_isPlaying.value) {
            mediaPlayer?.let {
                val newPosition = (it.currentPosition - 10000).coerceAtLeast(0)
                seekTo(newPosition)
            }
        }
    }

    /**
     * setPlaybackParams needs API level 23. The speed is applied only while the player is playing,
     * so the call does nothing while paused.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun speedUpMediaPlayer(speed: Float) {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.setPlaybackParams(it.playbackParams.setSpeed(speed))
            }
        }
    }

    /**
     * The polling loop checks this flag; clearing it ends the loop on its next check, within about
     * 500 ms.
     */
    private var isSeekbarUpdating = false
    /**
     * Each call launches a new loop on Main in its own scope, not tied to viewModelScope.
     */
    private fun startSeekbarUpdate() {
        isSeekbarUpdating = true
        CoroutineScope(Dispatchers.Main).launch {
            while (isSeekbarUpdating) {
                mediaPlayer?.let {
                    _currentPosition.value = it.currentPosition
                }
                delay(500) // Update every 500 ms
            }
        }
    }

    private fun stopSeekbarUpdate() {
        isSeekbarUpdating = false
    }

    /**
     * stop is called only while playing, and IllegalStateException from a player in a bad state is
     * logged. The finally block always sets the field to null, so later playback calls find no
     * player.
     */
    private fun releaseMediaPlayer() {
        try {
            mediaPlayer?.apply {
                if (isPlaying) stop()
                release()
            }
        } catch (e: IllegalStateException) {
            Log.e("MediaPlayer", "releaseMediaPlayer: Invalid state", e)
        } finally {
            mediaPlayer = null
        }

    }

    /**
     * Releases the player and clears the polling flag so no further position updates are emitted.
     */
    override fun onCleared() {
        super.onCleared()
        releaseMediaPlayer()
        stopSeekbarUpdate()
    }

    //----------- Room : Transcription Audio Record ---------//

    private val _roomAudioInfo = MutableStateFlow(
        RoomAudioInfo(
            isFromSavedList = false, roomAudioTrackingId = null
        )
    )
    val roomAudioInfo: StateFlow<RoomAudioInfo> = _roomAudioInfo
    /**
     * The new value is set later, on an IO coroutine, not before this call returns.
     */
    fun updateRoomAudioInfo(condition: RoomAudioInfo) {
        CoroutineScope(Dispatchers.IO).launch {
            _roomAudioInfo.value = condition
        }
    }

    /**
     * Starts as Loading until getAllTranscriptionAudios reports success or failure.
     */
    private val _allTranscriptionsState = MutableStateFlow<ApiState<List<TranscriptionAudio>>>(ApiState.Loading)
    val allTranscriptionsState: StateFlow<ApiState<List<TranscriptionAudio>>> = _allTranscriptionsState

    private val _deleteState = MutableStateFlow<ApiState<Unit>>(ApiState.Loading)
    val deleteState: StateFlow<ApiState<Unit>> = _deleteState

    //present fetched transcription data of room on transcription screen
    private val emptyTranscriptionAudio = TranscriptionAudio(
        0,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        emptyList()
    )
    /**
     * Starts with, and is reset to, the placeholder record with id 0, null fields and an empty
     * list.
     */
    private val _presentTranscriptionDataOfRoom = MutableStateFlow(emptyTranscriptionAudio)
    val presentTranscriptionDataOfRoom: StateFlow<TranscriptionAudio> = _presentTranscriptionDataOfRoom
    fun showFetchedTranscriptionFromRoom(transcriptionAudio: TranscriptionAudio) {
        CoroutineScope(Dispatchers.IO).launch {
            _presentTranscriptionDataOfRoom.value = transcriptionAudio
        }
    }
    /**
     * Also resets dataFromRoomDb to Loading, so the next screen does not show the record fetched
     * earlier.
     */
    fun emptyPreviousFetchedTranscriptionFromRoom() {
        CoroutineScope(Dispatchers.IO).launch {
            _presentTranscriptionDataOfRoom.value = emptyTranscriptionAudio
            _dataFromRoomDb.value = ApiState.Loading
        }
    }

    //for pass translated transcriptionData result to summary and chat
    private val _translatedTranscribeTextForSummaryAndChat =
        MutableStateFlow(
            TranscriptionTranslatedText(
                text = null,
                languageCode = null,
            )
        )
    val translatedTranscribeTextForSummaryAndChat: StateFlow<TranscriptionTranslatedText> = _translatedTranscribeTextForSummaryAndChat
    fun saveTranslatedTranscribeTextForSummaryAndChat(transcriptionText: TranscriptionTranslatedText) {
        CoroutineScope(Dispatchers.IO).launch {
            _translatedTranscribeTextForSummaryAndChat.value = transcriptionText
        }
    }

    private val _dataFromRoomDb = MutableStateFlow<ApiState<List<TranscriptionAudio>>>(ApiState.Loading)
    val dataFromRoomDb: StateFlow<ApiState<List<TranscriptionAudio>>> = _dataFromRoomDb
    /**
     * Loading is set at once, before the coroutine starts. If the use case returns null, the state
     * stays Loading and no error is emitted; exceptions are not caught here.
     */
    fun getTranscriptionAudioById(id: Int) {
        _dataFromRoomDb.value = ApiState.Loading
        CoroutineScope(Dispatchers.IO).launch {
            val transcriptionAudio = getTranscriptionAudioByIdUseCase(id)
            showLogInDebug("transcriptionService", "transcriptionAudio: $transcriptionAudio")
            transcriptionAudio?.let {
                _dataFromRoomDb.value = ApiState.OnSuccess(listOf(it))
            }
        }
    }

    /**
     * Any exception becomes OnError with its localized message, or a fixed fallback text when that
     * message is null.
     */
    fun deleteTranscriptionAudio(id: Int) {
        _deleteState.value = ApiState.Loading
        CoroutineScope(Dispatchers.IO).launch {
            try {
                deleteTranscriptionAudioUseCase(id)
                _deleteState.value = ApiState.OnSuccess(Unit)
            } catch (e: Exception) {
                _deleteState.value = ApiState.OnError(e.localizedMessage ?: "An error occurred")
            }
        }
    }

    /**
     * Reports Loading, then the full list on success or OnError with the message or fallback text
     * on failure.
     */
    fun getAllTranscriptionAudios() {
        _allTranscriptionsState.value = ApiState.Loading
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val transcriptions = getAllTranscriptionAudiosUseCase()
                _allTranscriptionsState.value = ApiState.OnSuccess(transcriptions)
            } catch (e: Exception) {
                _allTranscriptionsState.value = ApiState.OnError(e.localizedMessage ?: "An error occurred")
            }
        }
    }

    fun insertInitialTranscriptionAudio(
        id: Int?,
        audioName: String?,
        audioPath: String?,
        serviceType: String?,
        languageCode: String?,
        transcription: TranscriptionData?
    ) {
        // Logs the id at error level before the insert, whether or not it is null.
        Log.e("RoomId**","id:$id")
       CoroutineScope(Dispatchers.IO).launch {
           // A null id skips the insert without reporting anything.
           id?.let {
               insertInitialTranscriptionAudioUseCase.invoke(
                   it,
                   audioName,
                   audioPath,
                   serviceType,
                   languageCode,
                   transcription
               )
           }
       }
    }

    fun updateChatOfTranscriptionAudioDetails(
        id: Int?,
        newChatId: Int?,
        newChat: List<ChatAndSuggestionQuestionModel>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null id skips the update; the chat list is passed through as given.
            id?.let {
                updateChatOfTranscriptionAudioDetailsUseCase.invoke(
                    it,
                    newChatId,
                    newChat
                )
            }
        }
    }

    fun updateTranscriptionAudioSummary(id: Int?, newSummary: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null id skips the update, while a null summary is passed on to the use case.
            id?.let {
                updateTranscriptionAudioSummaryUseCase.invoke(
                    it,
                    newSummary
                )
            }
        }
    }

    fun updateAudioName(id: Int,audioName: String?) {

        CoroutineScope(Dispatchers.IO).launch {
            // Exceptions are caught and dropped, so the caller gets no success or failure signal.
            try {
                updateAudioNameUseCase.invoke(id,audioName)
            } catch (e: Exception) {
            }
        }
    }

    fun   addSuffixIfNameAlreadyExist(baseName: String, onResult: (String) -> Unit) {
        // Runs in GlobalScope on its default dispatcher, so onResult is called off the main
        // thread.
        GlobalScope.launch {
            val uniqueName = generateUniqueName(baseName)
            onResult(uniqueName)
        }
    }
    /**
     * Builds each suffix from baseName with an increasing counter, and restarts the scan after
     * every change. Example: with "Rec" and "Rec(1)" saved, "Rec" matches and becomes "Rec(1)",
     * which matches and becomes "Rec(2)", which is returned. An empty list returns baseName, and
     * the comparison is exact and case-sensitive.
     */
    private suspend fun generateUniqueName(baseName: String): String {
        val transcriptionAudios = getAllTranscriptionAudiosUseCase()
        var uniqueName = baseName
        var counter = 1

        // Find a unique name by adding a suffix if necessary
        outer@ while (true) {
            for (transcription in transcriptionAudios) {
                if (transcription.audioName == uniqueName) {
                    uniqueName = "$baseName($counter)"
                    counter++
                    continue@outer
                }
            }
            // If we reach here, the unique name has been found
            return uniqueName
        }
    }
}
