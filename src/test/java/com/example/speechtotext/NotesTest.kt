/*
 * Drives MainActivityNew through the note screens: the speech-to-text card, the new-note editor
 * with its options sheet and save dialog, the saved list and the PDF and text exports under the
 * public Downloads folder. view() searches the nav host's current primary fragment, so after each
 * navigation the tests wait for that destination and its view before looking anything up. Speech
 * is simulated by firing callbacks on the shadow of the latest SpeechRecognizer, and purchases
 * through IapConnector's test hooks. setUp resets preferences, exports and the notes table;
 * tearDown drops test purchases and stops Koin.
 */
package com.example.speechtotext

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evtavo.office.officereader.AppActivity
import com.evtavo.office.wp.control.Word
import com.example.speechtotext.billing.billing.IapConnector
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew
import com.example.speechtotext.presentation.ui.components.dialogs.DeleteDialog
import com.example.speechtotext.presentation.ui.components.dialogs.SaveNoteDialog
import com.example.speechtotext.presentation.ui.components.dialogs.SpeechMoodDialog
import com.example.speechtotext.presentation.ui.components.dialogs.UpdateNoteDialog
import com.example.speechtotext.presentation.viewModel.main.MainViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/** Speak to text into a note; write, style, save, edit and export notes; view them. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {

    /**
     * Kept so a test can drive the activity through pause, stop, start and resume.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivityNew>
    private lateinit var activity: MainActivityNew
    /**
     * These getters are recomputed on every read, so they always follow the current navigation;
     * screen throws when the host has no primary fragment.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val nav get() = navHost.navController
    private val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!
    private val prefs get() = Preferences.prefsInstance

    /**
     * requireView throws if the current screen has no view yet, which is why every navigation wait
     * also checks screen.view.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    /** Clicks and lets the shared one-second click lock of setSafeOnClickListener run out. */
    private fun click(v: View) {
        v.performClick()
        // Two seconds of looper time outlast the one-second lock and run whatever the click
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Resolved from Koin on each call rather than held, so it works for Koin contexts started
     * after the test object exists.
     */
    private fun notesStore() = GlobalContext.get().get<MainViewModel>()

    /**
     * Same text pattern the notes store keeps its dates in.
     */
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

    private fun openSpeakToText() {
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        activity = controller.get()
        // The activity starts on home; the card is only clicked once that screen has a view.
        waitUntil { nav.currentDestination?.id == R.id.homeFragment && screen.view != null }
        click(view(R.id.clSpeechToText))
        waitUntil { nav.currentDestination?.id == R.id.speakToTextFragment && screen.view != null }
    }

    private fun openNewNote() {
        openSpeakToText()
        click(view(R.id.conNewNotes))
        waitUntil { nav.currentDestination?.id == R.id.createNewNoteFragment && screen.view != null }
    }

    /** Lays [list] out as a screen would, so its rows exist. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        // Width exactly 1080 px, height at most 4000 px: rows are created only up to that height,
        // which is enough for the short lists here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    /** The titles the notes list shows. */
    private fun listedTitles(): List<String> {
        // Counts only rows that exist after layout, reading each row's text_title.
        val list = laidOut(view(R.id.recyclerviewNotes))
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_title).text.toString() }
    }

    /** Through the editor's options sheet: [row] opens a picker dialog, whose item [item] is tapped. */
    private fun style(row: Int, item: Int) {
        // Opened with performClick alone, without waiting out the lock, so the row click right
        // after is still taken by click's waiting.
        view<View>(R.id.imgWriteOptions).performClick()
        click(ShadowDialog.getLatestDialog().findViewById(row))
        // The picker's list must be laid out before its item-th row exists to click; the picker is
        // then dismissed by hand.
        laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getChildAt(item).performClick()
        ShadowDialog.getLatestDialog().dismiss()
    }

    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    /** The text lines a PDF file holds, read with OpenPDF. */
    private fun pdfLines(file: File): List<String> {
        // Pages are numbered from 1; page texts are joined with newlines before splitting.
        val reader = com.lowagie.text.pdf.PdfReader(file.path)
        val text = (1..reader.numberOfPages).joinToString("\n") {
            com.lowagie.text.pdf.parser.PdfTextExtractor(reader).getTextFromPage(it)
        }
        reader.close()
        // Lines are trimmed and blank ones dropped, so spacing the extractor adds does not change
        // the comparison.
        return text.lines().map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** Types a note in the open editor and saves it through the save dialog, tapping [options] in one go. */
    private fun saveNote(title: String, text: String, name: String, vararg options: Int) {
        view<EditText>(R.id.editTextTitle).setText(title)
        view<EditText>(R.id.editTextNotes).setText(text)
        click(view(R.id.tvSave))
        val dialog = ShadowDialog.getLatestDialog() as SaveNoteDialog
        // Options are tapped with bare performClick, all inside one lock window, so after the
        // first one any further tap is ignored.
        options.forEach { dialog.findViewById<View>(it).performClick() }
        // Lets the lock run out before the name is typed and OK is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dialog.findViewById<EditText>(R.id.editTextName).setText(name)
        click(dialog.findViewById(R.id.tvSaveOk))
    }

    /**
     * One match under RESULTS_RECOGNITION, the key SpeechRecognizerStandard reads its first
     * element from.
     */
    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    /**
     * The shadow of the most recently created recognizer, which is the one the last mic tap
     * started.
     */
    private fun recognizer(): ShadowSpeechRecognizer =
        Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

    @Before
    fun setUp() {
        // JVM-wide state outlives a test: the click lock, the Preferences and database singletons
        ConstraintsSpeech.singleClick = false
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Standard mode corresponds to isGoogleDialog true, as the speech tests assert;
        // isFirstTimeWrite true makes the first mic tap show the mode dialog.
        Preferences.initPrefs(app).apply {
            isPurchased = false
            isFirstTimeWrite = true
            isGoogleDialog = true
            proCounterMood = 1
        }
        // granted at install on a device (the storage check asks for INTERNET from API 33 on)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // Empty export folders, so name clashes only come from files a test writes itself.
        File(downloads, "MyPDFs").deleteRecursively()
        File(downloads, "MyTexts").deleteRecursively()
        notesStore().deleteAllItems()
        // Waits until the observed list reflects the deletion before any screen reads it.
        notesStore().allItems.awaitValue { it.isEmpty() }
    }

    @After
    fun tearDown() {
        // Test purchases are dropped before Koin stops, so a purchase from one test cannot unlock
        // the next.
        IapConnector.clearPurchasesForTest()
        stopKoin()
    }

    @Test
    fun writeStyleAndSave_default_storesTheNoteAndListsItToday() {
        openNewNote()
        view<EditText>(R.id.editTextTitle).setText("Shopping")
        view<EditText>(R.id.editTextNotes).setText("milk and eggs")
        // Item 1 of fonts, item 1 of font colours and item 2 of background colours are, as the
        // assertions show, Galada, orange and pink.
        style(R.id.conFontStyle, 1)
        style(R.id.conFontColor, 1)
        style(R.id.conBgColor, 2)
        // The chosen colour is applied to the editor at once, before saving.
        assertEquals(activity.getColor(R.color.orange), view<EditText>(R.id.editTextNotes).currentTextColor)
        click(view(R.id.tvSave))

        val dialog = ShadowDialog.getLatestDialog() as SaveNoteDialog
        dialog.findViewById<EditText>(R.id.editTextName).setText("groceries")
        click(dialog.findViewById(R.id.tvSaveOk))

        val saved = notesStore().allItems.awaitValue { it.isNotEmpty() }.single()
        assertEquals("Shopping", saved.title)
        assertEquals("milk and eggs", saved.message)
        // The dialog's name, not the title, is what the lists show, as the later title checks
        // expect.
        assertEquals("groceries", saved.name)
        assertEquals(R.font.galada_regular, saved.font)
        assertEquals(R.color.orange, saved.fontColor)
        assertEquals(R.color.pink, saved.bgColor)
        // Line colour was not picked, so it stays R.color.blaki.
        assertEquals(R.color.blaki, saved.lineColor)

        waitUntil { nav.currentDestination?.id == R.id.speakToTextFragment && screen.view != null }
        waitUntil { listedTitles() == listOf("groceries") }
        // leaving the app and coming back adds no second listener, which would take the list again
        runFor(2_000)
        org.robolectric.shadows.ShadowLog.clear()
        controller.pause().stop().start().resume()
        runFor(500)
        // Any message containing "changed def" logged under tag "TAG" after the restart would mean
        // the list observer fired again.
        assertEquals(0, org.robolectric.shadows.ShadowLog.getLogsForTag("TAG").count { "changed def" in it.msg })
        // The saved-notes screen lists the same single name.
        click(view(R.id.conSavedNotes))
        waitUntil { nav.currentDestination?.id == R.id.viewAllNotesFragment && screen.view != null }
        waitUntil { listedTitles() == listOf("groceries") }
    }

    @Test
    fun speech_standardResultGoesInAtTheCursorOfTheFocusedField_errorShowsItsText() {
        // Granting RECORD_AUDIO up front means the mic tap needs no permission dialog.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openNewNote()
        val title = view<EditText>(R.id.editTextTitle)
        val notes = view<EditText>(R.id.editTextNotes)
        // Two spaces with the cursor between them, at 6.
        notes.setText("Hello  there")
        notes.requestFocus()
        notes.setSelection(6)

        // first use: the mode dialog; Standard is the preselected mode
        click(view(R.id.imgWriteMic))
        val mood = ShadowDialog.getLatestDialog() as SpeechMoodDialog
        click(mood.findViewById(R.id.tvOk))
        assertTrue(prefs.isGoogleDialog)

        click(view(R.id.imgWriteMic))
        recognizer().triggerOnReadyForSpeech(Bundle())
        assertEquals(View.VISIBLE, view<View>(R.id.constraintLayoutStandard).visibility)
        recognizer().triggerOnResults(results("world"))
        // "world" goes in at 6, giving "Hello world there", and the cursor lands after it at 6 + 5
        // = 11.
        assertEquals("Hello world there", notes.text.toString())
        assertEquals(11, notes.selectionStart)

        // Focus moves to the title with the cursor at 0.
        title.setText("Day")
        title.requestFocus()
        title.setSelection(0)
        click(view(R.id.imgWriteMic))
        recognizer().triggerOnResults(results("My "))
        // "My " inserted at 0 gives "My Day"; the note text is untouched, so only the focused
        // field receives a result.
        assertEquals("My Day", title.text.toString())
        assertEquals("Hello world there", notes.text.toString())

        click(view(R.id.imgWriteMic))
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NETWORK)
        // The toast holds getSpeechErrorText's message for the network error, shown by
        // SpeechRecognizerStandard.
        assertEquals(ConstraintsSpeech.getSpeechErrorText(SpeechRecognizer.ERROR_NETWORK), ShadowToast.getTextOfLatestToast())
        // After an error the standard panel is hidden and the fields keep their text.
        assertEquals(View.GONE, view<View>(R.id.constraintLayoutStandard).visibility)
        assertEquals("My Day", title.text.toString())
    }

    @Test
    fun edit_undoRedoThenUpdateChangesTheRow() {
        val store = notesStore()
        // LimeLight, purple on blue, green lines
        store.insertItem(SpeechModel(0, "Plan", "buy milk", now(), "todo", R.font.limelight_regular, R.color.green1, R.color.blue2, R.color.purple))
        // The id is kept to prove later that the update rewrote this row instead of adding one.
        val original = store.allItems.awaitValue { it.isNotEmpty() }.single()

        openSpeakToText()
        waitUntil { listedTitles() == listOf("todo") }
        view<RecyclerView>(R.id.recyclerviewNotes).getChildAt(0).performClick()
        waitUntil { nav.currentDestination?.id == R.id.createNewNoteFragment && screen.view != null }

        val notes = view<EditText>(R.id.editTextNotes)
        assertEquals("buy milk", notes.text.toString())
        // The append gives "buy milk and bread"; replacing characters 0 to 3 with "get" gives "get
        // milk and bread".
        notes.text!!.append(" and bread")
        notes.text!!.replace(0, 3, "get")
        assertEquals("get milk and bread", notes.text.toString())
        // Each undo reverts one edit, newest first: first the replace, then the append; redo puts
        // the append back.
        click(view(R.id.imgWriteUndo))
        assertEquals("buy milk and bread", notes.text.toString())
        click(view(R.id.imgWriteUndo))
        assertEquals("buy milk", notes.text.toString())
        click(view(R.id.imgWriteRedo))
        assertEquals("buy milk and bread", notes.text.toString())

        // Leaving an edited note asks through UpdateNoteDialog; OK writes the change.
        click(view(R.id.imgBackWrite))
        val update = ShadowDialog.getLatestDialog() as UpdateNoteDialog
        click(update.findViewById(R.id.tvUpdateOk))

        // Waits for the row whose message changed; same id and same name show it was updated in
        // place.
        val updated = store.allItems.awaitValue { list -> list.single().message != "buy milk" }.single()
        assertEquals(original.id, updated.id)
        assertEquals("buy milk and bread", updated.message)
        assertEquals("todo", updated.name)
        // the note keeps the style it showed
        assertEquals(listOf(R.font.limelight_regular, R.color.purple, R.color.blue2, R.color.green1),
            listOf(updated.font, updated.fontColor, updated.bgColor, updated.lineColor))
    }

    @Test
    fun saveRules_emptyNoteUntitledNoteAndTakenNameAreNotSaved() {
        val store = notesStore()
        // A stored note whose name, taken, later clashes.
        store.insertItem(SpeechModel(0, "Old", "old text", now(), "taken", R.font.andromeda_bold, R.color.blaki, R.color.defBgNote, R.color.blaki))
        store.allItems.awaitValue { it.isNotEmpty() }

        openNewNote()
        view<EditText>(R.id.editTextTitle).setText("Only a title")
        // A body of spaces counts as empty: toast, and no save dialog opens.
        view<EditText>(R.id.editTextNotes).setText("   ")
        click(view(R.id.tvSave))
        assertEquals(activity.getString(R.string.empty_file), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog() is SaveNoteDialog)

        view<EditText>(R.id.editTextNotes).setText("some text")
        // An empty title only fails at the dialog's OK, with the enter-title toast.
        view<EditText>(R.id.editTextTitle).setText("")
        click(view(R.id.tvSave))
        var dialog = ShadowDialog.getLatestDialog() as SaveNoteDialog
        dialog.findViewById<EditText>(R.id.editTextName).setText("fresh")
        click(dialog.findViewById(R.id.tvSaveOk))
        assertEquals(activity.getString(R.string.plese_enter_title), ShadowToast.getTextOfLatestToast())

        view<EditText>(R.id.editTextTitle).setText("Title")
        click(view(R.id.tvSave))
        dialog = ShadowDialog.getLatestDialog() as SaveNoteDialog
        // The test expects " Taken " to clash with the stored taken, so the check must ignore
        // surrounding spaces and letter case.
        dialog.findViewById<EditText>(R.id.editTextName).setText(" Taken ")
        click(dialog.findViewById(R.id.tvSaveOk))
        assertEquals("File with same name already exists", ShadowToast.getTextOfLatestToast())

        // Every refusal leaves the editor open and the store holding only the original note.
        assertEquals(R.id.createNewNoteFragment, nav.currentDestination?.id)
        assertEquals(listOf("taken"), store.allItems.awaitValue { true }.map { it.name })
    }

    @Test
    fun continuousSpeech_listensOnUntilStopped_freeThreeTimes_lineColourNeedsAPurchase() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Skips the mode dialog and, with isGoogleDialog false, selects continuous listening.
        prefs.isFirstTimeWrite = false
        prefs.isGoogleDialog = false
        openNewNote()

        repeat(3) { use ->
            click(view(R.id.imgWriteMic))   // starts continuous listening
            assertNotNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            if (use == 0) {
                // ERROR_NO_MATCH between results does not end listening, and the second result is
                // appended: "one" then " two" gives "one two".
                recognizer().triggerOnResults(results("one"))
                recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)   // silence: it listens on
                recognizer().triggerOnResults(results(" two"))
                assertEquals("one two", view<EditText>(R.id.editTextNotes).text.toString())
            }
            // A tap while listening stops and destroys the recognizer.
            click(view(R.id.imgWriteMic))   // still listening, so this stops it
            assertTrue(recognizer().isDestroyed)
        }
        // Same instance before and after the fourth tap: no recognizer was created.
        val recognizersBefore = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        click(view(R.id.imgWriteMic))
        // the fourth use: no recognizer, the mode dialog locks continuous and falls back to standard
        assertTrue(ShadowSpeechRecognizer.getLatestSpeechRecognizer() === recognizersBefore)
        val mood = ShadowDialog.getLatestDialog() as SpeechMoodDialog
        // The dialog shows continuous mode locked, and the mode falls back to standard.
        assertEquals(View.VISIBLE, mood.findViewById<View>(R.id.imgLockMood).visibility)
        assertTrue(prefs.isGoogleDialog)
        click(mood.findViewById(R.id.tvCont))
        // tvCont starts PremiumActivityNew.
        assertEquals(PremiumActivityNew::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        click(view(R.id.imgWriteOptions))
        val sheet = ShadowDialog.getLatestDialog()
        // Without a purchase the line colour row only toasts; the sheet stays the latest dialog,
        // so no picker opened.
        click(sheet.findViewById(R.id.conLineColor))
        assertEquals(activity.getString(R.string.please_purchase_the_premium_version_to_unlock_the_feature_of_applying_text_color),
            ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog() === sheet)
    }

    @Test
    fun export_purchaserSavesPdfAndText_nonPurchaserGetsThePremiumScreen_takenNameIsRefused() {
        openNewNote()
        view<EditText>(R.id.editTextTitle).setText("Report")
        view<EditText>(R.id.editTextNotes).setText("First line\nSecond line")
        click(view(R.id.tvSave))
        val locked = ShadowDialog.getLatestDialog() as SaveNoteDialog
        // Before purchase the PDF option shows a lock icon instead of its checkbox.
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.imgLockPdf).visibility)
        assertEquals(View.GONE, locked.findViewById<View>(R.id.check_box_pdf).visibility)
        click(locked.findViewById(R.id.ivText)) // the text icon, as its locked box, opens the premium screen
        val premiumScreen = shadowOf(activity).nextStartedActivity
        assertEquals(PremiumActivityNew::class.java.name, premiumScreen.component?.className)

        // the purchase, through the premium screen's own flow
        IapConnector.markPurchasedForTest("sku_weekly")
        val premium = Robolectric.buildActivity(PremiumActivityNew::class.java, premiumScreen).setup().get()
        click(premium.findViewById(R.id.btn_subscribe))
        waitUntil { prefs.isPurchased }

        // Export files are named after the dialog name: Downloads/MyPDFs/report.pdf.
        saveNote("Report", "First line\nSecond line", "report", R.id.ivPdf)
        val pdf = File(downloads, "MyPDFs/report.pdf")
        assertEquals(listOf("First line", "Second line"), pdfLines(pdf))
        // written in the note's font (Andromeda, the editor's default; here a copy of DejaVu Sans Mono Bold)
        val fonts = com.lowagie.text.pdf.PdfReader(pdf.path).getPageN(1)
            .getAsDict(com.lowagie.text.pdf.PdfName.RESOURCES).getAsDict(com.lowagie.text.pdf.PdfName.FONT)
        val fontNames = fonts.keys.map { fonts.getAsDict(it).getAsName(com.lowagie.text.pdf.PdfName.BASEFONT).toString() }
        // Embedded subset fonts carry a prefix before the base name, hence endsWith; single() also
        // requires exactly one font on the page.
        assertTrue(fontNames.toString(), fontNames.single().endsWith("DejaVuSansMono-Bold"))
        waitUntil { nav.currentDestination?.id == R.id.speakToTextFragment && screen.view != null }

        click(view(R.id.conNewNotes))
        waitUntil { nav.currentDestination?.id == R.id.createNewNoteFragment && screen.view != null }
        // The text export is the note text exactly, the non-ASCII letter included.
        saveNote("Summary", "Plain words\nÄpfel", "summary", R.id.tvTextText)
        assertEquals("Plain words\nÄpfel", File(downloads, "MyTexts/summary.txt").readText())
        waitUntil { nav.currentDestination?.id == R.id.speakToTextFragment && screen.view != null }

        click(view(R.id.conNewNotes))
        waitUntil { nav.currentDestination?.id == R.id.createNewNoteFragment && screen.view != null }
        // Kept to prove the clash leaves the existing PDF unchanged.
        val firstPdf = pdf.readBytes()
        // a double tap: the second (on the text icon) is ignored, so PDF stays chosen
        saveNote("Other", "Other text", "report", R.id.tvPdfText, R.id.ivText)
        // Either clash message is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast() in
            listOf("File with same name already exists", activity.getString(R.string.file_exist)))
        assertTrue(firstPdf.contentEquals(pdf.readBytes()))
        // The refused export leaves the editor open.
        assertEquals(R.id.createNewNoteFragment, nav.currentDestination?.id)
    }

    @Test
    fun savedFiles_listedBesideNotes_pdfOpensAndCopies_textOpensInTheReader_deleteRemovesTheFile() {
        // Fixtures: one note, a one-paragraph PDF written with OpenPDF, and a text file, each in
        // its own export folder.
        notesStore().insertItem(SpeechModel(0, "Plan", "buy milk", now(), "todo", R.font.andromeda_bold, R.color.blaki, R.color.defBgNote, R.color.blaki))
        notesStore().allItems.awaitValue { it.isNotEmpty() }
        val pdf = File(downloads, "MyPDFs/report.pdf").apply { parentFile!!.mkdirs() }
        com.lowagie.text.Document().run {
            com.lowagie.text.pdf.PdfWriter.getInstance(this, FileOutputStream(pdf))
            open(); add(com.lowagie.text.Paragraph("Quarterly numbers")); close()
        }
        val txt = File(downloads, "MyTexts/summary.txt").apply { parentFile!!.mkdirs(); writeText("Short summary") }

        openSpeakToText()
        click(view(R.id.conSavedNotes))
        waitUntil { nav.currentDestination?.id == R.id.viewAllNotesFragment && screen.view != null }
        // The list mixes note names with file names, extension included.
        waitUntil { listedTitles().toSet() == setOf("todo", "report.pdf", "summary.txt") }
        val list = view<RecyclerView>(R.id.recyclerviewNotes)
        // First laid-out row with that title; throws NoSuchElementException if none matches.
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_title).text == title }

        // the PDF: its screen (pdfium is Android-only, so the viewer reports a load error) and copy
        row("report.pdf").performClick()
        // The PDF screen's title drops the extension.
        waitUntil { nav.currentDestination?.id == R.id.PDFViewFragment && screen.view != null }
        assertEquals("report", view<TextView>(R.id.textViewTitle).text.toString())
        click(view(R.id.ivCopy))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // Copying puts the PDF's text on the clipboard; trimmed because extraction may add
        // surrounding whitespace.
        assertEquals("Quarterly numbers", clipboard.primaryClip!!.getItemAt(0).text.toString().trim())
        click(view(R.id.backPress))
        waitUntil { nav.currentDestination?.id == R.id.viewAllNotesFragment && screen.view != null }

        // the text file: the office reader with its text and name
        waitUntil { listedTitles().size == 3 }
        row("summary.txt").performClick()
        // A text file opens AppActivity; the test builds it from the started intent.
        val readerIntent = shadowOf(activity).nextStartedActivity
        val reader = Robolectric.buildActivity(AppActivity::class.java, readerIntent).setup().get()
        assertEquals("summary.txt", reader.findViewById<TextView>(R.id.headerText).text.toString())
        // The file's text sits in a Word view, the first child of appFrame.
        assertEquals("Short summary", (reader.findViewById<android.widget.FrameLayout>(R.id.appFrame).getChildAt(0) as Word).text.toString())

        // Options menu, delete, then the confirm dialog.
        click(row("report.pdf").findViewById(R.id.imgOptionsItem))
        val menu = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow
        click(menu.contentView.findViewById(R.id.delete))
        click((ShadowDialog.getLatestDialog() as DeleteDialog).findViewById(R.id.tvDelOk))
        // Only the chosen file is deleted; the list drops it and keeps the rest.
        assertFalse(pdf.exists())
        assertTrue(txt.exists())
        waitUntil { listedTitles().toSet() == setOf("todo", "summary.txt") }
    }
}
