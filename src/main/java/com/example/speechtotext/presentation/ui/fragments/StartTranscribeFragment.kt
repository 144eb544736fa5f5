/*
 * Starts a transcription as soon as the screen is created, then drives a loading screen from the
 * view model's transcription API state until it either moves to the result screen or offers a
 * retry sheet. onCreate clears the per-attempt fields, cancels any pending upload and starts the
 * manager; onViewCreated begins collecting transcriptionApiState and observing the manager's error
 * LiveData. Loading shows the spinner and cancel button and closes open retry sheets. Success with
 * content waits, may show an interstitial, saves the room id and navigates; errors or empty
 * content cancel the manager and show the retry sheet at most once per attempt. The cancel button
 * and back press both open a discard dialog that cancels work and pops the back stack.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.R
import com.example.speechtotext.SpeechApplication
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionResponse
import com.example.speechtotext.databinding.FragmentStartTranscribeBinding
import com.example.speechtotext.domain.model.transcriptionModel.ServiceViewType
import com.example.speechtotext.domain.model.transcriptionModel.TranscriptionServiceModel
import com.example.speechtotext.presentation.services.transcription.TranscriptionManager
import com.example.speechtotext.presentation.ui.components.bottomsheets.FailToTranscribeDialog
import com.example.speechtotext.presentation.ui.components.dialogs.DiscardTranscriptionDialog
import com.library.sdk.admob.AdmobBannerAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartTranscribeFragment : TranscriptionBaseFragment() {
    /**
     * Set from each emission of the manager's isThrowingError LiveData and handed to the view
     * model just before navigating; stays null until the manager emits.
     */
    private var databaseRoomID: Int? = null
    private val binding by lazy {
        FragmentStartTranscribeBinding.inflate(layoutInflater)
    }

    /**
     * Both callback lambdas are empty, so this screen reacts to the manager only through
     * isThrowingError and the view model's state flows.
     */
    private val manager by lazy {
        TranscriptionManager(
            mTranscriptionViewModel,
            { },
            { }
        )
    }

    private var mDiscardDialog: DiscardTranscriptionDialog? = null

    private var failToTranscribeDialog: FailToTranscribeDialog? = null
    /**
     * Keeps one failure from opening several retry sheets; it is cleared when a new attempt starts
     * or a Loading state arrives.
     */
    private var failToTranscribeDialogShown = false

    /**
     * The collector runs in a bare CoroutineScope that is not tied to the lifecycle, so this
     * handle is the only way onDestroyView can stop it.
     */
    private var apiStateJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databaseRoomID = null
        failToTranscribeDialogShown = false
        // Any upload left in the view model is cancelled before a new one starts. binding is lazy,
        // so the snackbar path can inflate it before onCreateView runs.
        mTranscriptionViewModel.cancelUploadingAudio()
        startTranscribingAudioWithService()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run { showBanner(this) }
        apiStateJob = observeApiState()
        observeBucketResponse()
        initializeClickListener()
    }

    private fun observeBucketResponse() {
        manager.isThrowingError().observe(viewLifecycleOwner) {
            databaseRoomID = it.databaseRoomID
            // The room id is stored on every emission, but only failed == true goes to showError,
            // which leads to the retry sheet.
            if (true == it?.failed) {
                showError("Unable to upload file to Google Cloud Storage")
            }
        }
    }

    private fun initializeClickListener() {
        binding.cancelTranscriptionApiCall.setSafeOnClickListener {
            mDiscardDialog = activity?.let {
                DiscardTranscriptionDialog(
                    activity = it
                ) {
                    manager.cancel()
                    mTranscriptionViewModel.cancelUploadingAudio()
                    if (isAdded && view != null) {
                        backPress()
                    }
                }
            }
            mDiscardDialog?.show()
        }
    }


    private fun startTranscribingAudioWithService() {
        // Without a connection the snackbar is shown and nothing starts; no retry sheet appears in
        // this case.
        if (!activity?.let { ConstraintsSpeech.isNetworkConnected(it) }!!) {
            activity?.let {
                showSnackBar(
                    it,
                    getString(R.string.check_internet),
                    R.drawable.ic_snackbar_no_internet,
                    binding.root
                )
            }
            return
        }
        // Cleared so that a failure of this new attempt can show the retry sheet again.
        failToTranscribeDialogShown = false
        activity?.let { manager.startTranscriptionProcess(it) }
    }

    private fun observeApiState() =
        CoroutineScope(Dispatchers.Main).launch {
            mTranscriptionViewModel.transcriptionApiState.collect { state ->
                when (state) {
                    is ApiState.Loading -> showLoading()
                    is ApiState.OnSuccess -> showSuccess(state.data)
                    is ApiState.OnError -> showError(state.message)
                }
            }
        }


    private fun showLoading() {
        beVisible(binding.loadingIndicator)
        binding.loadingIndicator.playAnimation()

        beVisible(binding.cancelTranscriptionApiCall)
        // Sheets are dismissed only while the fragment is attached and has a view, because an
        // activity-level fragment manager is needed.
        if (isAdded && view != null) {
            activity?.supportFragmentManager?.let {
                failToTranscribeDialog?.dismissAllBottomSheets(it)
            }
        }
        failToTranscribeDialogShown = false
    }

    private fun showSuccess(data: TranscriptionResponse) {
        // A successful response with no usable content is handled like an error and leads to the
        // retry sheet.
        if (checkIfDataIsNotEmpty(
                mTranscriptionViewModel.optionsForTranscriptionApiState.value.service, data
            )
        ) {
            navigateToTranscriptionResultScreen()

        } else {
            startTranscribingAgain()
        }
    }

    private fun navigateToTranscriptionResultScreen() {
        if (isAdded && view != null) {
            // After an 800 ms pause, attachment and the running activity are checked again because
            // the user may have left during the wait.
            this.launchWithState {
                delay(800)
                if (isAdded && view != null && SpeechApplication.isActivityRunning) {
                    mDiscardDialog?.dismiss()
                    beGone(binding.loadingIndicator)
                    beGone(binding.cancelTranscriptionApiCall)
                    navigateFragmentNow()
                }
            }
        }
    }

    private fun navigateFragmentNow() {
        view?.post {
            activity?.let {
                it.displayTimeBasedOrOddInterstitial(
                    isAdOn = remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue(),
                    isTimeBase = remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue(),
                    timer = remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt(),
                    toDoAction = {
                        mTranscriptionViewModel.savedIdOfRoomEntity(databaseRoomID)

                        navigateAfterAttached {
                            if (isAdded) {
                                val action = StartTranscribeFragmentDirections
                                    .actionStartTranscribeFragmentToTranscriptionResultFragment()

                                findNavController()
                                    .navigate(action)
                            }
                        }
                    }
                )
            }

        }
    }

    /**
     * Logs the message, then follows the same path as an empty success.
     */
    private fun showError(message: String) {
        binding.loadingIndicator.pauseAnimation()
        beGone(binding.cancelTranscriptionApiCall)
        Log.e("Transcript**", "Error: $message")
        startTranscribingAgain()
    }

    private fun startTranscribingAgain() {
        binding.loadingIndicator.pauseAnimation()
        beGone(binding.cancelTranscriptionApiCall)
        // The manager is cancelled before the sheet opens. The sheet's retry callback cancels the
        // upload and starts again, and its other callback pops this screen.
        manager.cancel()
        if (!failToTranscribeDialogShown) {
            failToTranscribeDialogShown = true
            activity?.supportFragmentManager?.let { fragmentManager ->
                activity?.let {
                    failToTranscribeDialog = FailToTranscribeDialog(
                        it,
                        fragmentManager,
                        {
                            mTranscriptionViewModel.cancelUploadingAudio()

                            startTranscribingAudioWithService()
                        },
                        {
                            backPress()
                        })
                }

                // Showing a fragment dialog after the state has been saved would fail, so it is
                // skipped. The flag is already true, so this attempt shows no sheet later.
                if (!fragmentManager.isStateSaved) {
                    failToTranscribeDialog?.show(fragmentManager, "Start_transcribe")
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Registered on every resume; it builds the same discard dialog as the cancel button,
        // replacing any earlier reference.
        setBackPress {
            mDiscardDialog = activity?.let {
                DiscardTranscriptionDialog(
                    activity = it
                ) {
                    manager.cancel()
                    mTranscriptionViewModel.cancelUploadingAudio()
                    if (isAdded && view != null) {
                        backPress()
                    }
                }
            }
            mDiscardDialog?.show()
        }
    }

    private fun backPress() {
        view?.run {
            // Posted so the pop runs after the current frame's work, such as dialog callbacks, has
            // finished.
            post {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Decides whether a response has content for the selected service. STANDARD needs a non-empty
     * transcript. SPEAKER needs at least one diarized sentence; for example, a null
     * sentences_with_diarization becomes an empty list and gives false. Every other service type
     * returns false.
     */
    private fun checkIfDataIsNotEmpty(
        serviceType: ServiceViewType,
        state: TranscriptionResponse
    ): Boolean {
        return when (serviceType) {
            ServiceViewType.STANDARD
            -> state.data?.transcript?.isNotEmpty() ?: false

            ServiceViewType.SPEAKER
            -> {
                // The mapped models are built only to test whether the list is empty; they are not
                // kept.
                val list = state.data?.sentences_with_diarization?.map { data ->
                    TranscriptionServiceModel(
                        type = serviceType,
                        speaker = data.speaker,
                        sentence = data.sentence
                    )
                }?.toMutableList() ?: mutableListOf()
                list.isNotEmpty()
            }

            else -> {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A snackbar shown for a missing connection is dismissed with the view so it does not
        // outlive it; the manager is cancelled with it, so that its collector does not save a later
        // transcription's result again under this screen's id.
        cancelSnackBar()
        manager.cancel()
        apiStateJob?.cancel()
        apiStateJob = null
    }

    private fun showBanner(activity: Activity) {
        // The banner depends on the purchase flag and a remote-config switch. onLoading shows the
        // container, a loaded ad replaces any earlier child views, and a failure hides the
        // container.
        AdmobBannerAd.getInstance().loadSmallAdBanner(
            context = activity,
            adId = activity.getString(R.string.bannerTranscribeId),
            isPurchased = Preferences.prefsInstance.isPurchased(),
            isBannerEnabled = remoteViewModel.getRemoteConfig(
                activity
            ).bannerStartTranscription.isTrue(),
            isAnalyticsEnabled = Pair(true, firebaseInstance),
            onLoading = {
                beVisible(binding.bannerNativeAd.root)
            },
            onAdLoaded = {
                binding.bannerNativeAd.bannerAdView.apply {
                    removeAllViews()
                    addView(it)
                }
            },
            onFailedtoLoad = {
                beGone(binding.bannerNativeAd.root)
            }
        )
    }
}
