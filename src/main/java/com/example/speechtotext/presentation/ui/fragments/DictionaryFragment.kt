/*
 * Turns a word, typed or spoken, into a list of dictionary entries, or into a message in the empty
 * view. A mic tap starts a chain: the RECORD_AUDIO permission request, then a network check, then
 * one SpeechRecognizerStandard session whose non-blank result is put into inputText and searched
 * like a typed word. search trims the word, checks the network, cancels any earlier lookup and
 * collects DictionaryApi's flow on the view lifecycle scope, moving between progress, list and
 * empty states as responses arrive. Views are reached only between onCreateView and onDestroyView,
 * where the recognizer and the adapter's speech engine are released.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.SpeechRecognizerStandard
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.hideKeyboardNow
import com.example.speechtotext.core.utils.imageTint
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.data.remote.dictionaryApi.apicall.DictionaryApi
import com.example.speechtotext.data.remote.dictionaryApi.apicall.parseResponse
import com.example.speechtotext.data.remote.dictionaryApi.model.DictionaryApiResponse
import com.example.speechtotext.databinding.FragmentDictionaryBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.DictionaryAdapter
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dictionary (More → dictionary card): a word typed in inputText or spoken through the mic is
 * looked up with DictionaryApi; parseResponse's entries (the word's first part of speech, from
 * entries that have phonetics) are shown by DictionaryAdapter, which speaks, copies and shares them.
 * A word the service does not know, or one without phonetics, shows the "couldn't find" message.
 */
class DictionaryFragment : Fragment() {

    /**
     * Non-null only from onCreateView until the end of onDestroyView; binding throws outside that
     * window, so callbacks that can arrive after the view is gone (the ad callbacks) read _binding
     * instead.
     */
    private var _binding: FragmentDictionaryBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onAttach by casting the host, so this fragment only works inside MainActivityNew; any
     * other host fails there with a ClassCastException.
     */
    private lateinit var containerActivity: MainActivityNew
    private lateinit var dictionaryAdapter: DictionaryAdapter
    private val remoteViewModel: RemoteViewModel by viewModel()
    /**
     * The lookup in flight, kept so that a new search cancels it and a slower earlier response
     * cannot replace the results for the newer word.
     */
    private var searchJob: Job? = null

    /**
     * lazy caches its first result, null included: if first read while the fragment is detached it
     * stays null for the fragment's lifetime.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }

    /**
     * Built on first access. onDestroyView also reads it, but with no recognizer ever started
     * destroySpeechRecognizer only resets the wrapper's fields.
     */
    private val speechRecognizerStandard: SpeechRecognizerStandard by lazy {
        SpeechRecognizerStandard(containerActivity)
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created. If the permission is already granted the callback gets true without
     * a dialog; a denial ends here with no message.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) return@registerForActivityResult
            // Speech is started only when online; offline the user gets the no-internet snackbar
            // and the mic stays idle.
            if (!ConstraintsSpeech.isNetworkConnected(containerActivity)) {
                showSnackBar(containerActivity, getString(R.string.check_internet), R.drawable.ic_snackbar_no_internet, binding.root)
                return@registerForActivityResult
            }
            startSpeech()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast makes the host's hideBottomNav and the extension calls on MainActivityNew
        // available to the rest of the screen.
        containerActivity = context as MainActivityNew
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDictionaryBinding.inflate(inflater, container, false)
        containerActivity.hideBottomNav()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerActivity.checkPremiumStatus(binding.clPremium)

        // The adapter is created once per view and is also the owner of the text-to-speech engine
        // shut down in onDestroyView.
        dictionaryAdapter = DictionaryAdapter(containerActivity)
        binding.dataRv.layoutManager = LinearLayoutManager(containerActivity)
        binding.dataRv.adapter = dictionaryAdapter
        // Initial state: no attributes row, no progress, and the greeting shown through the same
        // empty view the failure message uses.
        binding.recyclerViewAttributes.beGone()
        binding.progressBar.beGone()
        showEmpty(getString(R.string.hi_ask_me_any_word_i_will_bring_meaning_for_you))

        // Both the button and the keyboard action pass the raw text; trimming and the empty check
        // happen only in search.
        binding.search.setSafeOnClickListener { search(binding.inputText.text.toString()) }
        binding.inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(binding.inputText.text.toString())
            // Returns true only for the search action, so other IME actions keep the system's
            // default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.micButton.setOnClickListener {
            // The mic toggles: while listening, a tap stops the recognizer and resets the tint at
            // once; otherwise every start goes through the permission launcher, never straight to
            // startSpeech.
            if (speechRecognizerStandard.isListening()) {
                binding.micButton.imageTint(containerActivity, R.color._217dfe)
                speechRecognizerStandard.stopSpeechRecognizer()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
        binding.btnBack.setSafeOnClickListener { onBack() }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not catch
        // back presses on other screens.
        containerActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        })
        loadNativeAd()
    }

    private fun onBack() {
        // Popping up to and including moreFragment before pushing it again leaves one More entry
        // on the stack, instead of a new one per dictionary visit.
        findNavController().navigate(
            DictionaryFragmentDirections.actionDictionaryFragmentToMoreFragment(),
            NavOptions.Builder().setPopUpTo(R.id.moreFragment, true).build()
        )
    }

    private fun startSpeech() {
        // The language is fixed to the tag "en" whatever the device locale; the mic is tinted
        // R.color.red while listening and R.color._217dfe otherwise.
        speechRecognizerStandard.startSpeechRecognizer(
            "en",
            onReadyForSpeech = { binding.micButton.imageTint(containerActivity, R.color.red) },
            onEndOfSpeech = { binding.micButton.imageTint(containerActivity, R.color._217dfe) },
            onResults = { result ->
                binding.micButton.imageTint(containerActivity, R.color._217dfe)
                if (result.isNotBlank()) {
                    // The spoken word replaces the field's text with the cursor at its end, then
                    // is searched exactly as a typed word would be.
                    binding.inputText.setText(result)
                    binding.inputText.setSelection(result.length)
                    search(result)
                } else {
                    // SpeechRecognizerStandard hands over an empty string when no match came back;
                    // that case asks the user to try again. Errors need only the tint reset, since
                    // the recognizer wrapper already shows the error toast.
                    ConstraintsSpeech.showToast(containerActivity, getString(R.string.please_try_again))
                }
            },
            onError = { binding.micButton.imageTint(containerActivity, R.color._217dfe) }
        )
    }

    private fun search(input: String) {
        // For example "  dog " becomes "dog", and "  " becomes empty and only shows the toast,
        // without a request.
        val word = input.trim()
        if (word.isEmpty()) {
            Toast.makeText(containerActivity, getString(R.string.write_some_word_first), Toast.LENGTH_SHORT).show()
            return
        }
        if (!ConstraintsSpeech.isNetworkConnected(containerActivity)) {
            showSnackBar(containerActivity, getString(R.string.check_internet), R.drawable.ic_snackbar_no_internet, binding.root)
            return
        }
        // The keyboard is hidden only once the word passed both checks, so a rejected search
        // leaves typing undisturbed.
        containerActivity.hideKeyboardNow(binding.inputText)
        searchJob?.cancel()
        // Launched on the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and no response touches the binding after it is cleared.
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            DictionaryApi().dictionaryApiCall(word).collect { response ->
                when (response) {
                    // While loading, the empty illustration keeps whatever it showed; only the
                    // list is hidden under the progress bar.
                    DictionaryApiResponse.LoadingResponse -> {
                        binding.progressBar.beVisible()
                        binding.dataRv.beGone()
                    }
                    is DictionaryApiResponse.SuccessFulResponse -> {
                        binding.progressBar.beGone()
                        // Only the grouped entries are used; the second value parseResponse
                        // returns is ignored here.
                        val (groups, _) = response.parseResponse()
                        // all() is also true for zero groups, so an answer with no usable entries
                        // falls into the same message as a word the service does not know.
                        if (groups.all { it.isEmpty() }) {
                            showEmpty(getString(R.string.sorry_we_couldn_t_find_definitions_for_the_word_you_were_looking_for))
                        } else {
                            binding.emptyIllustration.beGone()
                            binding.tvEmptyIllustration.beGone()
                            binding.dataRv.beVisible()
                            // One word per group: the first entry's word, or the searched word
                            // when that group is empty.
                            dictionaryAdapter.word = groups.map { it.firstOrNull()?.word ?: word }
                            dictionaryAdapter.datalist = groups
                        }
                    }
                    is DictionaryApiResponse.FailResponse -> {
                        binding.progressBar.beGone()
                        // A failed request shows the same text as a successful one with no
                        // entries.
                        showEmpty(getString(R.string.sorry_we_couldn_t_find_definitions_for_the_word_you_were_looking_for))
                    }
                }
            }
        }
    }

    /**
     * Leaves the progress bar as it is, so callers hide it first.
     */
    private fun showEmpty(message: String) {
        binding.dataRv.beGone()
        binding.emptyIllustration.beVisible()
        binding.tvEmptyIllustration.beVisible()
        binding.tvEmptyIllustration.text = message
    }

    /**
     * Passes the purchase flag and the remote-config switch to the ad library. Each callback goes
     * through _binding because the ad can arrive after the view is destroyed, in which case the
     * callback does nothing.
     */
    private fun loadNativeAd() {
        NativeAds.getInstance().loadNativeAd(
            containerActivity,
            getString(R.string.nativeDictionary),
            Preferences.prefsInstance.isPurchased,
            remoteViewModel.getRemoteConfig(containerActivity).nativeDictionary.isTrue,
            Pair(true, firebaseInstance),
            { _binding?.adLayoutt?.root?.beVisible() },
            adLoaded@{ nativeAd ->
                val binding = _binding ?: return@adLoaded
                // The shimmer placeholder is hidden only once an ad has loaded; the ad view is
                // then inflated and filled with the remote-config colour.
                binding.adLayoutt.shimmerView.beGone()
                val adView = NativeAds.getInstance().createNativeAdView(containerActivity, R.layout.admob_native_ad_layout)
                NativeAds.getInstance().populateNativeAdView(
                    binding.adLayoutt.splashNative, remoteViewModel.getRemoteConfig(containerActivity).nativeAdColor.color,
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
            },
            { _binding?.adLayoutt?.root?.beGone() }
        )
    }

    /**
     * Order matters: the recognizer is destroyed so no late result or error reaches the cleared
     * binding, the speech engine (null if never used) is shut down, and the binding is cleared
     * last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        speechRecognizerStandard.destroySpeechRecognizer()
        dictionaryAdapter.speak.tts?.shutdown()
        cancelSnackBar()
        _binding = null
    }
}
