package com.example.speechtotext.presentation.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.showToast
import com.example.speechtotext.core.utils.KeyboardVisibilityObserver
import com.example.speechtotext.core.utils.afterDelay
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beInVisible
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.convertToMintSecond
import com.example.speechtotext.core.utils.getAudioLastModifiedDate
import com.example.speechtotext.core.utils.getLanguageListFromJson
import com.example.speechtotext.core.utils.launchWithCoroutineDispatcher
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.preferences.Preferences.Companion.prefsInstance
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.data.remote.ApiState
import com.example.speechtotext.databinding.FragmentTranscriptionResultBinding
import com.example.speechtotext.domain.model.Languages
import com.example.speechtotext.domain.model.StartTranslation
import com.example.speechtotext.domain.model.TranscriptionTranslatedText
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.SpeakToTextAdapter
import com.example.speechtotext.presentation.ui.adapter.transcriptionadapter.TranscribeViewPagerFragmentAdapter
import com.example.speechtotext.presentation.ui.components.dialogs.AiFeedBackDialog
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.library.sdk.admob.AdmobBannerAd

class TranscriptionResultFragment : TranscriptionBaseFragment() {
    /**
     * The binding is inflated once per fragment instance and reused across view recreations.
     */
    private val binding: FragmentTranscriptionResultBinding by lazy {
        FragmentTranscriptionResultBinding.inflate(
            layoutInflater
        )
    }
    private var keyboardVisibilityObserver: KeyboardVisibilityObserver? = null
    private val saveArg: TranscriptionResultFragmentArgs by navArgs()
    private lateinit var containerActivity: MainActivityNew
    private var selectedLanguageCode: String = "Germany"
    lateinit var languagesListVal: ArrayList<Languages>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not MainActivityNew.
        containerActivity = context as MainActivityNew
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerActivity.hideBottomNav()

        activity?.let { showBanner(it) }
        // Throws if the fragment is detached or the language list comes back null; every later
        // spinner step assumes a non-null list.
        languagesListVal = activity?.getLanguageListFromJson()!!
        observeKeyboard()
        initializeTabLayout()
        initializeClickListener(binding)
        observeTranscriptionResult()
        // The audio is requested after a 500 ms delay, once the tabs and result collector above
        // are already set up to receive it; the spinners are set up when it arrives.
        afterDelay(500) {
            mTranscriptionViewModel.getTranscriptionAudioById(
                mTranscriptionViewModel.autoGenerateIdForRoomEntity.value!!
            )
        }
    }


    private fun observeTranscriptionResult() {
        launchWithState(Lifecycle.State.CREATED) {
            mTranscriptionViewModel.dataFromRoomDb.collect { transcriptionAudio ->
                when (transcriptionAudio) {
                    is ApiState.Loading -> Unit

                    is ApiState.OnSuccess -> {
                        // Only the first row of a successful result drives the screen; a null or
                        // empty list leaves the views untouched.
                        transcriptionAudio.data?.firstOrNull()?.run {
                            // the pages read the loaded row from here
                            mTranscriptionViewModel.showFetchedTranscriptionFromRoom(this)
                            // the spinner starts on the row's language, once: a second load of the
                            // row keeps the language the user picked
                            if (binding.inputLanguageSpinner.adapter == null) {
                                initLanguageSpinners(binding, languagesListVal, languageCode)
                            }

                            // Defensive check to avoid crash
                            if (binding.viewPager.adapter != null) {
                                // path and fileName are asserted non-null, so a row without either
                                // throws here rather than showing a partial screen.
                                initializeAudio(audioPath!!)
                                initializeViews(binding, audioName!!, audioPath)
                            }

                        }
                    }

                    is ApiState.OnError -> {
                        showToast(requireContext(), transcriptionAudio.message)
                    }
                }
            }
        }
    }


    /**
     * this function use for initialize
     * player with ui component
     * @param audioPath
     * when its value of audioPath use this value for initialize
     * playerController and audio player
     */
    private fun initializeAudio(audioPath: String) {
        activity?.let { act ->
            mTranscriptionViewModel.setAudio(act, audioPath)
        }
    }

    /**
     * Initializes the input language spinner.
     * This function sets up the spinner to display available languages and
     * handles user selection events for the input language.
     *
     * @param binding The view binding for accessing layout elements.
     * @param languagesList The list of available languages to populate the spinner.
     * @param languageCode The language of the loaded row, which the spinner starts on.
     *
     * If no network connection is available, the spinner will display the last selected language.
     * When the user selects a new language, the selection is updated, and a `StartTranslation` event is triggered.
     */
    private fun initLanguageSpinners(
        binding: FragmentTranscriptionResultBinding,
        languagesList: ArrayList<Languages>,
        languageCode: String?
    ) {
        // Create adapter for the input Spinner
        val adapterInput = SpeakToTextAdapter(requireContext(), languagesList)
        binding.inputLanguageSpinner.adapter = adapterInput
        // Set default selected language for Input Spinner
        val defaultLanguage =
            languagesList.find { it.code == languageCode }?.name
        // The language matching the stored transcription's code is written to preferences before
        // reading it back, so the spinner starts on that language. If no code matches, the string
        // "null" is stored and no item is selected.
        prefsInstance.setLanguageForTranscription(defaultLanguage.toString())
        val savedLanguage = prefsInstance.languageForTranscription
        setLanguageInSpinner(binding, languagesList, savedLanguage)
        binding.inputLanguageSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Throws if the fragment is no longer attached to an activity, because the
                    // null from the let is asserted away.
                    if (activity?.let { ConstraintsSpeech.isNetworkConnected(it) }!!) {
                        prefsInstance.setLanguageForTranscription(languagesList[position].name)
                        selectedLanguageCode = languagesList[position].code
                    } else {
                        // Offline, the spinner is put back on the language that was saved when the
                        // spinners were built, not the one just picked.
                        setLanguageInSpinner(binding, languagesList, savedLanguage)
                    }
                    // The language change event is sent with the picked position's code whether or
                    // not the network check passed.
                    mTranscriptionViewModel.isLanguageChanges(
                        StartTranslation(
                            true,
                            languagesList[position].code
                        )
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Selects the entry whose name or code equals savedLanguage, so either form found in
     * preferences works. When nothing matches, the selection and selectedLanguageCode stay as they
     * were.
     */
    private fun setLanguageInSpinner(binding: FragmentTranscriptionResultBinding,
                                     languagesList: ArrayList<Languages>,
                                     savedLanguage: String?) {
        val languageIndex = languagesList.indexOfFirst {
            it.name == savedLanguage || it.code == savedLanguage
        }
        if (languageIndex != -1) {
            binding.inputLanguageSpinner.setSelection(languageIndex)
            selectedLanguageCode = languagesList[languageIndex].code
        }
    }

    private fun observeKeyboard() {
        // Keyboard visibility observer
        keyboardVisibilityObserver = KeyboardVisibilityObserver(binding.root) { }
        // Unregistering first keeps a second call from leaving two registrations on the same root
        // view.
        keyboardVisibilityObserver?.unregister()
        keyboardVisibilityObserver?.register()
    }

    /**
     * Initializes the UI with the provided audio file details.
     * This function sets the audio file name, last recorded date, and duration
     * by collecting data from the ViewModel.
     *
     * @param binding The view binding for accessing UI elements.
     * @param audioFileName The name of the audio file.
     * @param audioPath The file path of the audio file for retrieving metadata.
     *
     * Uses a coroutine to collect duration updates asynchronously.
     */
    private fun initializeViews(binding: FragmentTranscriptionResultBinding,
                                audioFileName: String,
                                audioPath: String) {
        binding.tvAudioName.text = audioFileName
        binding.tvRecordedDate.text = activity?.getAudioLastModifiedDate(audioPath)
        // A new collector starts on every successful result, so repeated results each add one more
        // collector of duration.
        launchWithCoroutineDispatcher {
            mTranscriptionViewModel.duration.collect { collectedDuration ->
                binding.tvRecordedTimer.text = collectedDuration.convertToMintSecond()
            }
        }
    }

    /**
     * when this function attached Its
     * View Assign and initialize with
     * UI component of fragment layout
     */
    private fun initializeClickListener(binding: FragmentTranscriptionResultBinding) {
        with(ConstraintsSpeech) {
            binding.icBack.setSafeOnClickListener {
                backPress()
            }

            binding.icAiFeedBack.setSafeOnClickListener {
                activity?.let { AiFeedBackDialog(it).show() }
            }
        }
    }

    /**
     * Initializes the ViewPager with tabs and their respective fragments.
     * It sets up the TabLayout, configures the ViewPager with an adapter,
     * and registers change listeners for tab selection and page swipes.
     */
    private fun initializeTabLayout() {
        // Retrieve the tab names from string resources
        val tabTitles = arrayOf(
            getString(R.string.transcribe), getString(R.string.summary), getString(R.string.ai_chat)
        )

        // Create an adapter for the ViewPager, passing in the ViewModel and FragmentManager
        val adapter = TranscribeViewPagerFragmentAdapter(
            mTranscriptionViewModel, childFragmentManager, lifecycle
        )

        // Set the adapter to the ViewPager
        binding.viewPager.adapter = adapter

        // Register listeners for tab selection and page swipes
        viewPagerChangeListener()
        // Both listeners are registered before the mediator attaches, so the tab-selected listener
        // already sees the selection changes that attaching and later swipes cause.
        tabLayoutChangeListener()

        // Link the TabLayout with the ViewPager and set tab titles
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position -> tab.text = tabTitles[position] }.attach()
    }

    /**
     * Adds a listener to handle tab selection events in the TabLayout.
     * It updates the UI visibility based on the selected tab.
     *
     * - Tab 0 (Transcribe): Shows AI feedback and the spinner.
     * - Tab 1 (Summary): Pauses audio, shows AI feedback, makes spinner invisible.
     * - Tab 2 (AI Chat): Pauses audio, hides AI feedback and makes the spinner invisible.
     */
    private fun tabLayoutChangeListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Leaving the Transcribe tab pauses playback. The spinner is made invisible rather
                // than gone, so the layout around it keeps its size.
                when (tab.position) {
                    0 -> {
                        binding.icAiFeedBack.beVisible()   // Show AI feedback icon
                        binding.clSpinner.beVisible()  // Show spinner
                    }

                    1 -> {
                        mTranscriptionViewModel.pauseAudio()
                        binding.icAiFeedBack.beVisible()     // Show AI feedback icon
                        binding.clSpinner.beInVisible()    // Hide spinner
                    }

                    2 -> {
                        mTranscriptionViewModel.pauseAudio()
                        binding.icAiFeedBack.beGone()      // Hide AI feedback icon
                        binding.clSpinner.beInVisible()    // Hide spinner
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * Registers a callback to handle ViewPager page change events.
     * Calls `onPageSelected()` when the user swipes to a different page.
     */
    private fun viewPagerChangeListener() {
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The back handler is set again on every resume so it uses this fragment's tab-aware
        // logic.
        setBackPress { backPress() }
    }

    /**
     * Handles the back press behavior based on the currently selected tab in the TabLayout.
     *
     * - If on the "Transcribe" tab (position 0), navigates to Home if opened from the transcription
     *   service notification, to SavedTranscriptionFragment if coming from it, otherwise pops back.
     * - If on the "Summary" tab (position 1), switches back to the "Transcribe" tab (position 0).
     * - If on the "AI Chat" tab (position 2), switches back to the "Transcribe" tab (position 0).
     */
    private fun backPress() {
        // Tabs 1 and 2 only return to the first tab; leaving the screen is possible only from tab
        // 0.
        when (binding.tabLayout.selectedTabPosition) {
            0 -> {
                // The argument defaults to false, and a missing arguments bundle yields null,
                // which is treated the same as false.
                if (isFromServiceNotification() == true) {
                    // Navigate to Home Fragment, popping this fragment
                    navigateAfterAttached {
                        // Popping this destination inclusively keeps it off the back stack behind
                        // Home.
                        val navOptionsHome = NavOptions.Builder()
                            .setPopUpTo(R.id.transcriptionResultFragment, true)
                            .build()
                        findNavController().navigate(
                            TranscriptionResultFragmentDirections.actionTranscriptionResultFragmentToHomeFragment(),
                            navOptionsHome
                        )
                    }
                } else {
                    // If opened from SavedTranscriptionFragment, navigate back with pop-up
                    if (saveArg.fromWhichFragment == "saveTranscription") {
                        // The saved-list destination is reached by navigating forward with this
                        // screen popped, instead of relying on whatever sits below it on the
                        // stack.
                        navigateAfterAttached {
                            val navOptions = NavOptions.Builder()
                                .setPopUpTo(R.id.transcriptionResultFragment, true)
                                .build()
                            findNavController().navigate(
                                TranscriptionResultFragmentDirections.actionTranscriptionResultFragmentToSavedTranscribedAudioFragment(),
                                navOptions
                            )
                        }
                    } else {
                        // Otherwise, pop the back stack as usual
                        findNavController().popBackStack()
                    }
                }
            }

            1 -> binding.viewPager.setCurrentItem(0, true)
            2 -> binding.viewPager.setCurrentItem(0, true)
        }
    }

    /*
      Function to check if the fragment was opened from a transcription service notification.
     */
    private fun isFromServiceNotification(): Boolean? = this.arguments?.getBoolean(
        "isFromTranscriptionService", false
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Audio options held by the view model are cleared when the view goes away; the view model
        // itself outlives the view.
        mTranscriptionViewModel.emptyAudioOptionsForTranscriptionApi()
        // The next row opened starts as the first one did: its spinner's pick is not dropped as a
        // repeat, and its pages can't be handed this row's text
        mTranscriptionViewModel.isLanguageChanges(StartTranslation(false, ""))
        mTranscriptionViewModel.saveTranslatedTranscribeTextForSummaryAndChat(TranscriptionTranslatedText(null, null))
    }

    private fun showBanner(activity: Activity) {
        // The banner's root view is shown only after the loaded callback and hidden on error. The
        // response callback replaces any earlier ad view, so the container holds a single ad.
        AdmobBannerAd.getInstance().loadSmallAdBanner(activity,
            activity.getString(R.string.bannerTranscribeId),
            prefsInstance.isPurchased,
            remoteViewModel.getRemoteConfig(activity).bannerTranscriptionResult.isTrue(),
            Pair(true, firebaseInstance),
            onLoading = {
                binding.bannerNativeAd.root.beVisible()
            },
            onAdLoaded = { adView: AdView ->
                binding.bannerNativeAd.bannerAdView.removeAllViews()
                binding.bannerNativeAd.bannerAdView.addView(adView)
            },
            onFailedtoLoad = {
                binding.bannerNativeAd.root.beGone()
            })
    }
}
