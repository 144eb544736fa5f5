/*
 * Runs a text translation screen. Text that is typed, pasted or dictated into an input field goes
 * to Translation after each edit, and the result appears in a second panel where it can be spoken,
 * copied or shared. The language list is read from a raw JSON resource on a background thread and
 * bound to two spinners. Their selections set sourceLanguageCode and targetLanguageCode and are
 * saved to Preferences by language name. Dictation passes through a permission launcher, after
 * which SpeechRecognizerStandard writes its result into the input field, and the text watcher
 * turns that into a translation.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.KeyboardVisibilityObserver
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
import com.example.speechtotext.core.utils.imageTint
import com.example.speechtotext.core.utils.loadAnimation
import com.example.speechtotext.core.utils.pasteFromClipboard
import com.example.speechtotext.core.utils.showSnackBar
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.FragmentTextTranslationBinding
import com.example.speechtotext.domain.model.Languages
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.adapter.CustomSpinnerAdapter
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.viewModel

class TextTranslationFragment : Fragment() {
    private var _binding: FragmentTextTranslationBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every handler and callback here
     * depends on the view having been inflated.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onAttach and used for toasts, the clipboard, the permission rationale check and
     * bottom navigation.
     */
    private lateinit var containerActivity: MainActivityNew
    private var keyboardVisibilityObserver: KeyboardVisibilityObserver? = null
    private var nativeAd: NativeAd? = null
    lateinit var ttsHelper: SpeakerHelper
    private lateinit var translation: Translation
    lateinit var languagesListVal: ArrayList<Languages>
    /**
     * Lazy because containerActivity exists only after onAttach. onDestroyView reads this
     * property, so it creates the recognizer if nothing has used it yet.
     */
    private val speechRecognizerStandard: SpeechRecognizerStandard by lazy {
        SpeechRecognizerStandard(containerActivity)
    }
    /**
     * Both codes keep these initial values until initSpinners finds a saved language or a spinner
     * listener runs. Translation and speech recognition use whatever values they hold at that
     * moment.
     */
    var sourceLanguageCode = "Germany"
    private var targetLanguageCode = "France"
    private val remoteViewModel: RemoteViewModel by viewModel<RemoteViewModel>()
    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    private fun onBack() {
        findNavController().popBackStack()
    }

   /**
    * Null when the fragment has no activity at the moment this property is first read, and it
    * stays null after that because the value is cached.
    */
   val firebaseInstance: FirebaseAnalytics? by lazy {
        activity?.let { FirebaseAnalytics.getInstance(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ttsHelper = SpeakerHelper(requireActivity())
        translation = Translation(requireActivity())


    }


    /**
     * Registered as a property initializer, so it exists before the fragment is created, which
     * ActivityResult registration requires. Tapping the mic launches it, and this callback decides
     * whether recognition starts.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                val currentActivity = activity
                // Recognition is skipped when the device is offline. If activity is null, the
                // network check is skipped and recognition still starts.
                if (currentActivity != null && !ConstraintsSpeech.isNetworkConnected(currentActivity)) {
                    activity?.let { showSnackBar(it, getString(R.string.check_internet), R.drawable.ic_snackbar_no_internet,binding.root) }
                    return@registerForActivityResult
                }
                startSpeechStandard()

            } else {
                // The branch is entered only when the system will not show a rationale. The first
                // time it runs, the flag is false, so the flag is set and no alert appears. On
                // every later denial of this kind, the alert pointing the user to settings is
                // shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        containerActivity, android.Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    if (Preferences.prefsInstance.rationaleDialogMic) {
                        PermissionUtils.showNoRationalAlert(
                            containerActivity, containerActivity.getString
                                (R.string.enable_microphone_permission)
                        )
                    }
                    Preferences.prefsInstance.rationaleDialogMic = true
                }
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTextTranslationBinding.inflate(inflater, container, false)
        // The host activity is cast to MainActivityNew in onAttach, so this call relies on that
        // cast having succeeded.
        containerActivity.showBottomNav()

        // languagesListVal is a lateinit assigned on an IO thread. Handlers that read it, such as
        // invert or speech lookup, do nothing until the JSON has finished loading. Spinners are
        // only bound after the list exists, back on the main thread, while the fragment is added.
        CoroutineScope(Dispatchers.IO).launch {
            languagesListVal = getLanguageListFromJson(containerActivity)
            withContext(Dispatchers.Main) {
                // Initialize spinners after the language list is loaded
                if (isAdded) {
                    initSpinners(binding, languagesListVal)
                }
            }
        }

        onClicks()

        // Fires when Translation produces a result. It reveals the translated panel and its
        // language label, which the text watcher hides again when the input is emptied.
        translation.setTranslationComplete(object : Translation.TranslationComplete {
            override fun translationCompleted(translation: String, language: String) {
                binding.conTranslatedOne.beVisible()
                binding.tvLanToBeTranslated.beVisible()
                binding.tvToBeTranslated.text = translation
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher is attached after onCreateView has returned the root, so typing, pasting and
        // dictated results all go through the same translation path.
        textWatcher()
        observeKeyboard()
    }

    private fun observeKeyboard() {
        // When the callback receives true, the mic background and drag handle are hidden, and
        // false shows them again.
        keyboardVisibilityObserver = KeyboardVisibilityObserver(binding.root) {
            if (it) {
                binding.icPlayerBg.beGone()
                binding.dragHandle.beGone()
            } else {
                binding.icPlayerBg.beVisible()
                binding.dragHandle.beVisible()
            }
        }
        // unregister is called on the new observer before register.
        keyboardVisibilityObserver?.unregister()
        keyboardVisibilityObserver?.register()

    }


    private fun textWatcher() {
        binding.edToBeTrans.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // This only toggles views. An empty input also clears the old translation, so no stale
            // result stays visible once the field is cleared.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Check if the EditText is empty
                if (!text.isNullOrEmpty()) {
                    Log.d("EditTextCheck", "EditText has text: $text")
                    binding.icClearAll.beVisible()
                    binding.conTransOne.beVisible()
                    binding.clPaste.beGone()
                } else {
                    binding.conTransOne.beGone()
                    binding.icClearAll.beGone()
                    binding.tvLanToBeTranslated.beGone()
                    binding.conTranslatedOne.beGone()
                    binding.clPaste.beVisible()
                    binding.tvToBeTranslated.text = null
                    Log.d("EditTextCheck", "EditText is empty")
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // Every edit schedules its own call after a delay of 100. Clearing the field also
                // schedules one, and translateNow then reports that there is no text.
                afterDelay(100) { translateNow(p0.toString()) }
            }

        })
    }

    private fun onClicks() {
        // Premium status is checked once, when the click handlers are set up in onCreateView.
        activity?.let { checkPremiumStatus(it, binding.clPremium) }
        binding.icClearAll.setOnClickListener {
            // Setting null fires the text watcher's empty branch, which hides the translated panel
            // and shows the paste button again.
            binding.edToBeTrans.setText(null)
        }
        // The speech language comes from the visible label tvLanToBe, matched by name in
        // getLanguageCodeByName. If the list is not loaded or the name does not match, the code is
        // null and convertTextToSpeech says nothing.
        binding.imgVolUpT.setSafeOnClickListener {
            if (binding.edToBeTrans.text.isEmpty()) {
                activity?.let { showSnackBar(it, getString(R.string.nothing_to_speak) ,R.drawable.ic_snakbar_warning, binding.root) }
            } else {
                // Pass the text from edittext
                convertTextToSpeech(
                    binding.edToBeTrans.text.toString(),
                    getLanguageCodeByName(binding.tvLanToBe.text.toString())
                )
            }
        }
        // Reads its language from tvLanToBeTranslated, which is set by the target spinner's
        // listener.
        binding.imgVolUpTranslated.setSafeOnClickListener {
            if (binding.tvToBeTranslated.text.isEmpty()) {
                Toast.makeText(containerActivity, getString(R.string.nothing_to_speak), Toast.LENGTH_SHORT)
                    .show()
            } else {
                convertTextToSpeech(
                    binding.tvToBeTranslated.text.toString(),
                    getLanguageCodeByName(binding.tvLanToBeTranslated.text.toString())
                )
            }
        }

        binding.imgCopyT.setSafeOnClickListener {
            copyText(binding.edToBeTrans.text.toString())
        }
        binding.imgShareT.setSafeOnClickListener {
            share(binding.edToBeTrans.text.toString())

        }
        binding.imgCopyTranslated.setSafeOnClickListener {
            copyText(binding.tvToBeTranslated.text.toString())
        }
        binding.imgShareTranslated.setSafeOnClickListener {
            share(binding.tvToBeTranslated.text.toString())
        }
        // Pasted text goes into edToBeTrans, so it reaches translation through the same watcher as
        // typed text.
        binding.clPaste.setSafeOnClickListener {
            binding.edToBeTrans.pasteFromClipboard(containerActivity, getString(R.string.no_data_in_clip))
        }

        binding.imgBackTT.setSafeOnClickListener { onBack() }
        binding.ivInvert.setOnClickListener {
            // Swapping is ignored until the language list has loaded, because positions are looked
            // up in languagesListVal.
            if (!::languagesListVal.isInitialized) return@setOnClickListener
            activity?.loadAnimation(R.anim.rotate, binding.ivInvert)
            val temp = sourceLanguageCode
            sourceLanguageCode = targetLanguageCode
            targetLanguageCode = temp
            // The swapped values are language codes, so the spinner positions are found by
            // matching on code.
            var sourcePosition = languagesListVal.indexOfFirst { it.code == sourceLanguageCode }
            if (sourcePosition != -1)
                binding.spinner.setSelection(sourcePosition)

            var targetPosition = languagesListVal.indexOfFirst { it.code == targetLanguageCode }

            if (targetPosition != -1)
                binding.spinnerTranslated.setSelection(targetPosition)

            // The saved names are written here. If the target spinner's listener runs after these
            // writes, it finds the new name already stored and does not start its own translation.
            Preferences.prefsInstance.languageOne = languagesListVal[sourcePosition].name
            Preferences.prefsInstance.languageTwo = languagesListVal[targetPosition].name

            // Texts are swapped only when both sides have content. setText fires the text watcher,
            // which translates the swapped input again using the swapped codes.
            if (binding.edToBeTrans.text.isNotEmpty() && binding.tvToBeTranslated.text.isNotEmpty()) {
                val sourceText = binding.edToBeTrans.text
                binding.edToBeTrans.setText(binding.tvToBeTranslated.text.toString())
                binding.tvToBeTranslated.text = sourceText
            }


        }

        // A tap toggles recognition. While it is listening, the tap resets the tint and stops it.
        // Otherwise the tap asks for microphone permission, and the launcher callback starts
        // recognition.
        binding.icPlayerBg.setOnClickListener {
            if (speechRecognizerStandard.isListening()) {
                activity?.let {
                    binding.icPlayerBg.imageTint(it,
                        R.color._217dfe
                    )
                }
                speechRecognizerStandard.stopSpeechRecognizer()
            } else {
                requestPermissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /**
     * Listens in sourceLanguageCode. The mic tint turns red when recognition is ready and goes
     * back to blue on end, result or error, so the color shows whether it is listening.
     */
    private fun startSpeechStandard() {
        speechRecognizerStandard.startSpeechRecognizer(
            sourceLanguageCode,
            onReadyForSpeech = {
                activity?.let { binding.icPlayerBg.imageTint(it, R.color.red) }
                Log.e(
                    "TAG",
                    "startSpeechStandard: on ready"
                )
            },
            onEndOfSpeech = {
                activity?.let { binding.icPlayerBg.imageTint(it, R.color._217dfe) }
                Log.e(
                    "TAG",
                    "startSpeechStandard: on end"
                )
            },
            onResults = { result ->
                Log.e("TAG", "startSpeechStandard: on res")
                activity?.let { binding.icPlayerBg.imageTint(it, R.color._217dfe) }
                if (result != "") {
                    // Writing the result into the field fires the text watcher, so dictated speech
                    // is translated like typed text. The cursor is placed at the end of the
                    // inserted result.
                    binding.edToBeTrans.setText(result)
                    binding.edToBeTrans.setSelection(result.length)
                } else {
                    ConstraintsSpeech.showToast(containerActivity, getString(R.string.please_try_again))
                }
            },
            onError = {
                binding
                Log.e(
                    "TAG",
                    "startSpeechStandard: on error $it"
                )
                activity?.let { binding.icPlayerBg.imageTint(it, R.color._217dfe) }
            }
        )
    }


    /**
     * The trimmed length of text decides whether to translate, but the request sends the current
     * field content. Arguments go to runTranslation in the order text, targetLanguageCode,
     * sourceLanguageCode.
     */
    private fun translateNow(text: String) {
        val currentActivity = activity
        // Offline input shows the snackbar and returns before the empty check, so clearing the
        // field while offline shows only the network message.
        if (currentActivity != null && !ConstraintsSpeech.isNetworkConnected(currentActivity)) {
            activity?.let { showSnackBar(it, getString(R.string.check_internet), R.drawable.ic_snackbar_no_internet,binding.root) }
            return
        }
        val trimmedLength = text.trim().length
        if (trimmedLength == 0) {
            Toast.makeText(containerActivity, getString(R.string.enter_some_text), Toast.LENGTH_SHORT)
                .show()
        } else {
            translation.runTranslation(
                binding.edToBeTrans.text.toString(),
                targetLanguageCode,
                sourceLanguageCode
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Tied to the view's lifecycle because the recognizer callbacks tint views in binding.
        speechRecognizerStandard.destroySpeechRecognizer()
        cancelSnackBar()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The speaker is released with the fragment, since ttsHelper is created once in onCreate.
        ttsHelper.shutSpeaker()
    }

    override fun onPause() {
        super.onPause()
        // Stops speech when the screen leaves the foreground, so audio does not keep playing
        // behind another screen.
        if (ttsHelper.tts.isSpeaking) {
            ttsHelper.stopSpeaker()
        }
    }

    // Function to convert text into speech
    private fun convertTextToSpeech(text: String, outputCode: String?) {

        // The speaker acts as a toggle. A tap while it is speaking only stops it, and the next tap
        // speaks the new text.
        if (ttsHelper.tts.isSpeaking) {
            ttsHelper.stopSpeaker()
        } else {
            if (outputCode != null) {
                ttsHelper.speakText(text, outputCode)
            }
        }

    }

    private fun copyText(textToCopy: String) {

        // Only an empty string is rejected, so whitespace-only text is still copied. share, by
        // contrast, trims before it checks.
        if (textToCopy.isEmpty()) {
            Toast.makeText(containerActivity, getString(R.string.nothing_to_copy), Toast.LENGTH_SHORT)
                .show()
        } else {
            val clipboard =
                containerActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is stored as plain text with the label Notes.
            val clip = ClipData.newPlainText("Notes", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(containerActivity, getString(R.string.copied_to_clip), Toast.LENGTH_SHORT)
                .show()
        }


    }

    private fun share(body: String) {
        // Blank or whitespace-only input shows a toast and returns without opening the chooser.
        if (body.trim().isEmpty()) {
            Toast.makeText(
                containerActivity,
                getString(R.string.enter_some_text_to_share),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val subject = getString(R.string.app_name)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)

        intent.putExtra(Intent.EXTRA_TEXT, body)
        // Wrapping the intent in a chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(intent, "Share using..."))
    }

    /**
     * Reads the whole raw resource into one string and parses it with Gson as an array of
     * Languages. The use block closes the reader even if reading fails.
     */
    private fun getJsonFromRawResource(context: Context, resourceId: Int): ArrayList<Languages> {
        val jsonString = context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
        val gson = Gson()
        return gson.fromJson(jsonString, Array<Languages>::class.java).toList() as ArrayList<Languages>
    }

    /**
     * Returns a new list each call. A null context yields an empty list, and in that case the
     * spinners get no entries.
     */
    private fun getLanguageListFromJson(context: Context?): ArrayList<Languages> {
        val tempArray = ArrayList<Languages>()
        val obj = context?.let { getJsonFromRawResource(it, R.raw.languages) }
        if (!tempArray.isNullOrEmpty()) {
            tempArray.clear()
        }
        if (obj != null) {
            tempArray.addAll(obj)
        }
        return tempArray
    }

    internal fun initSpinners(binding: FragmentTextTranslationBinding, languagesList: ArrayList<Languages>) {
        // Both spinners share this one adapter, so their positions refer to the same entries, and
        // an index found in languagesList is valid for either spinner.
        val spinnerAdapter = CustomSpinnerAdapter(requireContext(), languagesList, createFlagsList(), false)
        binding.spinner.adapter = spinnerAdapter

        // Saved languages are stored by name, not by code, so they are matched on name here. If
        // nothing is saved or no entry matches, the code keeps its previous value.
        val savedLan = Preferences.prefsInstance.languageOne
        if (savedLan != null) {
            var index = languagesList.indexOfFirst { it.name == savedLan }
            if (index != -1) {
                // sourceLanguageCode is set directly here so the source code is correct even
                // before the listener, assigned below, receives its first selection callback.
                binding.spinner.setSelection(index)  // This will trigger onItemSelected
                sourceLanguageCode = languagesList[index].code
            }
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                // The source label is updated here, and the speak button reads it back to find its
                // language code.
                binding.tvLanToBe.text = languagesList[position].name
                Preferences.prefsInstance.languageOne = languagesList[position].name
                sourceLanguageCode = languagesList[position].code
                if (ttsHelper.tts.isSpeaking) {
                    ttsHelper.stopSpeaker()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        binding.spinnerTranslated.adapter = spinnerAdapter

        val targetLan = Preferences.prefsInstance.languageTwo
        if (targetLan != null) {
            var index = languagesList.indexOfFirst { it.name == targetLan }
            if (index != -1) {
                // targetLanguageCode is set directly for the same reason: a translation may be
                // requested before the spinner listener has run.
                binding.spinnerTranslated.setSelection(index)  // This will trigger onItemSelected
                targetLanguageCode = languagesList[index].code
            }
        }

        binding.spinnerTranslated.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                // The code is set first so that translateNow below already uses the new target
                // language.
                targetLanguageCode = languagesList[position].code
                // A translation is requested only when the choice differs from the stored name and
                // the input is not blank. For example, with French stored, restoring French at
                // startup does nothing, while picking Spanish translates the current text.
                if (Preferences.prefsInstance.languageTwo != languagesList[position].name) {
                    // The qualified form reads the fragment's binding property rather than the
                    // parameter of initSpinners.
                    if (this@TextTranslationFragment.binding.edToBeTrans.text.toString().trim().isNotEmpty()) {
                        translateNow(this@TextTranslationFragment.binding.edToBeTrans.text.toString())
                    }
                }

                this@TextTranslationFragment.binding.tvLanToBeTranslated.text = languagesList[position].name
                Preferences.prefsInstance.languageTwo = languagesList[position].name
                if (ttsHelper.tts.isSpeaking) {

                    ttsHelper.stopSpeaker()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    /**
     * Matching ignores case, so a label shown in different capitalization still finds its code. It
     * returns null when the list is not loaded or no name matches.
     */
    private fun getLanguageCodeByName(name: String): String? {
        if (!::languagesListVal.isInitialized) return null
        return languagesListVal.firstOrNull { it.name.equals(name, ignoreCase = true) }?.code
    }

}
