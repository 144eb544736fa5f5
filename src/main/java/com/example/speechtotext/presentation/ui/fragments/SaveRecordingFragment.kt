/*
 * Shows the saved recordings and lets the user open the recording screen or transcribe, rename,
 * share and delete an item; the adapter reports those per-item actions back through
 * MoreOptionClickedListener. Once the view exists, the fragment hides the host's bottom
 * navigation, attaches the adapter and collects the view model's audio file flow, which fills the
 * adapter list on the main thread. After each update, showImageOfListStatus switches between the
 * empty view and the list and, with three or more items, loads or reuses a native ad. The
 * adapter's mRecordingList is the shared state: rename checks it for duplicates, and the rename
 * and delete callbacks hand it to the adapter's move and delete helpers.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.checkPremissionIfGranted
import com.example.speechtotext.core.utils.deleteFileNow
import com.example.speechtotext.core.utils.isFolderExists
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.renameFile
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.shareAudio
import com.example.speechtotext.core.utils.showMicPermissionsDialogIfNotGranted
import com.example.speechtotext.core.utils.showNativeLayout
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.FragmentSaveRecordingBinding
import com.example.speechtotext.domain.model.recording.AudioFile
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.RecentRecordingAdapter
import com.example.speechtotext.presentation.ui.components.dialogs.DeleteDialog
import com.example.speechtotext.presentation.ui.components.dialogs.FileReNameDialog
import com.example.speechtotext.presentation.viewModel.recording.RecordingViewModel
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveRecordingFragment : Fragment(),
    RecentRecordingAdapter.MoreOptionClickedListener {
    /**
     * Set in onAttach by a hard cast, so attaching to any other host throws ClassCastException. It
     * must not be read before onAttach; onViewCreated and every remote config lookup depend on it.
     */
    private lateinit var containerActivity: MainActivityNew
    /**
     * Kept as a field so the rename callback can dismiss the same dialog once renameFile reports
     * back.
     */
    private var renameDialog: FileReNameDialog? = null
    /**
     * Holds the ad from the first successful load. While it is non-null, later list updates reuse
     * the shown layout instead of requesting another ad.
     */
    private var nativeAd: NativeAd? = null
    private val voiceNoteViewModel by inject<RecordingViewModel>()
    /**
     * Created once per fragment instance, not once per view, so onCreateView returns the same root
     * each time the view is recreated.
     */
    private val binding: FragmentSaveRecordingBinding by lazy {
        FragmentSaveRecordingBinding.inflate(layoutInflater)
    }

    /**
     * The fragment passes itself as the listener, so item menu actions arrive at transcribeNow,
     * rename, share and delete.
     */
    internal val mRecentRecordingAdapter: RecentRecordingAdapter by lazy {
        RecentRecordingAdapter(this)
    }

    val remoteViewModel: RemoteViewModel by viewModel<RemoteViewModel>()

    /**
     * Null if the fragment has no activity at first access. It is passed to the ad library as part
     * of the revenue configuration.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerActivity.hideBottomNav()
        activity?.let { it.checkPremiumStatus(binding.clPremium) }
        // The adapter is attached before loading starts, so the first list assignment from the
        // flow is displayed.
        binding.rvRecorderHistory.adapter = mRecentRecordingAdapter
        initializeClickListeners(binding)
        getAudioFilesFromDevice()
    }

    override fun onResume() {
        super.onResume()
        // Back handling is registered on every resume, so system back pops this fragment the same
        // way the toolbar back icon does.
        setBackPress {
            backPress()
        }
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (!isGranted) {
                // Only a denial is handled here. After a grant nothing navigates, so the user taps
                // the create button again.
                activity?.showMicPermissionsDialogIfNotGranted()
            }
        }


    /**
     * This runs once per view; launchWithState reloads the list every time the screen returns to
     * the foreground, for example after coming back from the recording screen.
     */
    private fun getAudioFilesFromDevice() {
        // Without the app folder, no flow is collected and the progress bar is never shown; the
        // empty view appears directly.
        if (activity?.isFolderExists(getString(R.string.app_name)) == true) {
            binding.progressBar.beVisible()
            launchWithState(
                states = Lifecycle.State.STARTED,
                dispatcher = Dispatchers.IO
            ) {
                // Collection runs on IO, and each emission switches to Main because it touches
                // views. Each emission replaces the adapter list with a reversed copy, so [a, b,
                // c] from the view model is shown as c, b, a.
                voiceNoteViewModel.getAudioFiles().collect { audioFiles ->
                    withContext(Dispatchers.Main) {
                        audioFiles?.let { showImageOfListStatus(it) }
                        mRecentRecordingAdapter.mRecordingList =
                            audioFiles?.reversed()?.toMutableList()!!
                    }
                }
            }
        } else {
            binding.clNoSavedItem.beVisible()
        }
    }

    /**
     * Three cases: an empty list shows the empty view; two items hide the ad layout; three or more
     * load a new ad or reuse the cached one. The progress bar is hidden in every case.
     */
    internal fun showImageOfListStatus(list: List<AudioFile?>) {
        if (list.isNotEmpty()) {
            binding.clNoSavedItem.beGone()
            binding.progressBar.beGone()
            if (list.size >= 3) {
                loadAndShowNativeAd()
            } else {
                binding.adLayout.root.beGone()
            }
        } else {
            binding.clNoSavedItem.beVisible()
            binding.progressBar.beGone()
        }
    }

    private fun initializeClickListeners(binding: FragmentSaveRecordingBinding) {
        binding.icBack.setSafeOnClickListener {
            backPress()
        }
        binding.clCreateRecoding.setSafeOnClickListener {
            // With RECORD_AUDIO granted it navigates to the recording screen; otherwise it asks
            // for the permission through the launcher.
            if (activity?.checkPremissionIfGranted(Manifest.permission.RECORD_AUDIO) == true)
                navigateAfterAttached {
                    findNavController().navigate(
                        SaveRecordingFragmentDirections.actionSaveRecordingFragmentToRecordingFragment()
                    )
                }
            else {
                requestPermissionLauncher.launch(
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }
    }

    private fun backPress() {
        findNavController().popBackStack()
    }

    override fun onStop() {
        super.onStop()
        // The adapter is asked to release its media player each time the fragment stops, for
        // example when another screen is opened.
        mRecentRecordingAdapter.releaseMediaPlayer()
    }

    /**
     * Only the file path is passed as the navigation argument; position is not used.
     */
    override fun transcribeNow(saveModel: AudioFile, position: Int) {
        navigateAfterAttached {
            findNavController().navigate(
                SaveRecordingFragmentDirections.actionSaveRecordingFragmentToOptionsBeforeTranscriptionFragment(
                    saveModel.filePath
                )
            )
        }
    }

    override fun rename(saveModel: AudioFile, position: Int) {
        val fullFileName = saveModel.fileName
        activity?.let { activityContext ->
            renameDialog = FileReNameDialog(
                activityContext,
                fullFileName
            ) { newName, editText: EditText ->
                val recordings = mRecentRecordingAdapter.mRecordingList
                // The duplicate check rebuilds the full name with the original extension. For
                // example, renaming "note.m4a" to "memo" looks for "memo.m4a" in the current list.
                val isSameExist = recordings.any {
                    it?.fileName == "$newName.${fullFileName.substringAfterLast(".")}"
                }
                if (isSameExist) {
                    // On a clash the error is shown on the field and the dialog stays open for
                    // another attempt.
                    editText.error = activityContext.getString(R.string.file_exist)
                } else {
                    editText.error = null
                    // The item's name and path in the adapter are updated from the renamed File.
                    // The dialog is dismissed only inside this callback.
                    renameFile(
                        saveModel.filePath,
                        "$newName.${fullFileName.substringAfterLast(".")}"
                    ) { _, renamedFile ->
                        mRecentRecordingAdapter.moveItemAndNotifyAdapter(
                            position,
                            mRecentRecordingAdapter.mRecordingList,
                            renamedFile?.name,
                            renamedFile?.path,
                            mRecentRecordingAdapter
                        )
                        renameDialog?.dismiss()
                        binding.rvRecorderHistory.scrollToPosition(0)
                    }
                }

            }
            renameDialog?.show()
        }

    }

    override fun share(saveModel: AudioFile, position: Int) {
        // The stored file path is parsed directly as a Uri for sharing.
        activity?.shareAudio(audioUri = Uri.parse(saveModel.filePath))
    }

    override fun delete(saveModel: AudioFile, position: Int) {
        activity?.let {
            // Everything below runs only when the user confirms in the delete dialog.
            DeleteDialog(it) {
                // The adapter is asked to drop the item at the reported position inside
                // deleteFileNow's callback.
                deleteFileNow(saveModel.filePath) {
                    mRecentRecordingAdapter.deleteItemAndNotifyAdapter(
                        position,
                        mRecentRecordingAdapter.mRecordingList,
                        mRecentRecordingAdapter
                    )
                }
                // Re-evaluates the empty view and the ad visibility from a copy of the adapter's
                // current list.
                showImageOfListStatus(mRecentRecordingAdapter.mRecordingList.toList())
            }.show()
        }


    }

    private fun loadAndShowNativeAd() {
        // Loads only when no ad is cached yet; otherwise the existing layout is shown again.
        if (nativeAd == null) {
            loadShowNativeAD()
        } else {
            showNativeAdOnly()
        }
    }

    /**
     * Passes only the layout root and the remote flag, so no new ad request is made here.
     */
    private fun showNativeAdOnly() {
        activity?.showNativeLayout(
            view =  binding.adLayout.root,
            remoteId = remoteViewModel.getRemoteConfig(containerActivity).nativeSaveAudio.isTrue()
        )
    }

    private fun loadShowNativeAD() {
        // Returns early when the fragment is detached, because getString and the remote config
        // lookup below need an attached fragment and host.
        if (!isAdded) return
        activity?.let {
            // The purchase state and the remote flag are passed so the library can decide whether
            // to request. The layout root is made visible before the request. On load, the ad is
            // cached, the shimmer hidden, and a fresh ad view inflated and filled, using the color
            // from remote config and the seven child views. On failure, the whole ad layout is
            // hidden.
            NativeAds.instance.loadNativeAd(
                activity = it,
                nativeId = getString(R.string.nativeRecordingAudio),
                isAlreadyPurchased = Preferences.prefsInstance.isPurchased(),
                isAdOnRemotely = remoteViewModel.getRemoteConfig(containerActivity).nativeSaveAudio
                    .isTrue(),
                adRevenueConfig = Pair(
                    true,
                    firebaseInstance
                ),
                toDoBeforeAdRequest = {
                    binding.adLayout.root.beVisible()
                },
                onAdLoaded = { nativeAD ->
                    nativeAd = nativeAD
                    binding.adLayout.shimmerView.beGone()
                    val adView = NativeAds.instance.createNativeAdView(
                        it,
                        R.layout.admob_native_ad_layout
                    )
                    NativeAds.instance.populateNativeAdView(
                        frameLayout = binding.adLayout.splashNative,
                        nativeColor = remoteViewModel.getRemoteConfig(it).nativeAdColor.color,
                        nativeAd = nativeAD,
                        adView = adView,
                        adElements = AdElements(
                            adView.findViewById(R.id.ad_star),
                            adView.findViewById(R.id.ad_media),
                            adView.findViewById(R.id.ad_headline),
                            adView.findViewById(R.id.ad_call_to_action),
                            adView.findViewById(R.id.ad_app_icon),
                            adView.findViewById(R.id.ad_body),
                            adView.findViewById(R.id.tv_ad)
                        )
                    )
                },
                onFailure = {
                    binding.adLayout.root.beGone()
                }
            )
        }
    }
}
