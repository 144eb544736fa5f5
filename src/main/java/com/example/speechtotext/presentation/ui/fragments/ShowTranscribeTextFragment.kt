/*
 * Shows one stored transcription record from an activity-wide view model as a list of plain or
 * speaker-labelled items, drives the audio player controls, translates the text when the chosen
 * language changes, and exports the shown text. Each record emitted by
 * presentTranscriptionDataOfRoom goes through handleApiState and showTranscribeResult, which
 * rebuild the adapter list and hand the transcription back to the view model. Language-change
 * events go through translateNow to a standard or per-speaker handler, which replace that same
 * list. Because getTranscribeText reads the adapter's list, TXT, PDF, copy and share output is
 * whatever was shown last, original or translated.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.isNetworkConnected
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.convertToMintSecond
import com.example.speechtotext.core.utils.copyText
import com.example.speechtotext.core.utils.createPdf
import com.example.speechtotext.core.utils.getCompleteAudioName
import com.example.speechtotext.core.utils.launchWithCoroutineDispatcher
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.saveTextAsTextFile
import com.example.speechtotext.core.utils.setSpeedText
import com.example.speechtotext.core.utils.shareText
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.remote.ApiResponse
import com.example.speechtotext.data.remote.transcribeAudio.model.SentenceWithDiarization
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.data.remote.translateApi.apicall.TranslationApi
import com.example.speechtotext.databinding.FragmentStandardTranscribeBinding
import com.example.speechtotext.domain.model.TranscriptionTranslatedText
import com.example.speechtotext.domain.model.transcriptionModel.ServiceViewType
import com.example.speechtotext.domain.model.transcriptionModel.TranscriptionServiceModel
import com.example.speechtotext.presentation.ui.adapter.TranscriptionServiceAdapter
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ShowTranscribeTextFragment : Fragment() {
    /**
     * Scoped to the hosting activity through Koin, so playback state and the current record are
     * shared with other screens of that activity rather than owned by this fragment.
     */
    private val mTranscriptionViewModel: TranscriptionViewModel by activityViewModel()
    /**
     * Starts false, so the first tap on the option icon reveals the download and share icons and
     * the next tap hides them again.
     */
    private var showTranscribeOption: Boolean = false
    /**
     * Inflated on first access and kept for the fragment instance, so every call to onCreateView
     * returns this same root view.
     */
    private val binding by lazy {
        FragmentStandardTranscribeBinding.inflate(layoutInflater)
    }
    /**
     * Used as the suffix of exported file names and by languageSupported. It is set from each
     * stored record in handleApiState and overwritten by language-change events, so whichever
     * arrives last wins.
     */
    private var selectedLanguageCode: String? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }
    /**
     * Playback rate shown in tvSpeed. It is cycled by updatePlaybackSpeed and starts at 1.0 for
     * each new fragment instance.
     */
    private var currentSpeed = 1.00f
    /**
     * The adapter's mutableItemList is the one list both displayed and exported. Every writer
     * replaces it with a new list rather than editing it in place.
     */
    private val mTranscriptionServiceAdapter by lazy {
        TranscriptionServiceAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached and the click listeners are wired before observeApiState starts,
        // so the first record emitted already has an adapter to fill.
        binding.apply {
            observeIfLanguageChanged()
            initializeRecyclerViewAdapter(binding)
            initializeClickListener(binding)
            observeMediaPlayerViewModel(binding)
            tvSpeed.setSpeedText(currentSpeed)
            observeApiState()
        }
    }

    /**
     * Only events whose state is true start a translation. The source is the view model's
     * transcribeText value, not the list on screen. The record's serviceType selects the standard
     * or the per-speaker path.
     */
    private fun observeIfLanguageChanged() {
        launchWithState(Lifecycle.State.CREATED) {
            mTranscriptionViewModel.translateNowIfLanguageChanges.collect {
                if (it.state) {
                    selectedLanguageCode = it.languageCode
                    translateNow(
                        mTranscriptionViewModel.transcribeText.value,
                        mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.serviceType,
                        it.languageCode
                    )
                }

            }
        }
    }

    /**
     * Every record emitted rebuilds the list from the untranslated transcription. It also resets
     * selectedLanguageCode to the record's own code.
     */
    private fun observeApiState() {
        launchWithCoroutineDispatcher {
            mTranscriptionViewModel.presentTranscriptionDataOfRoom.collect { state ->
                handleApiState(state)
            }
        }
    }

    private fun observeMediaPlayerViewModel(binding: FragmentStandardTranscribeBinding) {
        binding.apply {
            // Play and pause icons are mutually exclusive: exactly one is visible for each
            // isPlaying value.
            launchWithState(Lifecycle.State.STARTED) {
                mTranscriptionViewModel.isPlaying.collect { isPlaying ->
                    if (isPlaying) {
                        mediaIconPlay.beGone()
                        mediaIconPause.beVisible()
                    } else {
                        mediaIconPlay.beVisible()
                        mediaIconPause.beGone()
                    }
                }

            }
            launchWithState(Lifecycle.State.STARTED) {
                // Setting progress here fires onProgressChanged with fromUser false, so the
                // listener does not send the position back as a seek.
                mTranscriptionViewModel.currentPosition.collect {
                    audioSeekBar.progress = it
                    tvSeekTime.text = it.convertToMintSecond()
                }


            }
            launchWithState(Lifecycle.State.STARTED) {
                // Position and duration arrive on separate collectors. SeekBar clamps progress to
                // max, so a position set before the duration is known shows clamped until max is
                // raised.
                mTranscriptionViewModel.duration.collect {
                    audioSeekBar.max = it
                    tvTotalDurationTime.text = it.convertToMintSecond()

                }
            }
        }
    }

    private fun initializeRecyclerViewAdapter(binding: FragmentStandardTranscribeBinding) {
        binding.apply {
            rvTranscriptionResult.adapter = mTranscriptionServiceAdapter

        }
    }

    private fun handleApiState(
        state: TranscriptionAudio
    ) {
        // The record's serviceType decides the layout, and its languageCode becomes the current
        // export suffix.
        showTranscribeResult(
            state.serviceType,
            state,
        )
        selectedLanguageCode = state.languageCode

    }

    /**
     * Maps the record to adapter items using the exact strings "STANDARD" and "SPEAKER". A null or
     * other type, or a missing transcription, gives an empty list. For example, a SPEAKER record
     * with three diarized sentences yields three SPEAKER items with their speaker labels.
     */
    private fun showTranscribeResult(
        serviceType: String?,
        state: TranscriptionAudio
    ) {

        val list = when (serviceType) {
            "STANDARD" -> listOf(
                TranscriptionServiceModel(
                    type = ServiceViewType.STANDARD,
                    sentence = state.transcription?.transcript
                )
            )

            "SPEAKER" -> {
                state.transcription?.sentences_with_diarization?.map {
                    TranscriptionServiceModel(
                        type = ServiceViewType.SPEAKER,
                        speaker = it.speaker,
                        sentence = it.sentence
                    )
                } ?: emptyList()
            }

            else -> emptyList()
        }
        mTranscriptionServiceAdapter.mutableItemList = list.toMutableList()
        // Runs even when the list is empty, so the view model always receives the current record's
        // transcription, possibly null.
        mTranscriptionViewModel.storeTranscribeTextAfterTranscription(state.transcription)
    }

    private fun initializeClickListener(
        binding: FragmentStandardTranscribeBinding
    ) {
        binding.apply {


            // Flips between the two option drawables and shows or hides the download and share
            // icons together.
            icTranscribeOption.setOnClickListener {
                if (!showTranscribeOption) {
                    showTranscribeOption = true
                    icTranscribeOption.setImageResource(R.drawable.ic_transcribe_option2)
                    icTranscribeDownload.beVisible()
                    icTranscribeShare.beVisible()
                } else {
                    showTranscribeOption = false
                    icTranscribeOption.setImageResource(R.drawable.ic_transcribe_option1)
                    icTranscribeDownload.beGone()
                    icTranscribeShare.beGone()
                }
            }
            mediaIconPlay.setOnClickListener {
                mTranscriptionViewModel.startAudio()
            }
            mediaIconPause.setOnClickListener {
                mTranscriptionViewModel.pauseAudio()
            }
            // A single listener handles user drags. See createSeekBarListener for why programmatic
            // updates are ignored.
            audioSeekBar.setOnSeekBarChangeListener(createSeekBarListener())

            icBackTenSec.setOnClickListener {
                mTranscriptionViewModel.seekToBackwardTenSec()
            }
            icForwardTenSec.setOnClickListener {
                mTranscriptionViewModel.seekToForwardTenSec()
            }
            // The speed only changes while audio is playing. A tap while paused does nothing.
            tvSpeed.setOnClickListener {
                updatePlaybackSpeed(binding)
            }
            icTranscribeDownload.setSafeOnClickListener {
                // The name is the audio file's name up to its last dot, plus "_" and the language
                // code. For example, "meeting.mp3" with "en-US" gives "meeting_en-US".
                val audioFileName =
                    activity?.let { getCompleteAudioName(it, selectedPath()) }.toString()
                        .substringBeforeLast(".") + "_" + selectedLanguageCode
                // The popup offers TXT, PDF and copy. Saved and already-exists callbacks are
                // empty, and errors are only logged.
                popUpFun(icTranscribeDownload, asTxtListener = {
                    activity?.saveTextAsTextFile(
                        baseName = audioFileName, folderName = "TranscribeTXT", textView = getTranscribeText(),
                        onSaved = {
                        }, onAlreadyExist = {
                        },
                        onError = {
                            Log.e("TAG", "showSaveDialog: on error   text")
                        }
                    )
                }, asPdfListener = {
                    if (languageSupported()){
                        // A PDF is written only when languageSupported passes. Otherwise a warning
                        // snackbar is shown and nothing is saved.
                        activity?.let {
                            it.createPdf(
                                filename = audioFileName,
                                paragraphText = getTranscribeText(), folderName = "TranscribePDF",
                                onSaved = {
                                }, onAlreadyExist = {
                                },
                                onError = {
                                    Log.e("TAG", "showSaveDialog: on error  ")
                                })
                        }
                    }
                    else{
                        showSnackBar(
                            requireActivity(),
                            getString(R.string.unsupported_language),
                            R.drawable.ic_snakbar_warning,
                            root
                        )
                    }
                }, copyTextListener = {
                    activity?.let { copyText(it, getTranscribeText()) }
                })
            }

            // Shares the same text that the download options export.
            icTranscribeShare.setSafeOnClickListener {
                activity?.let { it.shareText(getTranscribeText()) }
            }
        }
    }

    /**
     * Builds the export text from the adapter list, picking the format by the record's
     * serviceType. STANDARD joins sentences with a blank line. SPEAKER items (1,"Hi") and (2,"Yo")
     * give "Speaker 1:\n\nHi\n\nSpeaker 2:\n\nYo". Any other type gives an empty string.
     */
    private fun getTranscribeText(): String {
        return when (mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.serviceType) {
            "STANDARD" -> {
                mTranscriptionServiceAdapter.mutableItemList.joinToString("\n\n") {
                    it.sentence.toString()
                }
            }

            "SPEAKER" -> {
                mTranscriptionServiceAdapter.mutableItemList.joinToString(
                    "\n\n"
                ) {
                    "Speaker ${it.speaker}:\n\n${it.sentence}"
                }
            }

            else -> ""
        }
    }

    /**
     * Returns the stored record's audio path, which may be null. It is only used to derive the
     * export file name.
     */
    private fun selectedPath(): String? {
        return mTranscriptionViewModel.presentTranscriptionDataOfRoom.value.audioPath
    }

    /**
     * Cycles 1.0 → 1.5 → 2.0 → 1.0. Any value other than 1.0 or 1.5 falls back to 1.0. The view
     * model's player and the label are updated together.
     */
    private fun updatePlaybackSpeed(
        binding: FragmentStandardTranscribeBinding
    ) {
        if (mTranscriptionViewModel.isPlaying.value) {
            currentSpeed = when (currentSpeed) {
                1.0f -> 1.5f
                1.5f -> 2.0f
                else -> 1.0f
            }
            mTranscriptionViewModel.speedUpMediaPlayer(currentSpeed)
            binding.tvSpeed.setSpeedText(currentSpeed)

        }

    }

    /**
     * Seeks only on user drags. This keeps the position updates pushed into the bar from being fed
     * back to the player as seeks.
     */
    private fun createSeekBarListener() = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            if (fromUser) {
                mTranscriptionViewModel.seekTo(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {

        }
    }

    /**
     * Checks the network first and, if offline, shows a snackbar and returns without changing the
     * list. A blank or whitespace-only transcript returns silently, and an unknown serviceType
     * does nothing. Because this suspends inside the language-change collector, the next language
     * event is not handled until it returns.
     */
    private suspend fun translateNow(
        result: TranscriptionData,
        serviceType: String?,
        languageCode: String
    ) {
        if (!requireActivity().isNetworkConnected()) {
            showSnackBar(
                requireActivity(),
                getString(R.string.check_internet),
                R.drawable.ic_snackbar_no_internet,
                binding.root
            )
            return
        }
        if (result.transcript.trim().isEmpty()) return

        when (serviceType) {
            "STANDARD" -> {
                handleStandardTranslation(languageCode, result)
            }

            "SPEAKER" -> {
                handleSpeakerTranslationWithCache(result, languageCode)
            }
        }
    }

    /**
     * Sends the whole transcript in one request. Loading hides the list behind the animation.
     * Success replaces the list with a single translated item and saves that text. Failure
     * restores the list unchanged but saves the original transcript under the new language code.
     */
    private suspend fun handleStandardTranslation(
        languageCode: String,
        result: TranscriptionData
    ) {
        TranslationApi().translationApiCall(languageCode, result.transcript).collect {
            when (it) {
                is ApiResponse.LoadingResponse -> {
                    binding.loadingTranslationLottie.beVisible()
                    binding.rvTranscriptionResult.beGone()
                }

                is ApiResponse.SuccessFulResponse -> {
                    binding.loadingTranslationLottie.beGone()
                    binding.rvTranscriptionResult.beVisible()
                    Log.d("translationApiCall**", it.result)
                    mTranscriptionServiceAdapter.mutableItemList = mutableListOf(
                        TranscriptionServiceModel(
                            type = ServiceViewType.STANDARD,
                            sentence = it.result
                        )
                    )
                    mTranscriptionViewModel.saveTranslatedTranscribeTextForSummaryAndChat(
                        TranscriptionTranslatedText(
                            it.result,
                            languageCode
                        )
                    )
                }

                is ApiResponse.FailResponse -> {
                    binding.loadingTranslationLottie.beGone()
                    binding.rvTranscriptionResult.beVisible()
                    mTranscriptionViewModel.saveTranslatedTranscribeTextForSummaryAndChat(
                        TranscriptionTranslatedText(
                            result.transcript,
                            languageCode
                        )
                    )

                }
            }
        }
    }

    /**
     * Translates diarized sentences one request at a time, in order, with the list hidden until
     * all are done. A sentence already translated in this pass reuses the cached text under its
     * own speaker. For example, "Hello" from A then "Hello" from B makes only one request.
     * Sentences whose translation fails are left out.
     */
    private suspend fun handleSpeakerTranslationWithCache(
        result: TranscriptionData,
        languageCode: String
    ) {
        binding.loadingTranslationLottie.beVisible()
        binding.rvTranscriptionResult.beGone()

        val modifiedList = mutableListOf<TranscriptionServiceModel>()
        // Keyed by the original sentence text. It lives only for this call, so nothing is reused
        // across language changes.
        val translationCache = mutableMapOf<String, String>()

        result.sentences_with_diarization.forEach { speakerTranscription ->
            translationCache[speakerTranscription.sentence]?.let {
                modifiedList.add(
                    TranscriptionServiceModel(
                        type = ServiceViewType.SPEAKER,
                        speaker = speakerTranscription.speaker,
                        sentence = it
                    )
                )
            } ?: kotlin.run {
                translateSentenceWithCache(
                    speakerTranscription,
                    languageCode,
                    translationCache
                )?.let { modifiedList.add(it) }
            }
        }

        binding.loadingTranslationLottie.beGone()
        binding.rvTranscriptionResult.beVisible()
        // distinct() drops items equal to earlier ones under the model's equals. The saved text
        // joins the kept sentences with single spaces, not the blank-line format of
        // getTranscribeText.
        mTranscriptionServiceAdapter.mutableItemList = modifiedList.distinct().toMutableList()
        mTranscriptionViewModel.saveTranslatedTranscribeTextForSummaryAndChat(
            TranscriptionTranslatedText(
                mTranscriptionServiceAdapter.mutableItemList.joinToString(" ") { it.sentence.toString() },
                languageCode
            )
        )
    }

    /**
     * Returns the last successful translation emitted by the flow. It returns null when the flow
     * ends without success or when any exception is thrown, since runCatching turns that into
     * getOrNull's null. Only success writes to the cache, so failed sentences are retried if they
     * appear again.
     */
    private suspend fun translateSentenceWithCache(
        sentenceWithDiarization: SentenceWithDiarization,
        languageCode: String,
        translationCache: MutableMap<String, String> // Cache for repeated sentences
    ): TranscriptionServiceModel? {
        return runCatching {
            var translationResult: TranscriptionServiceModel? = null
            TranslationApi().translationApiCall(languageCode, sentenceWithDiarization.sentence).collect { response ->
                when (response) {
                    is ApiResponse.SuccessFulResponse -> {
                        Log.d("translationApiCall**", response.result)
                        translationCache[sentenceWithDiarization.sentence] = response.result
                        translationResult = TranscriptionServiceModel(
                            type = ServiceViewType.SPEAKER,
                            speaker = sentenceWithDiarization.speaker,
                            sentence = response.result
                        )
                    }

                    is ApiResponse.FailResponse -> {
                        Log.e("TranslationError", "Translation failed: ${response.error}")
                    }

                    is ApiResponse.LoadingResponse -> {}
                }
            }
            translationResult
        }.getOrNull()
    }


    /**
     * Pauses through the shared view model so audio does not keep playing once this screen is no
     * longer visible.
     */
    override fun onStop() {
        super.onStop()
        mTranscriptionViewModel.pauseAudio()
    }

    private fun popUpFun(
        optionBtn: ImageView,
        asTxtListener: () -> Unit,
        asPdfListener: () -> Unit,
        copyTextListener: () -> Unit
    ) {
        // Inflates the menu with the anchor's context and a null parent, so the layout params come
        // from the PopupWindow sizes given below.
        val inflater =
            optionBtn.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupView: View =
            inflater.inflate(R.layout.share_pop_menu_layout, null)
        // The final true makes the popup focusable, so it takes input focus while shown.
        val popUp = PopupWindow(
            popupView, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, true
        )
        popUp.elevation = 10.0f
        // The offsets are in pixels and shift the popup 200 left and 500 up from the anchor's
        // drop-down position.
        popUp.showAsDropDown(optionBtn, -200, -500)
        val asTxt: TextView = popupView.findViewById(R.id.asTxt)
        val asPdf: TextView = popupView.findViewById(R.id.asPdf)
        val copy: TextView = popupView.findViewById(R.id.copyText)
        // Each option runs its callback first and then dismisses the popup.
        asTxt.setSafeOnClickListener {
            asTxtListener.invoke()
            popUp.dismiss()
        }

        asPdf.setSafeOnClickListener {
            asPdfListener.invoke()
            popUp.dismiss()
        }
        copy.setSafeOnClickListener {
            copyTextListener.invoke()
            popUp.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears any snackbar this screen showed so it does not outlive the view.
        cancelSnackBar()
    }

    /**
     * Matches the selected code exactly, case included, against a fixed list. A null code is not
     * in the list, so it counts as supported.
     */
    private fun languageSupported(): Boolean {
        val unsupportedAudioTranslation = mutableListOf(
            "am-ET", // Amharic (Ethiopia)
            "gu-IN", // Gujarati (India)
            "kn-IN", // Kannada (India)
            "km-KH", // Khmer (Cambodia)
            "lo-LA", // Lao (Laos)
            "ml-IN", // Malayalam (India)
            "si-LK", // Sinhala (Sri Lanka)
            "ta-IN", // Tamil (India)
            "te-IN" // Telugu (India)
        )
        return selectedLanguageCode !in unsupportedAudioTranslation
    }

}
