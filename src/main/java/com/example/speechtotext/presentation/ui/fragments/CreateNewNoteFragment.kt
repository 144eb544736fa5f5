/*
 * Hosts a note editor where the user types or dictates text into a title field and a body field,
 * styles the body, and saves the result as a database record, a PDF or a text file. onViewCreated
 * wires every button. Dictation goes through a microphone permission request whose result picks
 * the standard or the continuous recognizer, and recognized text is spliced in at the cursor of
 * whichever field last held focus. Style choices are kept in the fontDb, fontColorDb, bgColorDb
 * and lineColorDb fields so that a later save stores them. Saving first asks for storage
 * permissions and then opens a SaveNoteDialog, while back presses go through onBack, which either
 * leaves directly or offers an update or save dialog; leaving after a save may show an
 * interstitial before navigating according to the fromScreen argument.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.PerformEdit
import com.example.speechtotext.core.utils.PermissionUtils
import com.example.speechtotext.core.utils.SpeechRecognizerContinus
import com.example.speechtotext.core.utils.SpeechRecognizerStandard
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.copyText
import com.example.speechtotext.core.utils.displayTimeBasedOrOddInterstitial
import com.example.speechtotext.core.utils.navigateAfterAttached
import com.example.speechtotext.core.utils.saveTextAsPdfInWrite
import com.example.speechtotext.core.utils.saveTextAsTextFile
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.shareNoteText
import com.example.speechtotext.core.utils.toast
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.databinding.FragmentCreateNewNoteBinding
import com.example.speechtotext.domain.model.FileOrSpeech
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.components.bottomsheets.NotesMoreStylingOptionBottomSheet
import com.example.speechtotext.presentation.ui.components.dialogs.FontColorDialog
import com.example.speechtotext.presentation.ui.components.dialogs.FontStyleDialog
import com.example.speechtotext.presentation.ui.components.dialogs.SaveNoteDialog
import com.example.speechtotext.presentation.ui.components.dialogs.SpeechMoodDialog
import com.example.speechtotext.presentation.ui.components.dialogs.UpdateNoteDialog
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.AdmobBannerAd
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Fields declared further down (text size limits, style values, recognizers, permission launchers)
 * are initialized with the instance, before onCreateView runs, so every lifecycle callback can use
 * them.
 */
class CreateNewNoteFragment : Fragment() {
    /**
     * Inflated once on first access and kept for the fragment's lifetime, so onCreateView returns
     * the same view tree each time it is called.
     */
    private val binding by lazy { FragmentCreateNewNoteBinding.inflate(layoutInflater) }
    /**
     * Null when no activity is attached at first access; showBanner passes it on with the banner
     * request.
     */
    val firebaseInstance by lazy { activity?.let { FirebaseAnalytics.getInstance(it) } }

    /**
     * Collects saved speech records, PDF files and text files from the view-model observers;
     * checkIfNameAlreadyExist scans it to reject a name already in use.
     */
    private val combinedList = mutableListOf<FileOrSpeech>()
    private val mainViewModel by inject<MainViewModel>()
    /**
     * The fromScreen value from these arguments decides where navigateToPreviousFragment sends the
     * user.
     */
    private val saveArgs by navArgs<CreateNewNoteFragmentArgs>()
    /**
     * Null if first read while detached; every show call uses a safe call, so nothing happens in
     * that case.
     */
    private val speechMoodDialog by lazy { activity?.let { SpeechMoodDialog(it) } }

    /**
     * True when dictated text should go into the note body, false for the title; starts true and
     * is flipped by the focus listeners in onViewCreated.
     */
    private var isEdNotes = true
    private var fontColorDialog: FontColorDialog? = null
    private var fontStyleDialog: FontStyleDialog? = null
    private lateinit var containerActivity: MainActivityNew

    /**
     * Set only when a speechModel argument is loaded; onBack then compares edits against
     * receivedData and offers an update instead of a new save.
     */
    private var isUpdate = false
    /**
     * Created in onViewCreated over the note body; the undo and redo buttons dereference it with
     * !!, so they rely on that assignment having run.
     */
    private var mPerformEdit: PerformEdit? = null
    private var saveNoteDialog: SaveNoteDialog? = null
    /**
     * The note being edited, or null for a new note; its id and name are reused when updating.
     */
    private var receivedData: SpeechModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a MainActivityNew, otherwise this cast throws; later code uses it as
        // the context for colors, dialogs and recognizers.
        containerActivity = context as MainActivityNew
    }

    override fun onStart() {
        super.onStart()
        Preferences.getPrefsInstance().isPurchased
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets up the body field from stored preferences before the view is returned: stroke, text
        // size in sp from Preferences, and the starting currentTextSize that the resize buttons
        // step from.
        val notes = binding.editTextNotes

        notes.apply {
            setStrok(3f)
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP, Preferences.getPrefsInstance().getTextSize()
            )
            // textSize is in pixels, so dividing by scaledDensity converts it back to sp; for
            // example 36 px at a scaled density of 2.0 gives 18 sp, the unit the resize buttons
            // and setTextSize calls use.
            currentTextSize = notes.textSize / notes.resources.displayMetrics.scaledDensity
            // Long press is turned off on the body; copy and paste are reached through the options
            // sheet.
            isLongClickable = false
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Do nothing
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Do nothing
                }

                // Runs after every edit, including text set by speech, paste, clearing or loading
                // a saved note.
                override fun afterTextChanged(s: Editable) {
                    // Show or hide the tvSave button based on text length
                    binding.tvSave.visibility = if (s.isNotEmpty()) View.VISIBLE else View.GONE

                    // Update the number of occupied words if the text is not empty
                    if (s.isNotEmpty()) {
                        // countWords splits on whitespace runs, so "one  two three" shows Words:
                        // 3.
                        binding.tvNoOfWords.text =
                            "Words: " + countWords(s.toString())
                    }
                }
            })

        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom navigation is hidden while the editor is open.
        containerActivity.hideBottomNav()
        // Observers are registered against viewLifecycleOwner, so this must run once the view
        // exists, as it does here.
        initializeObserves()
  activity?.let {
      showBanner(it)
  }
        // Present only when opening an existing note; without it isUpdate stays false and the
        // default style fields stay in place.
        val receivedSpeechModel: SpeechModel? =
            arguments?.getParcelable("speechModel")

        val prefs = Preferences.getPrefsInstance()

        binding.editTextNotes.apply {

            // Default typeface for a new note; a loaded note overrides it below.
            typeface =
                ResourcesCompat.getFont(requireContext(), com.example.speechtotext.R.font.andromeda_bold)


            // Ruled lines are shown only for purchased users who enabled them, and non-purchased
            // users get the trans color instead of blaki.
            val defaultColor = R.color.blaki
            setLinesVisibility(
                prefs.isPurchased && prefs.isShowLines,
                ConstraintsSpeech.getColorCompat(
                    containerActivity,
                    if (prefs.isPurchased) defaultColor else R.color.trans
                )
            )
            setColor(prefs.lineColor)
        }

        // Loads the existing note: text, colors and font are applied to the view and copied into
        // the style fields, so saving without changes stores the same values.
        receivedSpeechModel?.let {
            receivedData = it
            isUpdate = true
            fontDb = it.font
            fontColorDb = it.fontColor
            bgColorDb = it.bgColor
            lineColorDb = it.lineColor
            binding.editTextTitle.setText(it.title)
            binding.editTextNotes.apply {
                setText(it.message)
                setBackgroundColor(
                    ConstraintsSpeech.getColorCompat(
                        containerActivity,
                        it.bgColor
                    )
                )
                setTextColor(
                    ConstraintsSpeech.getColorCompat(
                        containerActivity,
                        it.fontColor
                    )
                )
                typeface = ResourcesCompat.getFont(requireContext(), it.font)

                // The line color here comes from the saved note rather than preferences, but
                // visibility still depends on purchase and the isShowLines preference.
                setLinesVisibility(
                    prefs.isPurchased && prefs.isShowLines,
                    ConstraintsSpeech.getColorCompat(
                        containerActivity,
                        it.lineColor
                    )
                )
            }
        }

        // Wraps the body field for the undo and redo buttons below; a new instance is made each
        // time the view is created.
        mPerformEdit = object : PerformEdit(binding.editTextNotes) {}

        binding.apply {
            // Focus on the title routes dictation to the title; when the title loses focus,
            // dictation goes back to the body.
            editTextTitle.setOnFocusChangeListener { _, hasFocus ->
                isEdNotes = !hasFocus
            }
            // Focus on the body routes dictation there; when the body loses focus, isEdNotes
            // becomes false, so dictation then goes to the title even if no field has focus.
            editTextNotes.setOnFocusChangeListener { _, hasFocus ->
                isEdNotes = hasFocus
            }
            imgWriteUndo.setSafeOnClickListener {
                mPerformEdit!!.undo()
            }

            imgWriteRedo.setSafeOnClickListener {
                mPerformEdit!!.redo()
            }
            // Closes the standard recognizer overlay, restores the normal layout and stops that
            // recognizer.
            imgWriteMicc.setSafeOnClickListener {
                constraintLayoutStandard.beGone()
                constraintLayout.beVisible()
                speechRecognizerStandard.stopSpeechRecognizer()
            }
            // Acts as a toggle. A running continuous session is stopped; otherwise the microphone
            // permission request is launched, and its result callback chooses which recognizer
            // starts.
            imgWriteMic.setSafeOnClickListener {
                val isListening = speechRecognizerConti.isListening()

                if (isListening) {
                    stopCont()
                } else {
                    requestPermissionLauncher.launch(
                        Manifest.permission.RECORD_AUDIO
                    )

                }
            }
            // The bottom sheet gets one callback per styling or edit action. Each styling callback
            // changes the body view and the matching style field, so a later save keeps the
            // choice.
            imgWriteOptions.setOnClickListener {
                activity?.let { activity ->
                    val sheet = NotesMoreStylingOptionBottomSheet(activity, {
                        // The chosen index points into ConstraintsSpeech.fontList; its
                        // fontResource is both applied to the body and stored in fontDb.
                        fontStyleDialog = FontStyleDialog(containerActivity) {
                            Log.e(
                                "TAG",
                                "showBottomWriteDialog:  ${ConstraintsSpeech.fontList[it].name}"
                            )
                            binding.editTextNotes.typeface = ResourcesCompat.getFont(
                                binding.editTextNotes.context,
                                ConstraintsSpeech.fontList[it].fontResource
                            )
                            fontDb = ConstraintsSpeech.fontList[it].fontResource
                        }
                        fontStyleDialog?.show()
                    }, {
                        // Font color updates preferences, the view, fontColorDb for database saves
                        // and fontColorDbPdf for PDF export together.
                        fontColorDialog = FontColorDialog(containerActivity, "FONT_COLOR") {
                            prefs.textColor = it.colorValue

                            binding.editTextNotes.setTextColor(
                                containerActivity.getColor(
                                    it.colorValue
                                )
                            )
                            fontColorDb = it.colorValue
                            fontColorDbPdf = it.colorValue
                        }
                        fontColorDialog?.show()
                    }, {
                        // Background color is stored in preferences and in bgColorDb; it is not
                        // passed separately to the PDF or text export calls.
                        fontColorDialog = FontColorDialog(containerActivity, "BG_COLOR") {
                            prefs.bgColor = it.colorValue
                            binding.editTextNotes.setBackgroundColor(
                                containerActivity.getColor(
                                    it.colorValue
                                )
                            )
                            bgColorDb = it.colorValue
                        }
                        fontColorDialog?.show()
                    }, {
                        // Line color is premium-only. Non-purchased users get only a toast, and
                        // the dialog callback checks purchase again before applying the color.
                        if (prefs.isPurchased) {


                            fontColorDialog =
                                FontColorDialog(containerActivity, "LINE_COLOR") {
                                    if (prefs.isPurchased) {
                                        Log.e(
                                            "TAG",
                                            "showBottomWriteDialog line: ${it.colorValue}"
                                        )
                                        prefs.lineColor = it.colorValue
                                        // Here visibility follows isShowLines alone, since
                                        // purchase was already checked.
                                        binding.editTextNotes.setLinesVisibility(
                                            prefs.isShowLines,
                                            ConstraintsSpeech.getColorCompat(
                                                containerActivity,
                                                it.colorValue
                                            )
                                        )
                                        lineColorDb = it.colorValue
                                    } else {
                                        toast(
                                            this@CreateNewNoteFragment,
                                            getString(
                                                R.string.please_purchase_the_premium_version_to_unlock_the_feature_of_applying_text_color
                                            )
                                        )
                                    }
                                }
                            fontColorDialog?.show()
                        } else {
                            toast(
                                this@CreateNewNoteFragment,
                                getString(
                                    R.string.please_purchase_the_premium_version_to_unlock_the_feature_of_applying_text_color
                                )
                            )
                        }
                    }, {
                        // Copy uses the untrimmed text, so whitespace-only text is still copied,
                        // whereas clear below trims before checking.
                        val text = binding.editTextNotes.text.toString()
                        if (text == "") {
                            ConstraintsSpeech.showToast(activity, "Nothing to be copied")
                        } else {
                            copyText(
                                activity, text
                            )
                        }
                    }, {
                        val text = binding.editTextNotes.text.toString().trim()
                        if (text == "") {
                            ConstraintsSpeech.showToast(activity, "Nothing to be cleared")
                        } else {
                            // Replacing the content with an empty Editable fires the text watcher,
                            // which hides the save button.
                            val editable = Editable.Factory.getInstance().newEditable("")
                            binding.editTextNotes.text = editable
                        }
                    }) {
                        // The trailing lambda is the paste action.
                        pasteTextHere()
                    }
                    sheet.show()

                }
            }
            // Stops both recognizers first. A blank body only gets a toast; otherwise storage
            // permission is requested, and its callback opens the save dialog.
            tvSave.setSafeOnClickListener {
                stopCont()
                speechRecognizerStandard.stopSpeechRecognizer()
                if (binding.editTextNotes.text.toString().trim().isEmpty()) {
                    activity?.let { activity ->
                        ConstraintsSpeech.showToast(activity, getString(R.string.empty_file))
                    }
                } else {
                    requestPermissionLauncherStorage.launch(
                        PermissionUtils.getStoPermission()
                    )
                }
            }

            imgBackWrite.setSafeOnClickListener {
                onBack()
            }

            imgShareWrite.setSafeOnClickListener {
                // A non-blank title is required before sharing, and then a non-blank body; either
                // failure shows a toast and returns early.
                if (binding.editTextTitle.text.toString().trim().isBlank()) {
                    Toast.makeText(
                        containerActivity, getString(R.string.plese_enter_title), Toast.LENGTH_SHORT
                    ).show()
                    return@setSafeOnClickListener
                } else if (binding.editTextNotes.text.toString().trim().isBlank()) {
                    Toast.makeText(
                        containerActivity,
                        getString(R.string.enter_some_text_to_share),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setSafeOnClickListener
                }

                activity?.let { activity ->
                    shareNoteText(activity, binding.editTextNotes.text.toString(),binding.editTextTitle.text.toString())
                }


            }
            // Switches to the resize controls and hides the title and the mood button; the cross
            // button below restores them.
            ivTextResize.setSafeOnClickListener {
                ivTextResize.beGone()
                conTextResize.beVisible()
                editTextTitle.beGone()
                ivShowMic.beGone()
            }
            ivTextCrossResize.setSafeOnClickListener {
                editTextTitle.beVisible()
                ivTextResize.beVisible()
                conTextResize.beGone()

                ivShowMic.beVisible()

            }
            // Opens the speech mood dialog directly; it is the same dialog the permission callback
            // shows on first use or once proCounterMood exceeds 3.
            ivShowMic.setSafeOnClickListener {
                speechMoodDialog?.show()

            }

            // Steps the size down by 2 sp while it is above minTextSize: 18 becomes 16, 14, then
            // 12. After that, a press shows the minimum toast once, until a successful decrease
            // clears isMinSizeToast again.
            ivTextDec.setSafeOnClickListener {
                if (currentTextSize > minTextSize) {
                    isMinSizeToast = false
                    currentTextSize -= 2.0f

                    binding.editTextNotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize)
                    // The new size is saved so the next onCreateView starts from it.
                    prefs.setTextSize(currentTextSize)

                } else {
                    if (!isMinSizeToast) {
                        isMinSizeToast = true
                        toast(this@CreateNewNoteFragment,getString(R.string.minimum_text_size_reached))
                    }

                }
            }
            // Steps up by 2 sp while the size is below maxTextSize: 18 becomes 20, 22, then 24,
            // after which a press shows the maximum toast only the first time.
            ivTextInc.setSafeOnClickListener {
                if (currentTextSize < maxTextSize) {
                    currentTextSize += 2.0f

                    binding.editTextNotes.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentTextSize)
                    prefs.setTextSize(currentTextSize)
                } else {
                    if (!isMaxSizeToast) { isMaxSizeToast = true
                        toast(this@CreateNewNoteFragment,getString(R.string.maximum_text_size_reached))
                    }


                }

            }

        }
    }

    /**
     * Inserts the text of the first clipboard item at the cursor of the body field and places the
     * cursor right after it; an empty or missing clip only shows a toast.
     */
    private fun pasteTextHere() {
        val clipboard =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        var pasteData = clipboard?.primaryClip?.getItemAt(0)?.text

        if (pasteData != null && pasteData.isNotEmpty()) {

            val cursorPosition = binding.editTextNotes.selectionStart
            val currentText = binding.editTextNotes.text.toString()
            // Example: body "abcd" with the cursor at 2 and clip "XY" gives "abXYcd" with the
            // cursor at 4.
            val newText = StringBuilder(currentText)
                .insert(cursorPosition, pasteData).toString()

            binding.editTextNotes.setText(newText, TextView.BufferType.EDITABLE)
            binding.editTextNotes.setSelection(cursorPosition + pasteData.length)
        } else {
            Toast.makeText(activity, getString(R.string.no_data_in_clip), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Keep the limit toasts from repeating on each press at a limit; only the decrease path resets
     * isMinSizeToast.
     */
    private var isMinSizeToast = false
    private var isMaxSizeToast = false
    /**
     * Replaced in onCreateView by the stored size; 18 is the value only before that.
     */
    private var currentTextSize = 18.0f

    private val minTextSize = 12.0f // Set your minimum text size here
    private val maxTextSize = 24.0f // Set your maximum text size here

    /**
     * Style values saved with a note. These defaults apply to a new note until a dialog or a
     * loaded note replaces them.
     */
    private var fontColorDb = R.color.blaki
    /**
     * The color passed to PDF export. It starts as a different resource from fontColorDb, and only
     * the font color dialog changes it, so a loaded note's font color does not reach it.
     */
    private var fontColorDbPdf = R.color.black
    private var lineColorDb = R.color.blaki
    private var bgColorDb = R.color.defBgNote
    private var fontDb = com.example.speechtotext.R.font.andromeda_bold


    /**
     * Formats a millisecond timestamp as year-month-day with 24-hour time in the default locale;
     * the result is stored as the note's date.
     */
    private fun getCurrentDateTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    /**
     * Offered by onBack when an existing note's title or body changed. Updating writes the current
     * text and style under the original id and name and leaves with an ad; cancelling discards the
     * edits and leaves without one.
     */
    private fun showUpdateDialog(activity: Activity) {
        UpdateNoteDialog(activity,
            updateBtnListener = {
                val title = binding.editTextTitle.text.toString()

                val notes = binding.editTextNotes.text.toString()
                val dateTime = getCurrentDateTime(System.currentTimeMillis())
                val name = receivedData?.name
                mainViewModel.updateItem(
                    receivedData?.id,
                    title,
                    notes,
                    dateTime,
                    name,
                    fontDb,
                    lineColorDb,
                    bgColorDb,
                    fontColorDb
                )
                fragmentPopBack(true)
            },
            cancelBtnListener = {
                fragmentPopBack(false)
            }
        ).show()
    }

    /**
     * Both recognizers are stopped first, then the outcome follows the content: an empty body or
     * an unchanged existing note leaves at once, a changed existing note gets the update dialog,
     * and a new note gets the save dialog.
     */
    private fun onBack() {
        stopCont()
        speechRecognizerStandard.stopSpeechRecognizer()

        // Only the body is checked here, so a title alone is discarded without a prompt.
        if (binding.editTextNotes.text?.isEmpty() == true) {
            fragmentPopBack(false)
        } else {
            if (isUpdate) {
                // Both message and title must match the loaded note to count as unchanged; style
                // changes alone do not trigger the update dialog.
                if (receivedData?.message == binding.editTextNotes.text.toString() && receivedData?.title == binding.editTextTitle.text.toString()) {
                    fragmentPopBack(false)
                } else {
                    activity?.let { activity ->
                        showUpdateDialog(activity)
                    }
                }
            } else {
                // The first callback of this dialog leaves without saving; the second receives the
                // entered name and the chosen format.
                activity?.let { activity ->
                    saveNoteDialog =
                        SaveNoteDialog(activity, receivedData, receivedData?.name ?: "", isUpdate, {
                            fragmentPopBack(false)
                        }, { name, selectedItem ->
                            if (!isUpdate) {
                                // The name is compared case-insensitively against everything
                                // collected in combinedList; a match shows a toast and stops this
                                // save attempt.
                                val check = checkIfNameAlreadyExist(name)
                                if (check) {
                                    ConstraintsSpeech.showToast(
                                        activity,
                                        getString(R.string.already_exists, "File with same name")
                                    )
                                    return@SaveNoteDialog
                                }
                            }
                            val title = binding.editTextTitle.text.toString()
                            val notes = binding.editTextNotes.text.toString()

                            val dateTime = getCurrentDateTime(System.currentTimeMillis())

                            // DEFAULT stores a database record, while PDF and TEXT export the body
                            // to a file; each requires a non-blank title and a non-empty name.
                            when (selectedItem) {
                                "DEFAULT" -> {
                                    if (title.trim().isEmpty()) {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_title)
                                        )
                                        return@SaveNoteDialog
                                    }

                                    if (name != "") {
                                        if (isUpdate) {
                                            mainViewModel.updateItem(
                                                receivedData?.id,
                                                title,
                                                notes,
                                                dateTime,
                                                name,
                                                fontDb,
                                                lineColorDb,
                                                bgColorDb,
                                                fontColorDb
                                            )
                                            fragmentPopBack(true)
                                        } else {
                                            // A new record takes the current style fields, so
                                            // choices made in the options sheet are stored with
                                            // it.
                                            val item = SpeechModel(
                                                message = notes,
                                                name = name,
                                                date = dateTime,
                                                title = title,
                                                bgColor = bgColorDb,
                                                font = fontDb,
                                                fontColor = fontColorDb,
                                                lineColor = lineColorDb,
                                            )
                                            // Insert and update are handed to the view model and
                                            // navigation starts right away, without waiting for a
                                            // result.
                                            mainViewModel.insertItem(
                                                item
                                            )
                                            fragmentPopBack(true)
                                        }

                                    } else {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_name)
                                        )
                                    }


                                }

                                "PDF" -> {
                                    if (title.trim().isEmpty()) {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_title)
                                        )
                                        return@SaveNoteDialog
                                    }
                                    if (name != "") {

                                        // The first callback leaves the screen with an ad, the
                                        // second does nothing and the third only logs, so the user
                                        // stays in the editor unless the first one runs.
                                        saveTextAsPdfInWrite(
                                            name,
                                            binding.editTextNotes,
                                            containerActivity,
                                            fontDb,
                                            fontColorDbPdf,
                                            {
                                                fragmentPopBack(true)

                                            },
                                            {

                                            },
                                            {
                                                Log.e("TAG", "showSaveDialog: on error  ")
                                            },
                                        )

                                    } else {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_name)
                                        )
                                    }
                                }

                                "TEXT" -> {
                                    if (title.trim().isEmpty()) {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_title)
                                        )
                                        return@SaveNoteDialog
                                    }
                                    if (name != "") {

                                        // The text export gets the name, the body view and the
                                        // host, but none of the style fields.
                                        saveTextAsTextFile(
                                            name,
                                            binding.editTextNotes,
                                            containerActivity,
                                            {
                                                fragmentPopBack(true)

                                            },
                                            {},
                                            {


                                                Log.e("TAG", "showSaveDialog: on error   text")

                                            },
                                        )

                                    } else {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_name)
                                        )
                                    }
                                }

                                else -> {
                                    Log.e("TAG", "showSaveDialog: on else case  ")
                                }
                            }

                        }).apply { show() }
                }
            }
        }
    }

    /**
     * Each emission from these three sources appends to combinedList, and nothing here clears it.
     */
    private fun initializeObserves() {
        mainViewModel.todayItems.observe(viewLifecycleOwner) {
            combinedList.addAll(it.map { FileOrSpeech.Speech(it) })

        }
        mainViewModel.pdfFiles.observe(viewLifecycleOwner) {
            combinedList.addAll(it.map { FileOrSpeech.Pdf(it) })

        }
        mainViewModel.txtFiles.observe(viewLifecycleOwner) {
            combinedList.addAll(it.map { FileOrSpeech.Txt(it) })

        }
    }

    /**
     * Matching ignores case and surrounding spaces. File names are cut at the first dot, so
     * "Notes.v2.pdf" is compared as "Notes", and a typed "notes " matches it.
     */
    private fun checkIfNameAlreadyExist(name: String): Boolean {
        Log.e("checkIfNameAlreadyExist**", "all list:$combinedList  ")

        for (item in combinedList) {

            val itemName = when (item) {
                is FileOrSpeech.Speech -> item.speechModel.name.trim()
                is FileOrSpeech.Pdf -> item.pdfFile.name.substringBefore(".").trim()
                is FileOrSpeech.Txt -> item.txtFile.name.substringBefore(".").trim()
            }

            if (itemName.lowercase() == name.trim().lowercase()) {
                return true
            }
        }

        return false
    }

    /**
     * Supplies the remote config flags used for the interstitial and the banner.
     */
    private val remoteViewModel by viewModel<RemoteViewModel>()

    /**
     * True after a save or update, in which case navigation waits for the interstitial helper's
     * callback; false leaves at once.
     */
    private fun fragmentPopBack(isShowIntersialAd: Boolean) {
        if (isShowIntersialAd) {
            activity?.let { activity ->
                activity.displayTimeBasedOrOddInterstitial(
                    remoteViewModel.getRemoteConfig(activity).mainInterstitial.isTrue(),
                    remoteViewModel.getRemoteConfig(activity).timeBasedAds.isTrue(),
                    remoteViewModel.getRemoteConfig(activity).timeBasedAds.time.toInt()
                ) {
                    navigateToPreviousFragment()
                }
            }
        } else {
            navigateToPreviousFragment()
        }
    }

    /**
     * Routes by the fromScreen argument: back to the speak-to-text or view-all screen through
     * explicit actions with these pop options, otherwise a plain back-stack pop.
     */
    private fun navigateToPreviousFragment() {
        val options = NavOptions.Builder()
            .setPopUpTo(
                R.id.createNewNoteFragment,
                true  // Inclusive means the createNewNoteFragment will also be popped
            )
            .setPopUpTo(
                R.id.speakToTextFragment,
                true  // Inclusive means the speakToTextFragment will also be popped
            )
            .build()

        when (saveArgs.fromScreen) {
            "speakToTextFragment" -> {
                navigateAfterAttached {
                    findNavController().navigate(
                        CreateNewNoteFragmentDirections.actionCreateNewNoteFragmentToSpeakToTextFragment(),
                        options
                    )
                }
            }

            "viewAllFragment" -> {
                navigateAfterAttached {
                    findNavController().navigate(
                        CreateNewNoteFragmentDirections.actionCreateNewNoteFragmentToViewAllNotesFragment(),
                        options
                    )
                }
            }

            else -> {
                // Any other fromScreen value just pops this fragment.
                findNavController().popBackStack()
            }
        }
    }


    /**
     * Created on first use with the host activity; onBack, tvSave and the close button all call
     * stop on it, which creates it if dictation never started.
     */
    private val speechRecognizerStandard by lazy {
        SpeechRecognizerStandard(containerActivity)
    }
    /**
     * The overlay shows through one callback, and the other callbacks restore the normal layout. A
     * non-empty result is spliced into the focused field at its cursor; an empty one asks the user
     * to try again.
     */
    private fun startSpeechStandard() {
        speechRecognizerStandard.startSpeechRecognizer(null, {
            binding.constraintLayoutStandard.beVisible()
            binding.constraintLayout.beGone()
        }, {
            binding.constraintLayoutStandard.beGone()
            binding.constraintLayout.beVisible()
        }, { standardText ->
            if (standardText != "") {

                val selectedEdittext =
                    if (isEdNotes) binding.editTextNotes else binding.editTextTitle

                val cursorPosition = selectedEdittext.selectionStart
                // Example: field text "abcd" with the cursor at 2 and result "X" becomes "abXcd"
                // with the cursor at 3.
                val textBeforeCursor = selectedEdittext.text.toString().substring(0, cursorPosition)
                val textAfterCursor = selectedEdittext.text.toString().substring(cursorPosition)
                val updatedText = textBeforeCursor + standardText + textAfterCursor
                selectedEdittext.setText(Editable.Factory.getInstance().newEditable(updatedText))
                selectedEdittext.setSelection(cursorPosition + standardText.length)

            } else {
                ConstraintsSpeech.showToast(containerActivity, getString(R.string.please_try_again))
            }
        }, { er ->
            binding.constraintLayoutStandard.beGone()
            binding.constraintLayout.beVisible()
        })
    }

    private val speechRecognizerConti by lazy {
        SpeechRecognizerContinus(containerActivity)
    }
    /**
     * Same splicing as the standard recognizer, but an empty result is ignored silently and errors
     * change nothing on screen.
     */
    private fun startSpeechConti() {
        speechRecognizerConti.startSpeechRecognizer(null, {
            binding.imgWriteMic.setImageResource(R.drawable.ic_mic_new)
        }, {

        }, { standardText ->
            if (standardText != "") {
                val selectedEdittext =
                    if (isEdNotes) binding.editTextNotes else binding.editTextTitle

                val cursorPosition = selectedEdittext.selectionStart
                val textBeforeCursor = selectedEdittext.text.toString().substring(0, cursorPosition)
                val textAfterCursor = selectedEdittext.text.toString().substring(cursorPosition)
                val updatedText = textBeforeCursor + standardText + textAfterCursor
                selectedEdittext.setText(Editable.Factory.getInstance().newEditable(updatedText))
                selectedEdittext.setSelection(cursorPosition + standardText.length)


                Log.e("TAG", "matches: $standardText")

            }
        }, { er ->
        })
    }

    /**
     * Stops and then destroys the continuous recognizer; the mic icon is reset in the destroy
     * callback.
     */
    private fun stopCont() {
        speechRecognizerConti.stopSpeechRecognizer()
        speechRecognizerConti.destroyRecognizer {
            binding.imgWriteMic.setImageResource(R.drawable.ic_mic_new)
        }
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                val prefs = Preferences.getPrefsInstance()
                // On the first granted use the mood dialog opens instead of dictation. After that,
                // the isGoogleDialog preference selects the standard recognizer, and purchase
                // selects the continuous one.
                if (prefs.isFirstTimeWrite) {
                    speechMoodDialog?.show()
                    prefs.isFirstTimeWrite = false
                } else {
                    if (prefs.isGoogleDialog) {
                        startSpeechStandard()
                    } else if (prefs.isPurchased) {
                        startSpeechConti()
                    } else {
                        // Compares the counter value from before this increment
                        if (prefs.proCounterMood++ > 3) {
                            // With old counts 0 through 3, continuous dictation starts. From the
                            // fifth free request on, the old value exceeds 3, so the dialog opens
                            // instead.
                            speechMoodDialog?.show()
                        } else {
                            startSpeechConti()

                        }

                    }
                }

            } else {
                // Permission Denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        containerActivity,
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    // After a denial with no rationale to show, the alert appears only once
                    // rationaleDialogMic is set, so the first such denial just sets the flag and
                    // later ones show the alert.
                    if (Preferences.getPrefsInstance().rationaleDialogMic) {
                        PermissionUtils.showNoRationalAlert(
                            containerActivity,
                            getString(R.string.enable_microphone_permission)
                        )
                    }
                    Preferences.getPrefsInstance().rationaleDialogMic = true
                }
            }
        }


    /**
     * Every requested permission must be granted to open the save dialog. The save logic mirrors
     * onBack's, except that this dialog has no separate leave callback.
     */
    private val requestPermissionLauncherStorage =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.values.all { it }) {
                activity?.let { activity ->

                    saveNoteDialog =
                        SaveNoteDialog(
                            activity,
                            receivedData,
                            receivedData?.name ?: "",
                            isUpdate
                        ) { name, selectedItem ->
                            if (!isUpdate) {
                                val check = checkIfNameAlreadyExist(name)
                                if (check) {
                                    ConstraintsSpeech.showToast(
                                        activity,
                                        "File with same name already exists"
                                    )
                                    return@SaveNoteDialog
                                }
                            }
                            val title = binding.editTextTitle.text.toString()
                            val notes = binding.editTextNotes.text.toString()
                            val dateTime = getCurrentDateTime(System.currentTimeMillis())
                            when (selectedItem) {
                                "DEFAULT" -> {
                                    if (title.trim().isEmpty()) {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_title)
                                        )
                                        return@SaveNoteDialog
                                    }
                                    if (name != "") {
                                        // In this flow isUpdate can be true, since tvSave is
                                        // reachable for a loaded note; the update keeps the
                                        // original id but takes the name from the dialog.
                                        if (isUpdate) {
                                            mainViewModel.updateItem(
                                                receivedData?.id,
                                                title,
                                                notes,
                                                dateTime,
                                                name,
                                                fontDb,
                                                lineColorDb,
                                                bgColorDb,
                                                fontColorDb
                                            )
                                            fragmentPopBack(true)
                                        } else {
                                            val item = SpeechModel(
                                                message = notes,
                                                name = name,
                                                date = dateTime,
                                                title = title,
                                                bgColor = bgColorDb,
                                                font = fontDb,
                                                fontColor = fontColorDb,
                                                lineColor = lineColorDb,
                                            )
                                            mainViewModel.insertItem(
                                                item
                                            )
                                            fragmentPopBack(true)
                                        }

                                    } else {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_name)
                                        )
                                    }
                                }

                                "PDF" -> {
                                    if (title.trim().isEmpty()) {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_title)
                                        )
                                        return@SaveNoteDialog
                                    }
                                    if (name != "") {

                                        saveTextAsPdfInWrite(
                                            name,
                                            binding.editTextNotes,
                                            containerActivity,
                                            fontDb,
                                            fontColorDbPdf,
                                            {
                                                fragmentPopBack(true)

                                            },
                                            {

                                            },
                                            {
                                                Log.e("TAG", "showSaveDialog: on error  ")
                                            },
                                        )

                                    } else {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_name)
                                        )
                                    }
                                }

                                "TEXT" -> {
                                    if (title.trim().isEmpty()) {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_title)
                                        )
                                        return@SaveNoteDialog
                                    }
                                    if (name != "") {

                                        saveTextAsTextFile(
                                            name,
                                            binding.editTextNotes,
                                            containerActivity,
                                            {
                                                fragmentPopBack(true)

                                            },
                                            {},
                                            {


                                                Log.e("TAG", "showSaveDialog: on error   text")

                                            },
                                        )

                                    } else {
                                        toast(
                                            activity,
                                            getString(R.string.plese_enter_name)
                                        )
                                    }

                                }

                                else -> {
                                    Log.e("TAG", "showSaveDialog: on else case  ")
                                }
                            }

                        }.apply {

                            show()
                        }
                }

            } else {
                // Each denied permission without a rationale is handled like the microphone case,
                // using the rationaleDialogStorage flag instead.
                permissions.forEach {
                    if (!it.value) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                containerActivity,
                                it.key
                            )
                        ) {
                            if (Preferences.getPrefsInstance().rationaleDialogStorage) {
                                PermissionUtils.showNoRationalAlert(
                                    containerActivity,
                                    getString(R.string.enable_storage_permission)
                                )
                            }
                            Preferences.getPrefsInstance().rationaleDialogStorage = true

                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Registered again on each resume so that back presses run onBack, which stops dictation
        // and may prompt to save.
        setBackPress {
            onBack()
        }
    }


    /**
     * Splits on runs of whitespace and counts the pieces; "one  two three" gives 3.
     */
    fun countWords(text: String): Int {
        val words = text.split("\\s+".toRegex()) // Split text by spaces or any whitespace
        return words.size // Return the number of words
    }
    /**
     * Passes purchase status and the bannerWriteNote remote flag to the ad loader. Loading shows
     * the container, a loaded ad replaces its contents, and a failure hides it.
     */
    private fun showBanner(activity: Activity) {
        AdmobBannerAd.getInstance().loadSmallAdBanner(activity,
            activity.getString(R.string.bannerWriteNoteId),
            Preferences.getPrefsInstance().isPurchased,
            remoteViewModel.getRemoteConfig(activity).bannerWriteNote.isTrue(),
            Pair(true,firebaseInstance),
            onLoading = {
                binding.bannerNativeAd.root.beVisible()
            }, onAdLoaded = {
                binding.bannerNativeAd.bannerAdView.removeAllViews()
                binding.bannerNativeAd.bannerAdView.addView(it)

            }, onFailedtoLoad = {
                binding.bannerNativeAd.root.beGone()
            }
        )
    }
}
