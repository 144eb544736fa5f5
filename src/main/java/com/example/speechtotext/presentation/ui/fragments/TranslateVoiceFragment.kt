/*
 * A voice translation screen: a mic tap asks for RECORD_AUDIO, then speech recognition runs in
 * sourceLanguageCode, and a non-empty result goes through doTranslationOfText, which checks the
 * network and shows an interstitial before it starts Translation.runTranslation. The
 * translationCompleted callback shows the translated text, passes it to convertTextToSpeech and
 * loads or reuses a native ad. Two spinners share one language list read from a raw JSON resource.
 * Their selections store language names in Preferences and set sourceLanguageCode and
 * targetLanguageCode, which the swap button trades. The isSwaped flag links the swap button and
 * the source spinner listener so that a swap does not clear the screen.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.PermissionUtils
import com.example.speechtotext.core.utils.SpeakerHelper
import com.example.speechtotext.core.utils.SpeechRecognizerStandard
import com.example.speechtotext.core.utils.Translation
import com.example.speechtotext.core.utils.afterDelay
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.cancelSnackBar
import com.example.speechtotext.core.utils.checkPremiumStatus
import com.example.speechtotext.core.utils.createFlagsList
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.imageTint
import com.example.speechtotext.core.utils.loadAnimation
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.shareText
import com.example.speechtotext.core.utils.showNativeLayout
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.databinding.FragmentTranslateVoiceBinding
import com.example.speechtotext.domain.model.Languages
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.CustomSpinnerAdapter
import com.example.speechtotext.presentation.ui.components.dialogs.DeleteDialog
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.library.sdk.admob.AdElements
import com.library.sdk.admob.NativeAds
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Only MainActivityNew can host this fragment: onAttach casts the context to it, so any other host
 * throws ClassCastException.
 */
class TranslateVoiceFragment : Fragment() {
    private var _binding: FragmentTranslateVoiceBinding? = null
    /**
     * Reading this before onCreateView has set _binding throws NullPointerException.
     */
    internal val binding get() = _binding!!
    private lateinit var containerActivity: MainActivityNew
    /**
     * Lazy evaluation caches the first outcome, so if activity is null on first use this stays
     * null for the fragment's lifetime.
     */
    val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    private lateinit var ttsHelper: SpeakerHelper
    private lateinit var translation: Translation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both helpers are made once per fragment instance, so they outlive view recreation; the
        // translation completion listener is registered again in each onViewCreated.
        ttsHelper = SpeakerHelper(requireActivity())
        translation = Translation(requireActivity())

    }

    override fun onResume() {
        super.onResume()
        // The callback is tied to viewLifecycleOwner, so it goes away with the view; back presses
        // pop the navigation stack.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun onBack() {
        findNavController().popBackStack()
    }

    /**
     * The swap button sets this to true, and the source spinner listener reads it and clears it,
     * so only the first source selection after a swap skips the screen reset.
     */
    internal var isSwaped = false

    /**
     * These are language codes matched against Languages.code; they hold until a saved preference
     * or a spinner selection replaces them.
     */
    internal var sourceLanguageCode: String = "en"
    internal var targetLanguageCode: String = "fr"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The bottom navigation is hidden each time the view is created.
        _binding = FragmentTranslateVoiceBinding.inflate(inflater, container, false)
        containerActivity.hideBottomNav()
        return binding.root
    }

    /**
     * This is filled in onViewCreated and backs the swap button lookups and getLanguageCodeByName.
     */
    private var languagesListVal: ArrayList<Languages> = arrayListOf()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starting state: the start prompt is shown and the result panel is hidden until a
        // recognition result arrives.
        binding.conStartVoice.beVisible()
        binding.conParent.beGone()

        languagesListVal = getLanguageListFromJson(containerActivity)

        initSpinners(binding, languagesListVal)

        onClicks()
        // The callback's translation parameter shadows the field of the same name, and its
        // language argument is not used; the speech language comes from the target label instead.
        translation.setTranslationComplete(object : Translation.TranslationComplete {
            override fun translationCompleted(translation: String, language: String) {
                binding.conTranslated.beVisible()
                activity?.loadAnimation(R.anim.fade_in, binding.conTranslated)
                binding.ivInvertVoice.setImageResource(R.drawable.compare_arrows)
                binding.tvToBeTranslated.text = translation
                // If the target label matches no language name, the code is null and
                // convertTextToSpeech speaks nothing; it still stops any speech already in
                // progress.
                convertTextToSpeech(translation, getLanguageCodeByName(binding.tvLanToBeTranslated.text.toString()))
                // The native ad is requested only when the translation produced text.
                if (translation.isNotEmpty()) {

                    loadAndShowNativeAd()
                }
            }
        })
    }


    private fun onClicks() {
        activity?.checkPremiumStatus(binding.clPremium)

        binding.icPlayerBg.setOnClickListener {
            // The mic button toggles: while listening, a tap stops recognition and restores the
            // blue tint; otherwise it asks for the permission, and the launcher callback starts
            // recognition.
            if (speechRecognizerStandard.isListening()) {
                activity?.let { binding.icPlayerBg.imageTint(it, R.color._217dfe) }
                speechRecognizerStandard.stopSpeechRecognizer()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        // This speaks the recognized text using the code found from the source label; empty text
        // only shows a toast.
        binding.imgVolUpT.setSafeOnClickListener {
            val text = binding.tvToBeTrans.text
            if (text.isEmpty()) {
                Toast.makeText(
                    containerActivity,
                        getString(R.string.nothing_to_speak),
                    Toast.LENGTH_SHORT
                ).show()
                return@setSafeOnClickListener
            }
            convertTextToSpeech(
                binding.tvToBeTrans.text.toString(),
                getLanguageCodeByName(binding.tvLanToBe.text.toString())
            )
        }

        // Unlike the source speaker, this has no empty check, so an empty string is passed on to
        // the speaker.
        binding.imgVolUpTranslated.setSafeOnClickListener {
            convertTextToSpeech(
                binding.tvToBeTranslated.text.toString(),
                getLanguageCodeByName(binding.tvLanToBeTranslated.text.toString())
            )
        }
        binding.imgCopyT.setSafeOnClickListener {
            copyText(binding.tvToBeTrans.text.toString())
        }
        binding.imgShareT.setSafeOnClickListener {
            activity?.shareText(binding.tvToBeTrans.text.toString())
        }
        binding.imgShareTranslated.setSafeOnClickListener {
            activity?.shareText(binding.tvToBeTranslated.text.toString())
        }
        binding.imgCopyTranslated.setSafeOnClickListener {
            copyText(binding.tvToBeTranslated.text.toString())
        }

        binding.imgDelVoice.setSafeOnClickListener {
            activity?.let {
                // delClick runs only after the user confirms in DeleteDialog.
                DeleteDialog(it) {
                    delClick()
                }.show()
            }
        }

        binding.imgBackTv.setSafeOnClickListener {
            onBack()
        }

        // For example, with source en and target fr, a tap makes source fr and target en. The
        // source spinner's listener then sees isSwaped true and does not clear the screen, and the
        // target listener sees en equal to targetLanguageCode and does not retranslate.
        binding.ivInvertVoice.setOnClickListener {
            isSwaped = true

            activity?.loadAnimation(R.anim.rotate,binding.ivInvertVoice)
            // The two texts trade places only when both are non-empty, so a half-finished result
            // is left where it is.
            if (binding.tvToBeTrans.text.isNotEmpty() && binding.tvToBeTranslated.text.isNotEmpty()) {

                val sourceText = binding.tvToBeTrans.text
                binding.tvToBeTrans.text = binding.tvToBeTranslated.text.toString()
                binding.tvToBeTranslated.text = sourceText
            }

            if (binding.tvLanToBe.text.isNotEmpty() && binding.tvLanToBeTranslated.text.isNotEmpty()) {
                val sourceLanguageLabel = binding.tvLanToBe.text
                binding.tvLanToBe.text = binding.tvLanToBeTranslated.text.toString()
                binding.tvLanToBeTranslated.text = sourceLanguageLabel
            }

            // The codes are swapped even when the labels above were left alone, so
            // sourceLanguageCode and targetLanguageCode always trade places on each tap.
            val previousSourceCode = sourceLanguageCode
            sourceLanguageCode = targetLanguageCode
            targetLanguageCode = previousSourceCode

            // The positions are looked up after the codes are traded, so each spinner moves to the
            // language that now belongs to it.
            val sourcePosition = languagesListVal.indexOfFirst { it.code == sourceLanguageCode }
            if (sourcePosition != -1) {
                binding.spinner.setSelection(sourcePosition)
            }
            val targetPosition = languagesListVal.indexOfFirst { it.code == targetLanguageCode }
            if (targetPosition != -1) {
                binding.spinnerTranslated.setSelection(targetPosition)
            }
            // Either position can be -1 when a code is missing from languagesListVal; the
            // setSelection calls above skip that case but these indexed reads do not check it.
            Preferences.prefsInstance.languageOneVoice = languagesListVal[sourcePosition].name
            Preferences.prefsInstance.languageTwoVoice = languagesListVal[targetPosition].name

        }

    }

    // Function to get language code by name using languagesList
    private fun getLanguageCodeByName(name: String): String? {
        // Names match without regard to case; null is returned when no language has this name.
        return languagesListVal.firstOrNull { it.name.equals(name, ignoreCase = true) }?.code
    }

    /**
     * The delete button, the ad and any speech stop at once, while clearing the texts and showing
     * the start prompt waits 1000 ms so the fade-out can play first.
     */
    internal fun delClick() {
        activity?.loadAnimation(R.anim.fade_out, binding.conParent)
        afterDelay(1000) {
            binding.tvToBeTrans.text = ""
            binding.tvToBeTranslated.text = ""
            binding.conParent.beGone()
            binding.conStartVoice.beVisible()
            // The disabled swap icon is restored here and replaced by the enabled one in
            // translationCompleted.
            binding.ivInvertVoice.setImageResource(R.drawable.compare_arrows_disable)
            activity?.let { binding.icPlayerBg.imageTint(it, R.color._217dfe) }

        }
        binding.imgDelVoice.beGone()
        binding.adLayout.root.beGone()
        // Speech is stopped only when the engine reports that it is speaking.
        if (ttsHelper.tts.isSpeaking) {
            ttsHelper.stopSpeaker()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving while listening would otherwise still deliver a result to this screen.
        speechRecognizerStandard.destroySpeechRecognizer()
        cancelSnackBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The speaker is shut with the fragment, matching its creation once in onCreate.
        ttsHelper.shutSpeaker()
    }


    /**
     * This works as a toggle: while speech is playing, a tap stops it instead of starting the new
     * text; a null code means nothing is spoken.
     */
    private fun convertTextToSpeech(text: String, outputLanCode: String?) {
        if (ttsHelper.tts.isSpeaking) {
            ttsHelper.stopSpeaker()
        } else {
            outputLanCode?.let { ttsHelper.speakText(text, it) }
        }
    }

    // Function to copy the notes text to clipboard
    private fun copyText(textToCopy: String) {
        // Empty text only shows a toast, and the clipboard is left as it was.
        if (textToCopy.isEmpty()) {
            Toast.makeText(containerActivity,  getString(R.string.nothing_to_copy), Toast.LENGTH_SHORT)
                .show()
        } else {
            // Get the clipboard manager
            val clipboard =
                containerActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Create a ClipData with the text to copy
            val clipData = ClipData.newPlainText("Notes", textToCopy)

            // Set the ClipData to the clipboard
            clipboard.setPrimaryClip(clipData)

            // Show a Toast indicating successful copy
            Toast.makeText(containerActivity,  getString(R.string.copied_to_clip), Toast.LENGTH_SHORT).show()
        }
    }

    // Function to read JSON data from raw resources
    private fun getJsonFromRawResource(context: Context, resId: Int): ArrayList<Languages> {
        // Open the raw resource as an InputStream
        val inputStream = context.resources.openRawResource(resId)

        // Read the JSON data from the InputStream
        val jsonString = inputStream.use { stream ->
            stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        }

        // Create a Gson object for JSON parsing
        val gson = Gson()

        // Parse the JSON data into a list of Languages objects using fromJson method
        return gson.fromJson(jsonString, Array<Languages>::class.java).toList() as ArrayList<Languages>
    }

    // Function to retrieve a list of languages from JSON data in raw resources
    private fun getLanguageListFromJson(context: Context?): ArrayList<Languages> {
        // Create an empty ArrayList to hold the language objects
        val langList = ArrayList<Languages>()
        // Get the JSON data from the raw resources using the getJsonFromRawResource function
        val data = context?.let { getJsonFromRawResource(it, R.raw.languages) }

        // If the list is not empty, clear it
        if (langList.isNotEmpty()) {
            langList.clear()
        }

        // Add all the language objects from the data list to the list
        if (data != null) {
            // data is null only when the context is null; then an empty list is returned, both
            // spinners show nothing, and every swap lookup gives -1.
            langList.addAll(data)
        }
        // Return the populated list
        return langList
    }

    // Function to initialize the spinners with language data

    private fun initSpinners(
        binding: FragmentTranslateVoiceBinding,
        languagesList: ArrayList<Languages>
    ) {
        // Create a CustomSpinnerAdapter to handle spinner data display
        val adapter = CustomSpinnerAdapter(
            requireContext(), languagesList, createFlagsList(), false
        )

        // Set the adapter for the first spinner
        binding.spinner.adapter = adapter

        // The saved source is stored as a display name, not a code, so it is found by name; a name
        // missing from the list (-1) leaves the spinner and sourceLanguageCode unchanged.
        Preferences.prefsInstance.languageOneVoice?.let {
            languagesList.indexOfFirst { it1 -> it1.name == it }.apply {
                Log.e("TAG", "initSpinners v:$this ")
                if (this != -1) {
                    binding.spinner.setSelection(this)
                    sourceLanguageCode = languagesList[this].code
                }
            }
        }

        // Each source selection stores the name, updates the label that getLanguageCodeByName
        // reads and sets the code that recognition uses.
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                Log.e("TAG", "savedCountry name v: ${languagesList[position].name}")
                Preferences.prefsInstance.languageOneVoice = languagesList[position].name
                binding.tvLanToBe.text = languagesList[position].name
                sourceLanguageCode = languagesList[position].code
                // A change that is not part of a swap fades the translated panel, hides it after
                // 1000 ms and resets the screen through delClick, because the text shown was
                // recognized in the old language.
                if (!isSwaped) {
                    activity?.loadAnimation(R.anim.fade_out, binding.conTranslated)
                    afterDelay(1000) {
                        binding.conTranslated.beGone()
                    }
                    delClick()
                }
                // The flag is cleared on every selection, so it exempts only the one selection
                // that follows a swap.
                isSwaped = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Set the adapter for the translated spinner
        binding.spinnerTranslated.adapter = adapter

        // The restored target code is set here, before the listener is attached, so when the
        // listener first reports this same selection the code matches and no translation starts.
        Preferences.prefsInstance.languageTwoVoice?.let {
            languagesList.indexOfFirst { it1 -> it1.name == it }.apply {
                if (this != -1) {
                    binding.spinnerTranslated.setSelection(this)
                    targetLanguageCode = languagesList[this].code
                }
            }
        }
        binding.spinnerTranslated.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Retranslates only when the target code really changes; a selection that matches
                // targetLanguageCode, such as the one made while restoring the saved choice or
                // after a swap, does not trigger a new translation.
                if (languagesList[position].code != targetLanguageCode) {
                    // The arguments are passed target first, then source, to match the parameter
                    // order of doTranslationOfText; the text comes from the recognized-text view
                    // and may be empty.
                    doTranslationOfText(
                        binding.tvToBeTrans.text.toString(),
                        languagesList[position].code,
                        sourceLanguageCode
                    )
                }
                Preferences.prefsInstance.languageTwoVoice = languagesList[position].name
                // targetLanguageCode is updated after the comparison above, so the check compares
                // against the previous target.
                targetLanguageCode = languagesList[position].code
                // The label is also the source of the code used to speak the translated text.
                binding.tvLanToBeTranslated.text = languagesList[position].name
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }



    /**
     * The recognizer is created lazily on first use; onDestroyView also touches it, so one is
     * created there if the mic was never used.
     */
    private val speechRecognizerStandard: SpeechRecognizerStandard by lazy {
        SpeechRecognizerStandard(containerActivity)
    }


    /**
     * The Koin delegate supplies the view model, which the ad code queries for remote config
     * flags.
     */
    private val remoteViewModel: RemoteViewModel by viewModel()


    /**
     * The launcher is registered in a property initializer, so registration happens before the
     * fragment is created, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // Permission is granted. Continue the action or workflow in your
                // app.
                activity?.let {
                    // Without a network, a snackbar is shown and the lambda returns before
                    // recognition starts.
                    if (!ConstraintsSpeech.isNetworkConnected(it)) {
                        activity?.showSnackBar(getString(R.string.check_internet),R.drawable.ic_snackbar_no_internet, binding.root)
                        return@registerForActivityResult
                    }
                }

                startSpeechStandard()

            } else {
                // A denial with no rationale to show is handled through a stored flag. The first
                // such denial only sets rationaleDialogMic to true, and each later one shows the
                // alert that asks the user to enable the microphone.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        containerActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {

                    if (Preferences.prefsInstance.rationaleDialogMic) {
                        PermissionUtils.showNoRationalAlert(
                            containerActivity,
                            containerActivity.getString(R.string.enable_microphone_permission)
                        )
                    }
                    Preferences.prefsInstance.rationaleDialogMic = true
                }


            }
        }


    /**
     * The mic tint shows recognizer state: red once it is ready for speech, and back to blue on
     * end, result or error.
     */
    private fun startSpeechStandard() {
        // initializing the speech recognizer.

        speechRecognizerStandard.startSpeechRecognizer(sourceLanguageCode, onReadyForSpeech = {
            activity?.let { binding.icPlayerBg.imageTint(it, R.color.red) }
            binding.conStartVoice.beGone()
            Log.e("TAG", "startSpeechStandard: on ready")

        }, onEndOfSpeech = {
            activity?.let { binding.icPlayerBg.imageTint(it, R.color._217dfe) }
            Log.e("TAG", "startSpeechStandard: on end")

        }, onResults = {
            Log.e("TAG", "startSpeechStandard: on res")
            activity?.let { act -> binding.icPlayerBg.imageTint(act, R.color._217dfe) }

            if (it != "") {
                // A non-empty result swaps the start prompt for the result panel and is translated
                // from the current source code to the current target code.
                binding.conStartVoice.beGone()
                binding.conParent.beVisible()
                activity?.loadAnimation(R.anim.fade_in, binding.conParent)
                doTranslationOfText(it, targetLanguageCode, sourceLanguageCode)
            } else {
                ConstraintsSpeech.showToast(
                    containerActivity,
                    getString(R.string.please_try_again)
                )
            }
        }, onError = {
            binding.run {
                Log.e("TAG", "startSpeechStandard: on error $it")
                activity?.let { act -> binding.icPlayerBg.imageTint(act, R.color._217dfe) }
            }

        })
    }

    /**
     * The parameters shadow the fields with the same names, so callers such as the target spinner
     * can pass a new target before the field changes.
     */
    internal fun doTranslationOfText(
        result: String,
        targetLanguageCode: String,
        sourceLanguageCode: String
    ) {
        activity?.let {
            // The network check comes before the interstitial, so when offline no ad is shown and
            // the text views are left unchanged.
            if (!ConstraintsSpeech.isNetworkConnected(it)) {
                activity?.showSnackBar(getString(R.string.check_internet),R.drawable.ic_snackbar_no_internet, binding.root)
                return
            }
        }

        activity?.let {
            // The recognized text is written, translation starts and the delete button appears
            // only inside the interstitial helper's callback, so all three wait for the ad step to
            // finish.
            displayTimeBasedOrOddInterstitial(it,remoteViewModel.getRemoteConfig(it).mainInterstitial.isTrue(),remoteViewModel.getRemoteConfig(it).timeBasedAds.isTrue,remoteViewModel.getRemoteConfig(it).timeBasedAds.time.toInt()){
                binding.tvToBeTrans.text = result
                translation.runTranslation(result, targetLanguageCode, sourceLanguageCode)
                binding.imgDelVoice.beVisible()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Speech stops whenever the fragment pauses, so it does not go on in the background.
        if (ttsHelper.tts.isSpeaking) {
            ttsHelper.stopSpeaker()
        }
    }



    /**
     * The first completed translation loads an ad, and later ones reuse the stored ad through
     * showNativeAdOnly; the field is set only in onAdLoaded, so after a failed load the next
     * translation tries again.
     */
    private var nativeAd: NativeAd? = null
    private fun loadAndShowNativeAd() {
        if (nativeAd == null) {
            loadShowNativeAD()
        } else {
            showNativeAdOnly()
        }
    }

    private fun showNativeAdOnly() {
        activity?.showNativeLayout(
            binding.adLayout.root, remoteViewModel.getRemoteConfig(containerActivity).nativeTranslateVoice.isTrue()
        )

    }
    private fun loadShowNativeAD() {
        // This returns early when the fragment is no longer added, so no ad request is made for a
        // detached fragment.
        if (!isAdded) return
        activity?.let { act ->
            NativeAds.getInstance().loadNativeAd(act,act.getString(R.string.native_voice_translate_speech),Preferences.prefsInstance.isPurchased,remoteViewModel.getRemoteConfig(containerActivity).nativeTranslateVoice.isTrue(),Pair(true ,firebaseInstance),toDoBeforeAdRequest = {
                binding.adLayout.root.beVisible()
            }, onAdLoaded = { nativeAdd ->
                    nativeAd = nativeAdd
                    binding.adLayout.shimmerView.beGone()
                    val adView = NativeAds.getInstance()
                        .createNativeAdView(act, R.layout.admob_native_ad_layout)
                    NativeAds.getInstance().populateNativeAdView(
                        nativeAd = nativeAdd,
                        frameLayout = binding.adLayout.splashNative,
                        nativeColor = remoteViewModel.getRemoteConfig(act).nativeAdColor.color,
                        adView = adView, adElements = AdElements(
                            adView.findViewById(R.id.ad_star),
                            adView.findViewById(R.id.ad_media),
                            adView.findViewById(R.id.ad_headline),
                            adView.findViewById(R.id.ad_call_to_action),
                            adView.findViewById(R.id.ad_app_icon),
                            adView.findViewById(R.id.ad_body),
                            adView.findViewById(R.id.tv_ad)
                    ))


            }, onFailure = {
                binding.adLayout.root.beGone()
            })

        }
    }
}
