/*
 * Runs audio extraction on a picked video and shows its progress in a wave view. On success it
 * navigates onward with the output file path; on failure it offers a retry dialog. The extraction
 * runs on an IO coroutine in the view's lifecycle scope, and its progress callbacks hop back to
 * Main to update the view. Results arrive through the extractor's conversionStatus LiveData.
 * Navigation and the error dialog act only while the fragment is resumed, so onResume replays the
 * last stored status. Tearing down the view sets a flag on the extractor class to stop the work.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.speechtotext.R
import com.example.speechtotext.core.WaterWaveView
import com.example.speechtotext.core.audioextractor.AudioExtraction
import com.example.speechtotext.core.audioextractor.AudioExtractorFromVideo
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.createWavFile
import com.example.speechtotext.core.utils.getRealPathFromURI
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.databinding.FragmentConvertVideoToAudioBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.components.bottomsheets.FailToTranscribeDialog
import com.example.speechtotext.presentation.ui.components.dialogs.DiscardRecordingDialog
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConvertVideoToAudioFragment : Fragment() {

    /**
     * Set in onAttach by casting the host, so attaching to any other activity throws
     * ClassCastException.
     */
    private lateinit var containerActivity: MainActivityNew
    private var mDiscardDialog: DiscardRecordingDialog? = null
    private var failToTranscribeDialog: FailToTranscribeDialog? = null
    /**
     * Lazy on the fragment instance, so the same inflated root is returned again if the view is
     * recreated.
     */
    internal val binding by lazy { FragmentConvertVideoToAudioBinding.inflate(layoutInflater) }
    private val safeArg: ConvertVideoToAudioFragmentArgs by navArgs()
    private val remoteViewModel by viewModel<RemoteViewModel>()
    /**
     * Null if the fragment has no activity when first read, and lazy keeps that null.
     */
    val firebaseInstance by lazy { activity?.let { FirebaseAnalytics.getInstance(it) } }
    /**
     * One extractor per fragment; its conversionStatus keeps the last result, which onResume reads
     * again.
     */
    private val audioExtractor = AudioExtractorFromVideo()
    /**
     * Output path already navigated with, so a status seen both by the observer and by onResume
     * navigates only once.
     */
    private var navigatedFilePath: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The host's bottom navigation is hidden while conversion is on screen.
        containerActivity.hideBottomNav()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNativeAD()
        // The observer is registered before the conversion starts, so every status posted from
        // then on reaches it.
        observeAudioExtractionProcess()
        startConversion()
        initializeWaveView()
        initializeClickListeners()
    }

    private fun initializeClickListeners() {
        with(ConstraintsSpeech) {
            binding.cancelConversionCall.setSafeOnClickListener { backPress() }
        }
    }

    private fun initializeWaveView() {
        binding.loadingIndicator.apply {
            shape = WaterWaveView.Shape.CIRCLE
            hideText = false
            frontWaveColor = Color.parseColor("#217DFE")
            behindWaveColor = Color.parseColor("#1362DE")
            borderWidth = 4f
            max = 100
            waveStrong = 100
            shapePadding = 10f
            animationSpeed = 40
        }
    }

    private fun observeAudioExtractionProcess() {
        audioExtractor.conversionStatus.observe(viewLifecycleOwner) {
            // The !! makes a null emission throw rather than be ignored.
            nextProcessAfterConversionOfVideo(it!!)
        }
    }

    private fun nextProcessAfterConversionOfVideo(result: AudioExtraction) {
        Log.e("MyAudio**", "result:$result")
        // isSuccessful is nullable; when it is null neither branch runs. A success with a null
        // filePath also does nothing.
        if (result.isSuccessful == true) {
            result.filePath?.let {
                Log.e("MyAudio**", "result file path:$it")
                navigateToNextFragment(it)
            }
        } else if (result.isSuccessful == false) {
            showErrorDialog()
        }
    }

    private fun startConversion() {
        // The scope is captured once; progress updates launch on this same scope, so cancelling it
        // in navigateToNextFragment stops them too.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch(Dispatchers.IO) {
            audioExtractor.genVideoUsingMuxer(
                getVideoPath(),
                getOutputPath(),
                -1,
                -1,
                true,
                false
            ) { conversionProgess ->
                val progress = conversionProgess.toInt()
                Log.e("conversionProgess**", progress.toString())
                // The callback runs on the IO thread, and view updates must happen on Main.
                scope.launch(Dispatchers.Main) {
                    binding.loadingIndicator.progress = progress
                    // For example, progress 54 takes the second colour, while 55 and above take
                    // the first.
                    if (progress >= 55) {
                        binding.loadingIndicator.textColor = Color.parseColor("#FFFFFF")
                    } else {
                        binding.loadingIndicator.textColor = Color.parseColor("#CECECE")
                    }
                }
            }
        }
    }

    private fun navigateToNextFragment(filePath: String) {
        Log.e("MyAudio**", "isResumed:$isResumed")
        // While the fragment is paused this does nothing, and the status is replayed from
        // onResume. The path check skips a repeat of the same result.
        if (isResumed && filePath != navigatedFilePath) {
            navigatedFilePath = filePath
            // Cancelling the view's lifecycleScope stops any pending progress updates from
            // touching the binding after navigation begins. A recreated view gets a fresh scope.
            viewLifecycleOwner.lifecycleScope.cancel()
            // Any open discard confirmation is closed so it does not stay over the next screen.
            mDiscardDialog?.dismiss()
            navigateAfterAttached {
                findNavController().navigate(
                    ConvertVideoToAudioFragmentDirections.actionConvertVideoToAudioFragmentToOptionsBeforeTranscriptionFragment(
                        filePath
                    )
                )
            }
        }
    }

    private fun showErrorDialog() {
        // Outside the resumed state no dialog is shown; onResume later replays the stored status.
        if (isResumed) {
            binding.loadingIndicator.beGone()
            binding.cancelConversionCall.beGone()
            activity?.let {
                failToTranscribeDialog = FailToTranscribeDialog(
                    it, it.supportFragmentManager,
                    {
                        // Retry runs startConversion again, which asks getOutputPath for a new
                        // randomly named output file.
                        startConversion()
                    }, {
                        // The second action leaves this screen by popping the back stack.
                        this.findNavController().popBackStack()
                    }
                )
                failToTranscribeDialog?.show(it.supportFragmentManager, "Covert_audio")
            }
        }
    }

    private fun backPress() {
        // A new dialog is built on each press; confirming pops the back stack, and a null activity
        // shows nothing.
        mDiscardDialog = activity?.let { DiscardRecordingDialog(it) { findNavController().popBackStack() } }
        mDiscardDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // System back goes through the same discard confirmation as the cancel button.
        setBackPress { backPress() }
        // Picks up a result that arrived while the fragment was not resumed.
        audioExtractor.conversionStatus.value?.let {
            nextProcessAfterConversionOfVideo(it)
        }
    }

    /**
     * cancelAudioExtractionProcess is set on the class rather than this instance, and this
     * fragment only ever sets it to true.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the running extraction once the view is gone
        AudioExtractorFromVideo.cancelAudioExtractionProcess = true
    }

    private fun getVideoPath(): String? {
        // The file URI comes from the navigation arguments; the result is null when the fragment
        // has no activity.
        return activity?.getRealPathFromURI(Uri.parse(safeArg.fileUri))
    }

    private fun getOutputPath(): String? {
        // The random suffix keeps each run's file apart; nextInt can be negative, giving names
        // such as audio_-42.mp3.
        return activity?.createWavFile("Video To Audio", "audio_${Random.nextInt()}.mp3")?.path
    }

    private fun loadNativeAD() {
        // Loading is skipped when the fragment is not added, since the callbacks touch the binding
        // and the activity.
        if (!isAdded) return
        activity?.let {
            // The purchase flag and the remote-config flag are passed through to the ad library.
            // The first lambda shows the ad container, the second hides the shimmer and fills the
            // loaded ad, and the third hides the whole ad layout.
            NativeAds.getInstance().loadNativeAd(it,
                it.getString(R.string.nativeConvertVideoToAudioId),
                Preferences.getPrefsInstance().isPurchased,
                remoteViewModel.getRemoteConfig(containerActivity).nativeConvertVideoToAudio.isTrue,
                Pair(true, firebaseInstance),
                {
                    binding.adLayout.root.beVisible()
                },
                { nativeAd ->
                    binding.adLayout.shimmerView.beGone()
                    val adView = NativeAds.getInstance()
                        .createNativeAdView(it, R.layout.admob_native_ad_layout)
                    // The ad colour is read from remote config, with the host activity as context.
                    NativeAds.getInstance().populateNativeAdView(
                        binding.adLayout.splashNative, remoteViewModel.getRemoteConfig(it).nativeAdColor.color,
                        nativeAd, adView, AdElements(
                            adView.findViewById(R.id.ad_star),
                            adView.findViewById(R.id.ad_media),
                            adView.findViewById(R.id.ad_headline),
                            adView.findViewById(R.id.ad_call_to_action),
                            adView.findViewById(R.id.ad_app_icon),
                            adView.findViewById(R.id.ad_body),
                            adView.findViewById(R.id.tv_ad)
                        )
                    )
                }, { binding.adLayout.root.beGone() })
        }
    }
}
