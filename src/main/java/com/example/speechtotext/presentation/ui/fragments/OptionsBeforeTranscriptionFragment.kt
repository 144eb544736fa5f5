/*
 * Screen where the user picks a service type and a language for one audio file before starting
 * transcription. onViewCreated hides the bottom nav, loads a banner, fills two spinners whose
 * listeners keep selectedService and selectedLanguageCode current, and wires the buttons. A
 * transcribe click checks the notification permission, then the network, then hands an
 * AudioSelectedOptions to the shared view model, shows an interstitial and navigates on. The audio
 * path comes from raw arguments when "from_outside_app" is true and from navArgs otherwise. A
 * coroutine loop repaints the transcribe button every 200 ms.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.checkPermissionIfGranted
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.getCompleteAudioName
import com.example.speechtotext.core.utils.getLanguageListFromJson
import com.example.speechtotext.core.utils.getPermission
import com.example.speechtotext.core.utils.launchWithState
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.databinding.FragmentOptionsBeforeTranscriptionBinding
import com.example.speechtotext.domain.model.Languages
import com.example.speechtotext.domain.model.transcriptionModel.AudioSelectedOptions
import com.example.speechtotext.domain.model.transcriptionModel.ServiceViewType
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.ServicesAdapter
import com.example.speechtotext.presentation.ui.adapter.SpeakToTextAdapter
import com.library.sdk.admob.AdmobBannerAd
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.delay

class OptionsBeforeTranscriptionFragment : TranscriptionBaseFragment() {
    /**
     * Sent as the language code when no saved language name matches a list entry; otherwise
     * initLanguageSpinners or the spinner listener overwrites it.
     */
    private var selectedLanguageCode: String = "Germany"
    /**
     * Mirrors the service spinner's text; getSelectedServiceType turns it into the enum sent with
     * the request.
     */
    private var selectedService: String = "Standard"
    /**
     * Inflated on first access and kept for the fragment's lifetime, so onCreateView returns the
     * same root view every time the view is recreated.
     */
    private val binding by lazy {
        FragmentOptionsBeforeTranscriptionBinding.inflate(layoutInflater)
    }
    /**
     * Set by the cast in onAttach, which throws ClassCastException if the host activity is not
     * MainActivityNew.
     */
    private lateinit var containerActivity: MainActivityNew
    private lateinit var languagesListVal: ArrayList<Languages>
    /**
     * Read only when "from_outside_app" is not true in the arguments.
     */
    private val saveArgs: OptionsBeforeTranscriptionFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onAttach having already assigned containerActivity.
        containerActivity.hideBottomNav()
        activity?.let {
            binding.apply {
                showBanner(it)
            }
        }
        // Runs before the click listeners are set, so selectedService and selectedLanguageCode
        // hold spinner-derived values before any transcribe tap.
        setSpinner()
        initializeViews(binding)
        setOnClickListener(binding)
        // The loop has no exit condition, so it stops only when the coroutine started by
        // launchWithState is cancelled. The snackbar flag is false so polling never shows a
        // message.
        launchWithState {
            while (true) {
                // Refresh the transcribe button's state
                checkIfTranscriptionServiceRunning(binding, false)
                // Delay for 200 milliseconds
                delay(200)
            }
        }
        // Any touch on the root clears the language spinner's focus; returning false leaves the
        // touch unconsumed so other views still receive it.
        view.rootView.setOnTouchListener { _, _ ->
            binding.inputLanguageSpinner.clearFocus()
            return@setOnTouchListener false
        }
    }

    private fun initializeViews(binding: FragmentOptionsBeforeTranscriptionBinding) {
        activity?.let { checkPremiumStatus(it, binding.clPremium) }
        // Uses the same path-selection rule as startTranscribeAfterSomeChecks. When the chosen
        // path is null the label text is set to null.
        binding.tvAudioName.text = if (arguments?.getBoolean("from_outside_app") == true) {
            arguments?.getString("audio_path")
        } else {
            saveArgs.audioPath
        }?.let { audioPath ->
            activity?.let { getCompleteAudioName(it, audioPath) }.toString()
        }
    }
    private fun setSpinner() {
        languagesListVal = activity?.let { getLanguageListFromJson(it) }!!
        // Index 0 ("Standard") becomes the default, and these strings must match the cases in
        // getSelectedServiceType.
        initServiceSpinners(binding, listOf("Standard","Speaker"))
        initLanguageSpinners(binding, languagesListVal)
    }
    private fun initLanguageSpinners(
        binding: FragmentOptionsBeforeTranscriptionBinding,
        languagesList: ArrayList<Languages>,
    ) {
        val adapter = SpeakToTextAdapter(requireContext(), languagesList)
        binding.inputLanguageSpinner.adapter = adapter
        // The saved preference holds the language name, but the request uses the code. If the
        // saved name is not found, selectedLanguageCode keeps its default.
        val selectedAudioLanguage = Preferences.prefsInstance.languageForTranscription
        // For example, if the saved name sits at index 3, the spinner shows row 3 and
        // selectedLanguageCode takes row 3's code.
        val index = languagesList.indexOfFirst {
            it.name == selectedAudioLanguage
        }
        if (index != -1) {
            binding.inputLanguageSpinner.setSelection(index)
            selectedLanguageCode = languagesList[index].code
        }
        // A Spinner also reports its initial selection after layout, so this listener writes the
        // current name back to preferences once even without user input.
        binding.inputLanguageSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // The name, not the code, is persisted, which is why initLanguageSpinners
                    // searches by name on the next visit.
                    Preferences.prefsInstance.languageForTranscription =
                        languagesList[position].name
                    selectedLanguageCode = languagesList[position].code

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
    }

    private fun initServiceSpinners(binding: FragmentOptionsBeforeTranscriptionBinding, service: List<String>) {
        val adapter = ServicesAdapter(requireContext(), service)
        binding.inputServiceSpinner.adapter = adapter
        // The service choice is not persisted, so every visit starts again at the first entry.
        binding.inputServiceSpinner.setSelection(0)
        selectedService = service[0]
        binding.inputServiceSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    selectedService = service[position]

                }

                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
    }
    private fun setOnClickListener(binding: FragmentOptionsBeforeTranscriptionBinding) {
        binding.apply {
            icBack.setSafeOnClickListener {
                backPress()
            }
            // 1500L is handed to setSafeOnClickListener as its interval argument.
            startTranscribe.setSafeOnClickListener(1500L) {
                activity?.let { activity ->
                    if (activity.checkPermissionIfGranted(Manifest.permission.POST_NOTIFICATIONS)) {
                        startTranscribeAfterSomeChecks(binding)
                    } else {
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
                            PermissionX.init(activity).getPermission(Manifest.permission.POST_NOTIFICATIONS) { isGranted: Boolean ->
                            }
                        }
                    }
                }
            }
        }
    }

    private fun startTranscribeAfterSomeChecks(binding: FragmentOptionsBeforeTranscriptionBinding) {
        // No connection skips everything below and only shows the no-internet snackbar.
        if (activity?.let { ConstraintsSpeech.isNetworkConnected(it) }!!) {
            // Proceeds only when this returns false; passing true allows a snackbar from that
            // check.
            if (!checkIfTranscriptionServiceRunning(binding, true)) {
                // Clears the previous options before posting new ones, so the next screen reads
                // only this request.
                mTranscriptionViewModel.emptyAudioOptionsForTranscriptionApi()
                val audioPath = if (arguments?.getBoolean("from_outside_app") == true) {
                    arguments?.getString("audio_path")
                } else {
                    saveArgs.audioPath
                }
                // A null path posts no options, but the interstitial and navigation below still
                // run.
                audioPath?.let { path ->
                    val audioFileName =
                        activity?.let { activity -> getCompleteAudioName(activity, path) }
                    AudioSelectedOptions(
                        audioFileName.toString(), path, getSelectedServiceType(), selectedLanguageCode
                    ).let { audioSelectedOptions ->
                        mTranscriptionViewModel.getAudioOptionsForTranscriptionApi(
                            audioSelectedOptions
                        )
                        Log.d("transcriptionService**","getAudioOptionsForTranscriptionApi/**********************$audioSelectedOptions****************************/")
                    }
                }
                // The three arguments come from remote config. Navigation is the trailing lambda,
                // so when it runs is decided by displayTimeBasedOrOddInterstitial.
                activity?.displayTimeBasedOrOddInterstitial(
                    remoteViewModel.getRemoteConfig(requireContext()).mainInterstitial.isTrue(),
                    remoteViewModel.getRemoteConfig(requireContext()).timeBasedAds.isTrue(),
                    remoteViewModel.getRemoteConfig(requireContext()).timeBasedAds.time.toInt(),
                ) {
                    try {
                        navigateAfterAttached {
                            findNavController().navigate(
                                OptionsBeforeTranscriptionFragmentDirections.actionOptionsBeforeTranscriptionFragmentToStartTranscribeFragment()
                            )
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.e(
                            "NavigationError", "Cannot navigate to SpeakToTextFragment: ${e.message}"
                        )
                    }
                }
            }
        } else {
            activity?.let {
                showSnackBar(
                    it,
                    getString(R.string.check_internet),
                    R.drawable.ic_snackbar_no_internet,
                    binding.root
                )
            }
        }
    }

    private fun checkIfTranscriptionServiceRunning(
        binding: FragmentOptionsBeforeTranscriptionBinding,
        showSnackBar: Boolean,
    ): Boolean {
        // Resets the button to its normal colour on every call and always reports that no service
        // is running.
        binding.startTranscribe.setCardBackgroundColor(ContextCompat.getColor(requireActivity(),R.color._217dfe))
        return false
    }

    private fun getSelectedServiceType(): ServiceViewType {
        // Any unrecognised string falls back to STANDARD.
        return when (selectedService) {
            "Standard" -> ServiceViewType.STANDARD
            "Speaker" -> ServiceViewType.SPEAKER
            else -> ServiceViewType.STANDARD
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registered on every resume so the custom back handling is in place whenever the
        // screen is visible.
        setBackPress { backPress() }
    }

    private fun backPress() {
        val navController = findNavController()
        // Navigates only when this fragment is the current destination, since the action below is
        // defined from it and would throw elsewhere.
        if (navController.currentDestination?.id == R.id.optionsBeforeTranscriptionFragment) {
            // Popping up to the graph's start destination inclusively clears the whole back stack,
            // leaving Home as the only entry.
            val navOptions = NavOptions.Builder().setPopUpTo(
                navController.graph.startDestinationId, true
            ).build()
            navController.navigate(
                OptionsBeforeTranscriptionFragmentDirections.actionOptionsBeforeTranscriptionFragmentToHomeFragment(),
                navOptions
            )
        } else {
            Log.e(
                "NavigationError",
                "Trying to navigate from the wrong fragment: ${navController.currentDestination?.label}"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any snackbar still tied to this view's root before the view goes away.
        cancelSnackBar()
    }

    private fun showBanner(it: Activity) {
        // onLoading shows the banner container, onAdLoaded replaces its contents so views never
        // stack, and onFailedtoLoad hides the container again.
        AdmobBannerAd.getInstance().loadSmallAdBanner(
            context = it,
            adId = it.getString(R.string.bannerTranscribeId),
            isPurchased = Preferences.prefsInstance.isPurchased(),
            isBannerEnabled = remoteViewModel.getRemoteConfig(it).bannerTranscribeOptions.isTrue(),
            isAnalyticsEnabled = Pair(true, firebaseInstance),
            onLoading = {
                binding.bannerNativeAd.root.beVisible()
            },
            onAdLoaded = { bannerView ->
                binding.bannerNativeAd.bannerAdView.removeAllViews()
                binding.bannerNativeAd.bannerAdView.addView(bannerView)
            },
            onFailedtoLoad = {
                binding.bannerNativeAd.root.beGone()
            },
        )
    }
}
