/*
 * Records microphone audio to a WAV file, shows a live amplitude visualizer and elapsed time, and
 * hands the file path to the next screen when the user saves. User taps go through
 * startRecordingIfPermissionGranted, backPress and the save handler, which drive the
 * AudioWaveRecorder and the isRecording/isPaused flags together. Once startRecording runs, the
 * recorder's state, elapsed-time and amplitude callbacks feed the UI handlers. resetRecorder is
 * the shared teardown used by save and by view and fragment destruction. A native ad loads
 * independently when the view is created.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.afterDelay
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.checkPremissionIfGranted
import com.example.speechtotext.core.utils.createWavFile
import com.example.speechtotext.core.utils.deleteFileNow
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.formatTime
import com.example.speechtotext.core.utils.getCurrentTime
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.visualizer.RecorderVisualizer
import com.example.speechtotext.core.wavconverter.AudioRecorderState
import com.example.speechtotext.core.wavconverter.AudioWaveRecorder
import com.example.speechtotext.databinding.FragmentRecordingBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.components.dialogs.DiscardRecordingDialog
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.sqrt

/**
 * The host must be MainActivityNew, since onAttach casts the context to it and throws
 * ClassCastException otherwise.
 */
class RecordingFragment : Fragment() {
    private lateinit var containerActivity: MainActivityNew
    /**
     * Because this is lazy, one view hierarchy is built per fragment instance and returned from
     * every onCreateView call.
     */
    private val binding: FragmentRecordingBinding by lazy {
        FragmentRecordingBinding.inflate(layoutInflater)
    }
    private val visualizerView: RecorderVisualizer by lazy { binding.visualizer }
    /**
     * Replaced by a new instance each time recording starts from the not-recording state; null
     * until the first start.
     */
    private var waveRecorder: AudioWaveRecorder? = null
    /**
     * Path of the WAV being written; it is deleted on discard and passed on for navigation on
     * save.
     */
    private var destinationFile: File? = null
    private val remoteViewModel : RemoteViewModel by viewModel()

    /**
     * Elapsed recording time in milliseconds, derived from the recorder's whole-second ticks.
     */
    private var mAudioDuration: Long = 0
    /**
     * Stays true while paused; only stopRecording clears it, so a paused session still counts as
     * recording.
     */
    private var isRecording: Boolean = false
    private var isPaused: Boolean = false

    /**
     * Resolved on first access, and lazy keeps a null result if no activity was attached at that
     * moment.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerActivity.hideBottomNav()
        loadNativeAD()

        // Recording starts right away when the view is created, without waiting for a tap.
        startRecordingIfPermissionGranted(binding)
        initializeClickListeners(binding)

    }

    private fun initializeClickListeners(binding: FragmentRecordingBinding) {
        binding.icBack.setSafeOnClickListener {
            backPress {
                findNavController().popBackStack()
            }
        }

        // Toggle button: it starts a new session when not recording, pauses a running one, and
        // resumes a paused one.
        binding.icPlayerBg.setOnClickListener { startRecordingIfPermissionGranted(binding) }

        // backPress is called without an action, so confirming the dialog discards the file but
        // stays on this screen.
        binding.clCross.setSafeOnClickListener {
            if (isRecording) {
               backPress()
            } else {
                activity?.let {
                    ConstraintsSpeech.showToast(
                        it,
                        getString(R.string.recording_is_turned_off)
                    )
                }
            }
        }

        binding.clSave.setSafeOnClickListener {
            // Stops the recorder before the timer check; the empty lambda leaves the timer text
            // untouched so it can still be read below.
            resetRecorder { }
            if (binding.tvRecordingTimer.text !== getString(R.string._0_00_00) && binding.tvRecordingTimer.text != "00:00:00") {
                afterDelay(1000L) {
                    activity?.let { context ->
                        context.displayTimeBasedOrOddInterstitial(
                            remoteViewModel.getRemoteConfig(context).mainInterstitial.isTrue(),
                            remoteViewModel.getRemoteConfig(context).timeBasedAds.isTrue(),
                            remoteViewModel.getRemoteConfig(context).timeBasedAds.time.toInt(),
                            toDoAction = {
                                moveToNextSaveActivity()
                            }
                        )
                    }
                }
                // Reset immediately, before the delayed block fires.
                binding.tvRecordingTimer.text = getString(R.string._0_00_00)
            } else {
                activity?.let {
                    showSnackBar(
                        it,
                        getString(R.string.no_file_exist),
                        R.drawable.ic_snakbar_warning,
                        binding.root
                    )
                }
            }
        }
    }

    /**
     * When recording, it pauses the recorder and shows a discard dialog, and actionListener runs
     * only after the dialog's confirm callback has stopped the recorder and deleted the file. When
     * not recording, actionListener runs at once.
     */
    private fun backPress(actionListener: (() -> Unit)? = null) {
        val dialog = activity?.let {
            // Confirm callback: reset the timer text, stop the recorder, then delete the file, and
            // invoke the action after deletion completes.
            DiscardRecordingDialog(it) {
                binding.tvRecordingTimer.text = getString(R.string._0_00_00)
                waveRecorder?.stopRecording()
                deleteFileNow(destinationFile?.path){
                    actionListener?.invoke()
                }
            }
        }

        if (isRecording) {
            dialog?.show()
            pauseLottie(binding)
            waveRecorder?.pauseRecording()
        } else {
            actionListener?.invoke()
        }
    }

    private fun activateNoiseSuppressor() {
        waveRecorder?.setNoiseSuppressorActive(true)
    }

    /**
     * Registers the elapsed-time callback. With execute false the callback ignores ticks, so the
     * timer text stops changing. Example: tick 65 gives 65000 ms, which is passed to formatTime.
     */
    private fun stopWatchTimer(execute: Boolean = true) {
        waveRecorder?.setOnTimeElapsed { second ->
            if (execute) {
                mAudioDuration = second * 1000
                binding.tvRecordingTimer.text = mAudioDuration.formatTime()
            }
        }
    }

    /**
     * Maps recorder state changes onto the matching UI handlers, so flags and icons follow the
     * recorder rather than only button taps.
     */
    private fun onWaveRecorderStateChange() {
        waveRecorder?.setOnStateChangeListener {
            when (it) {
                AudioRecorderState.RECORDING -> {
                    startRecording()
                }

                AudioRecorderState.STOP -> {
                    stopRecording()
                }

                AudioRecorderState.PAUSE -> {
                    pauseRecording()
                }

            }
        }
    }

    private fun startRecordingIfPermissionGranted(binding: FragmentRecordingBinding) {
        // The new file is named with the current time under the app_name/Recording folder, so each
        // fresh session writes a separate file.
        if (!isRecording) {
            destinationFile = activity?.let {
                it.createWavFile(
                    "${getString(R.string.app_name)}/Recording", "Recording-${
                        getCurrentTime()
                    }.wav"
                )
            }
            waveRecorder = AudioWaveRecorder(
                destinationFile!!
            )

            // A square root compresses large amplitudes for drawing; for example, 10000 becomes
            // 100.
            visualizerView.setAmpNormalizer { ampValue ->
                (sqrt(ampValue.toFloat())).toInt()
            }

            visibleLottie(binding)
            waveRecorder?.startRecording()
            startRecording()
        } else {
            // Updates the UI flags first, then the recorder itself.
            if (!isPaused) {
                pauseRecording()
                waveRecorder?.pauseRecording()
            } else {
                resumeRecording()
                waveRecorder?.resumeRecording()
            }
        }
    }
    /**
     * Each amplitude reading registers a tick listener that pairs that amplitude with the tick's
     * timestamp when it adds a bar to the visualizer.
     */
    private fun startDrawingVisualizerLines() {
        waveRecorder?.setOnAmplitudeListener { amp ->
            val ampValue = amp.toInt()
            waveRecorder?.setTickDurationListener { timeStamp ->
                val timestamp = timeStamp.toInt()
                visualizerView.addAmp(ampValue, timestamp)
            }
        }
    }


    private fun visibleLottie(binding: FragmentRecordingBinding) {
        binding.icRecordingBgNew.beGone()
        binding.icPlayPause.setImageResource(R.drawable.ic_play_new)
    }

    private fun pauseLottie(binding: FragmentRecordingBinding) {
        binding.icPlayPause.setImageResource(R.drawable.ic_pause_new)
        binding.icRecordingBgNew.beVisible()
    }

    private fun invisibleLottie(binding: FragmentRecordingBinding) {
        binding.icPlayPause.setImageResource(R.drawable.ic_pause_new)
    }

    private fun resumeRecording() {
        // isRecording is forced true only when RECORD_AUDIO is granted; otherwise the flag is left
        // as it was, while isPaused is always cleared.
        if (activity?.let {
                it.checkPremissionIfGranted(
                    Manifest.permission.RECORD_AUDIO
                )
            } == true
        ) {
            isRecording = true
        }
        isPaused = false
        visibleLottie(binding)
    }


    /**
     * Wires the state, timer and amplitude callbacks onto the current recorder, so it must run
     * after waveRecorder is assigned. It is also re-entered from the RECORDING state callback.
     */
    private fun startRecording() {
        onWaveRecorderStateChange()
        activateNoiseSuppressor()
        stopWatchTimer()
        isRecording = true
        isPaused = false
        startDrawingVisualizerLines()
    }

    /**
     * Same permission rule as resumeRecording, but it sets isPaused and shows the paused icons.
     */
    private fun pauseRecording() {
        if (activity?.let {
                it.checkPremissionIfGranted(
                    Manifest.permission.RECORD_AUDIO
                )
            } == true
        ) {
            isRecording = true
        }
        isPaused = true
        pauseLottie(binding)

    }

    /**
     * Only changes UI and flags; stopping the recorder is left to the callers.
     */
    private fun stopRecording() {
        invisibleLottie(binding)
        isRecording = false
        isPaused = false
    }

    private fun moveToNextSaveActivity() {
        // The recorder is stopped again here because this runs after the delayed interstitial, and
        // the state callback then calls stopRecording.
        waveRecorder?.stopRecording()
        stopRecording()
        activity?.run {
            ConstraintsSpeech.showToast(this, getString(R.string.save))
        }
        val destinationPath = destinationFile?.path
        destinationPath?.let {
            // Navigation is deferred until the fragment is attached, because this can run from a
            // delayed ad callback.
            navigateAfterAttached {
                findNavController().navigate(
                    RecordingFragmentDirections.actionRecordingFragmentToOptionsBeforeTranscriptionFragment(
                        destinationPath
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also reached after onDestroyView, so the recorder is stopped and the visualizer cleared
        // a second time.
        resetRecorder {
            binding.tvRecordingTimer.text = getString(R.string._0_00_00)
        }
    }

    /**
     * Teardown order: resume, run the caller's timer reset, silence the elapsed-time callback,
     * stop the recorder, reset the flags, clear the visualizer.
     */
    private fun resetRecorder(restTimer:()->Unit) {
        waveRecorder?.resumeRecording()
        restTimer.invoke()
        stopWatchTimer(false)
        waveRecorder?.stopRecording()
        stopRecording()
        visualizerView.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetRecorder {
            binding.tvRecordingTimer.text = getString(R.string._0_00_00)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, so the system back button follows the same discard-dialog
        // path as icBack.
        setBackPress { backPress { findNavController().popBackStack() } }
    }

    private fun loadNativeAD() {
        // Skips loading when the fragment is not attached, since the ad calls need an activity and
        // string resources.
        if (!isAdded) return
        activity?.let { it ->
            NativeAds.getInstance().loadNativeAd(
                it,
                getString(R.string.nativeRecordingAudio),
                Preferences.prefsInstance.isPurchased(),
                remoteViewModel.getRemoteConfig(containerActivity).nativeRecordAudio.isTrue(),
                Pair(true, firebaseInstance),
                {
                    // First callback: show the ad container.
                    binding.adLayout.root.beVisible()
                },
                { nativeAd ->
                    binding.adLayout.apply {
                        shimmerView.beGone()
                        val nativeAdView = NativeAds.getInstance()
                            .createNativeAdView(it, R.layout.admob_native_ad_layout)
                        val nativeColor = remoteViewModel.getRemoteConfig(it).nativeAdColor.color

                        val elements = AdElements(
                            nativeAdView.findViewById(R.id.ad_star),
                            nativeAdView.findViewById(R.id.ad_media),
                            nativeAdView.findViewById(R.id.ad_headline),
                            nativeAdView.findViewById(R.id.ad_call_to_action),
                            nativeAdView.findViewById(R.id.ad_app_icon),
                            nativeAdView.findViewById(R.id.ad_body),
                            nativeAdView.findViewById(R.id.tv_ad),
                        )
                        NativeAds.getInstance().populateNativeAdView(
                            splashNative,
                            nativeColor,
                            nativeAd,
                            nativeAdView,
                            elements
                        )
                    }
                },
                {
                    // Third callback: hide the whole ad container.
                    binding.adLayout.root.beGone()
                }
            )
        }
    }


    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses an active session, both in the flags and icons and in the
        // recorder.
        if (isRecording) {
            pauseRecording()
            waveRecorder?.pauseRecording()
        }
    }

}
