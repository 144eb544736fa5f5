/*
 * Lists saved transcription audios and handles the actions offered from each row's option menu.
 * Loading starts in onCreate through the shared transcription view model. The view then collects
 * allTranscriptionsState while started: it maps each stored entity to an AudioFile with a modified
 * date and a duration read from disk, sorts newest first and hands the list to the adapter.
 * Loading, success and error states switch the progress bar, the empty-state view and the ads,
 * which appear only with three or more items. The adapter calls back here to transcribe, rename,
 * share or delete, and each action updates both the view model and the adapter's list.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.afterDelay
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.covertTimestampToLong
import com.example.speechtotext.core.utils.getAudioLastModifiedDate
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.shareAudio
import com.example.speechtotext.core.utils.showNativeLayout
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.databinding.FragmentSaveRecordingBinding
import com.example.speechtotext.domain.model.recording.AudioFile
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.RecentRecordingAdapter
import com.example.speechtotext.presentation.ui.adapter.RecentRecordingAdapter.MoreOptionClickedListener
import com.example.speechtotext.presentation.ui.components.dialogs.DeleteDialog
import com.example.speechtotext.presentation.ui.components.dialogs.FileReNameDialog
import com.google.android.gms.ads.nativead.NativeAd
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implements the adapter's option callback; the adapter is built with this fragment as its
 * listener, so row actions come back to the overrides below.
 */
class SavedTranscribedAudioFragment : TranscriptionBaseFragment(),
    MoreOptionClickedListener {
    /**
     * Holds the loaded native ad. Once it is set, later success emissions re-show the existing
     * layout instead of requesting a new ad.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Assigned in onAttach, so it must not be read before attachment.
     */
    private lateinit var containerActivity: MainActivityNew
    /**
     * Kept so the rename callback can dismiss its own dialog once a unique name is accepted.
     */
    private var renameDialog: FileReNameDialog? = null
    private val mRecentRecordingAdapter by lazy { RecentRecordingAdapter(this) }

    /**
     * Inflated once per fragment instance, and onCreateView returns this same root every time, so
     * the views and their state outlive a destroyed view.
     */
    private val binding by lazy {
        FragmentSaveRecordingBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        containerActivity = context as MainActivityNew
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is started once per fragment instance; later visits get results through the
        // state collected while the view is started.
        mTranscriptionViewModel.getAllTranscriptionAudios()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen shows the host's bottom navigation and hides the back icon and the card
        // view.
        containerActivity.showBottomNav()
        binding.rvRecorderHistory.adapter = mRecentRecordingAdapter
        beGone(binding.icBack)
        beGone(binding.materialCardView)
        activity?.let {
            checkPremiumStatus(it, binding.clPremium)
        }
        binding.tvActivityTitle.text = getString(R.string.transcribe)
        initializeClickListeners(binding)
        // Started once per view: launchWithState collects again on each return to this screen.
        getAudioFilesFromDevice()
    }

    // get Audio
    private fun getAudioFilesFromDevice() {
        // Dispatchers.IO is handed to launchWithState, and every branch below switches to
        // Dispatchers.Main before touching views.
        launchWithState(Lifecycle.State.STARTED, Dispatchers.IO) {
            mTranscriptionViewModel.allTranscriptionsState.collect {
                when (it) {
                    is ApiState.Loading -> withContext(Dispatchers.Main) {
                        beVisible(binding.progressBar)
                        beGone(binding.clNoSavedItem)
                    }

                    is ApiState.OnSuccess -> withContext(Dispatchers.Main) {
                        beGone(binding.progressBar)
                        beGone(binding.materialCardView)
                        if (it.data.isEmpty()) {
                            containerActivity.hideBannerAD()
                            beVisible(binding.clNoSavedItem)
                        } else {
                            beGone(binding.clNoSavedItem)
                            // Ads depend on the list size: 2 items hide the banner and the ad
                            // layout, while 3 or more load or re-show the native ad and show the
                            // banner.
                            if (it.data.size >= 3) {
                                loadAndShowNativeAd()
                                containerActivity.showBannerAd()
                            } else {
                                containerActivity.hideBannerAD()
                                beGone(binding.adLayout.root)
                            }
                        }
                        // An entity becomes an AudioFile only when both its path and its name are
                        // non-null. Otherwise map keeps a null entry, which is why the adapter
                        // list holds nullable items. Each duration is read synchronously by
                        // getAudioDuration inside this main-thread block.
                        val audioFiles =
                            it.data.map { entity ->
                                val audioPath = entity.audioPath
                                if (audioPath != null) {
                                    entity.audioName?.let { it1 ->
                                        val file = File(audioPath)
                                        AudioFile(
                                            entity.id,
                                            it1,
                                            audioPath,
                                            activity?.getAudioLastModifiedDate(audioPath),
                                            "4.4 MB", // Replace with actual size
                                            getAudioDuration(file)
                                        )
                                    }
                                } else {
                                    null
                                }
                            }
                        // Orders rows by savedDate converted to a long, largest first. Null
                        // entries pass a null date to covertTimestampToLong, so their position
                        // depends on what that returns.
                        mRecentRecordingAdapter.mRecordingList =
                            audioFiles.sortedByDescending { audioFile -> audioFile?.savedDate.covertTimestampToLong() }
                                .toMutableList()
                        mRecentRecordingAdapter.notifyDataSetChanged()
                    }

                    is ApiState.OnError -> withContext(Dispatchers.Main) {
                        // An error looks the same as an empty result: the empty-state view is
                        // shown and no separate message appears.
                        beVisible(binding.clNoSavedItem)
                        beGone(binding.progressBar)
                        beGone(binding.materialCardView)
                    }
                }
            }
        }
    }

    /**
     * Returns the duration metadata in milliseconds. A missing file, absent or non-numeric
     * metadata, or any exception gives 0, and the retriever is released in finally on every path.
     */
    private fun getAudioDuration(file: File): Long {
        val retriever = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            retriever.setDataSource(file.absolutePath)
            val time: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = time?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return duration
    }

    private fun initializeClickListeners(binding: FragmentSaveRecordingBinding) {
        binding.icBack.setSafeOnClickListener {
            backPress()
        }
    }

    private fun backPress() {
        findNavController().popBackStack()
    }

    /**
     * Playback held by the adapter is released whenever the fragment leaves the started state.
     */
    override fun onStop() {
        super.onStop()
        mRecentRecordingAdapter.releaseMediaPlayer()
    }

    override fun transcribeNow(saveModel: AudioFile, position: Int) {
        // With a null audioId the record fetch is skipped, but savedIdOfRoomEntity still receives
        // null.
        saveModel.audioId?.let { mTranscriptionViewModel.getTranscriptionAudioById(it) }
        mTranscriptionViewModel.emptyAudioOptionsForTranscriptionApi()
        mTranscriptionViewModel.savedIdOfRoomEntity(
            saveModel.audioId
        )
        // Navigation runs 500 ms after the view-model calls above; nothing here waits for them to
        // finish.
        afterDelay(500) {
            navigateAfterAttached {
                val action =
                    SavedTranscribedAudioFragmentDirections.actionSavedTranscribedAudioFragmentToTranscriptionResultFragment(
                        fromWhichFragment = "saveTranscription"
                    )
                findNavController().navigate(action)
            }
        }
    }

    override fun rename(saveModel: AudioFile, position: Int) {
        val fileName = saveModel.fileName
        activity?.let { context ->
            renameDialog = FileReNameDialog(context, fileName) { name, editTextView ->
                val isFileExist = mRecentRecordingAdapter.mRecordingList.any { it?.fileName == name }
                if (isFileExist) {
                    editTextView.error = context.getString(R.string.file_exist)
                } else {
                    editTextView.error = null
                    // On a unique name, the stored name is updated by id (skipped when the id is
                    // null), the adapter moves the row with its new name and path, the dialog
                    // closes and the list scrolls to the top.
                    saveModel.audioId?.let { mTranscriptionViewModel.updateAudioName(it, name) }
                    mRecentRecordingAdapter.moveItemAndNotifyAdapter(
                        position,
                        mRecentRecordingAdapter.mRecordingList,
                        name, saveModel.filePath,
                        mRecentRecordingAdapter
                    )
                    renameDialog?.dismiss()
                    binding.rvRecorderHistory.scrollToPosition(0)
                }
            }.also { it.show() }
        }
    }

    override fun share(saveModel: AudioFile, position: Int) {
        // The stored path string is parsed as a Uri. A plain file path yields a Uri with no
        // scheme.
        activity?.shareAudio(Uri.parse(saveModel.filePath))
    }

    override fun delete(saveModel: AudioFile, position: Int) {
        activity?.let {
            DeleteDialog(it) {
                // If the id is null, confirming the dialog does nothing: neither the database nor
                // the list changes.
                saveModel.audioId?.let { item ->
                    mTranscriptionViewModel.deleteTranscriptionAudio(item)
                    mRecentRecordingAdapter.deleteItemAndNotifyAdapter(
                        position,
                        mRecentRecordingAdapter.mRecordingList,
                        mRecentRecordingAdapter
                    )
                    // Runs after the row is removed, so visibility reflects the new size.
                    showImageOfListStatus(mRecentRecordingAdapter.mRecordingList)
                }
            }.show()
        }
    }

    /**
     * Recomputes visibility after a deletion. Going from 3 items to 2 hides the banner and the ad
     * layout, and an empty list shows the empty-state view. Ads are never re-shown here, and an
     * empty list leaves the banner untouched.
     */
    private fun showImageOfListStatus(list: MutableList<AudioFile?>) {
        if (list.isNotEmpty()) {
            beGone(binding.clNoSavedItem)
            beGone(binding.progressBar)
            if (list.size < 3) {
                containerActivity.hideBannerAD()
                beGone(binding.adLayout.root)
            }
        } else {
            beVisible(binding.clNoSavedItem)
            beGone(binding.progressBar)
        }
    }

    private fun loadAndShowNativeAd() {
        activity?.let { context ->
            if (!remoteViewModel.getRemoteConfig(context).bannerHome.isTrue()) {
                if (nativeAd == null) {
                    loadShowNativeAD()
                } else {
                    showNativeAdOnly()
                }
            }
        }
    }

    private fun showNativeAdOnly() {
        activity?.let { context ->
            val adContainer = binding.adLayout.root
            // The nativeTranscribedAudio remote flag is passed on to showNativeLayout.
            context.showNativeLayout(adContainer, remoteViewModel.getRemoteConfig(containerActivity).nativeTranscribedAudio.isTrue())
        }
    }

    private fun loadShowNativeAD() {
        // Returns early when the fragment is not added, so a detached fragment never starts an ad
        // request.
        if (!isAdded) {
            return
        }
        activity?.let { context ->
            NativeAds.instance.loadNativeAd(context,
                context.getString(R.string.nativeTranscribedAudioId),
                Preferences.prefsInstance.isPurchased(),
                remoteViewModel.getRemoteConfig(containerActivity).nativeTranscribedAudio.isTrue(),
                Pair(true,firebaseInstance),
                toDoBeforeAdRequest = {
                    beVisible(binding.adLayout.root)
                },
                onAdLoaded = { ad ->
                    nativeAd = ad
                    beGone(binding.adLayout.shimmerView)
                    val adView = NativeAds.instance.createNativeAdView(
                        context,
                        R.layout.admob_native_ad_layout
                    )
                    NativeAds.instance.populateNativeAdView(
                        binding.adLayout.splashNative,
                        remoteViewModel.getRemoteConfig(context).nativeAdColor.color,
                        ad,
                        adView,
                        AdElements(
                            ratingBar = adView.findViewById(R.id.ad_star),
                            mediaView = adView.findViewById(R.id.ad_media),
                            headlineView = adView.findViewById(R.id.ad_headline),
                            callToActionButton = adView.findViewById(R.id.ad_call_to_action),
                            iconView = adView.findViewById(R.id.ad_app_icon),
                            bodyView = adView.findViewById(R.id.ad_body),
                            advertisementView = adView.findViewById(R.id.tv_ad)
                        )
                    )
                },
                onFailure = {
                    beGone(binding.adLayout.root)
                })
        }
    }

}
