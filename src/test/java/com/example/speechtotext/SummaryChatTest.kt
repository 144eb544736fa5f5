/*
 * Drives the summary and AI-chat pages of the transcription result screen in Robolectric, against
 * a local server process started once for the class. Each test stores a STANDARD row through the
 * app's insert use case, opens it from the Saved tab's row menu, and picks a language in the
 * result spinner. It then switches the result screen's tabs and reads the pages' views, the row in
 * Room and the view model's handed-on text. The view model and use cases are fetched from Koin's
 * global context on every use, so they only exist between setUp and the stopKoin in tearDown.
 */
package com.example.speechtotext

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.example.speechtotext.core.utils.getLanguageListFromJson
import com.example.speechtotext.domain.model.TranscriptionTranslatedText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.data.remote.transcribeAudio.model.SentenceWithDiarization
import com.example.speechtotext.data.remote.transcribeAudio.model.TranscriptionData
import com.example.speechtotext.domain.useCase.GetTranscriptionAudioByIdUseCase
import com.example.speechtotext.domain.useCase.InsertInitialTranscriptionAudioUseCase
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.fragments.AiChatFragment
import com.example.speechtotext.presentation.ui.fragments.SummaryFragment
import com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pages 2 and 3 of the result screen (summary, AI chat) on a transcribed row, the backend stand-in running. */
@RunWith(RobolectricTestRunner::class)
class SummaryChatTest {

    /**
     * The server starts before any test creates an activity and stops after the last one; the
     * result screen's calls reach it through the system properties that StubServer.start sets.
     */
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
        /**
         * Five sentences, so a summary of 1 to 4 whole sentences is shorter than the text. Only
         * the bridge sentence holds "1890", which lets a test find it by number after translation.
         */
        const val RIVER = "The river town holds a market every Saturday. Farmers bring apples and honey to the market. " +
            "The bridge over the river was built in 1890. Visitors should buy tickets before noon. " +
            "The museum shows old maps of the river."
        /**
         * Read in English only, so each summary sentence must appear word for word in it.
         */
        const val HARBOR = "The harbor crew repairs fishing boats every winter. The harbor master must inspect every boat " +
            "before spring. Fresh fish is sold at the pier each morning. The crew should paint the hulls before the first storm."
    }

    private lateinit var activity: MainActivityNew
    private lateinit var nav: NavController

    /**
     * Each test builds a new activity; setup() drives it through create, start and resume, so the
     * nav host and its controller exist when nav is read.
     */
    @Before
    fun setUp() {
        ConstraintsSpeech.singleClick = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /**
     * Koin is stopped so the next test's activity can start it again; vm, row() and the use cases
     * are unusable after this.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, not a stored value, so it always reads the instance from the Koin context of the
     * running test.
     */
    private val vm get() = GlobalContext.get().get<TranscriptionViewModel>()

    /**
     * Blocks the test thread on the use case; the !! throws when no row has this id, so call it
     * only after openResult stored the row.
     */
    private fun row(id: Int): TranscriptionAudio = runBlocking { GlobalContext.get().get<GetTranscriptionAudioByIdUseCase>()(id)!! }

    /**
     * The last child of the nav host is the fragment on screen, either the Saved list or the
     * result screen.
     */
    private fun result(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /**
     * The result screen holds its pages as child fragments; the wait ends only once a T page has a
     * view, and reified T lets the is-check run at runtime.
     */
    private inline fun <reified T : Fragment> page(): T {
        advanceUntil { result().childFragmentManager.fragments.any { it is T && it.view != null } }
        return result().childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * The flag is cleared before every tap, as in setUp; idling the main looper runs the work the
     * click posted before the next step looks at the views.
     */
    private fun click(v: View) {
        ConstraintsSpeech.singleClick = false
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A STANDARD row of [transcript] stored with the app's own use case (as a transcription saves it), opened
     * from the Saved tab as the user does; the result screen's spinner starts on the row's language, English,
     * then [language] is picked in it, and the text that page 1 hands on to the summary and the chat
     * (translated, or the transcript when that fails).
     */
    private fun openResult(transcript: String, name: String, language: String): TranscriptionTranslatedText {
        // The spoken audio only gives the row a real file path; the row's text comes from the
        // transcript passed in, not from this audio.
        val audio = StubServer.speak("Hello.", "$name.wav")
        runBlocking {
            // The whole transcript becomes one diarized sentence of speaker 0, stored under the id
            // rowId(name) with the language "en".
            GlobalContext.get().get<InsertInitialTranscriptionAudioUseCase>()(
                rowId(name), "$name.wav", audio.path, "STANDARD", "en",
                TranscriptionData(transcript, listOf(SentenceWithDiarization(0, transcript))))
        }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.savedTranscribedAudioFragment
        // The Saved list binds its rows after the tab switch, so the wait covers both the
        // destination and the row's view.
        advanceUntil { nav.currentDestination?.id == R.id.savedTranscribedAudioFragment && savedRow("$name.wav") != null }
        click(savedRow("$name.wav")!!.findViewById(R.id.menuIcon))
        // The row menu opens as a popup window, and the latest one Robolectric recorded is the
        // menu just opened.
        click(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.tvTranscribe))
        advanceUntil { nav.currentDestination?.id == R.id.transcriptionResultFragment && vm.transcribeText.value.transcript == transcript }
        val languages = activity.getLanguageListFromJson()
        val spinner = result().requireView().findViewById<Spinner>(R.id.inputLanguageSpinner)
        // The screen first translates into the row's own language, so English must arrive before
        // another language is picked; otherwise the later wait could match an earlier value.
        advanceUntil { vm.translatedTranscribeTextForSummaryAndChat.value.languageCode == "en" }
        assertEquals(languages.indexOfFirst { it.code == "en" }, spinner.selectedItemPosition)
        spinner.setSelection(languages.indexOfFirst { it.code == language })
        advanceUntil { vm.translatedTranscribeTextForSummaryAndChat.value.languageCode == language }
        return vm.translatedTranscribeTextForSummaryAndChat.value
    }

    /**
     * The list is measured 1080 wide and at most 1920 high and laid out by hand so it binds its
     * visible rows; a row lower than that is not attached and yields null.
     */
    private fun savedRow(title: String): View? =
        result().requireView().findViewById<RecyclerView>(R.id.rv_recorder_history).run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
            (0 until childCount).map { getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.titleText).text == title }
        }

    /**
     * Masks the hash to its low 16 bits, giving an id from 0 to 65535; the same name always gives
     * the same id, so a test can find its row again.
     */
    private fun rowId(name: String) = name.hashCode() and 0xffff

    /**
     * Tab 0 is the result text, 1 the summary page and 2 the chat page; idling lets the pager
     * attach the page.
     */
    private fun selectTab(position: Int) {
        result().requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun summary_showsSavesDeletesAndExports() {
        // Spanish: the summary is made from the translated text page 1 hands on
        val text = openResult(RIVER, "river", "es")
        val id = rowId("river")
        // The year survives translation while the English word "bridge" does not, which shows the
        // text was translated to Spanish.
        assertTrue(text.text, text.text!!.contains("1890") && !text.text!!.contains("bridge"))
        selectTab(1)
        val summary = page<SummaryFragment>().requireView()
        val shown = summary.findViewById<TextView>(R.id.tvDetailedSummary)
        // Waits until the shown summary is also the one saved in the row, so both checks read the
        // same text.
        advanceUntil { shown.text.isNotEmpty() && row(id).summary == shown.text.toString() }
        // ots keeps whole sentences of the transcript, fewer than it has
        val sentences = shown.text.split(Regex("(?<=\\.) "))
        assertTrue(shown.text.toString(), sentences.size in 1..4 && sentences.all { it in text.text!! })
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.clMoreOptions).visibility)

        // save as TXT: Download/TranscribeTXT/<audio name>_Summary_<language>.txt
        click(summary.findViewById(R.id.icSummarySave))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        click(popup.contentView.findViewById(R.id.asTxt))
        // The file name is the audio name without ".wav", then "_Summary_" and the picked language
        // code.
        val txt = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "TranscribeTXT/river_Summary_es.txt")
        advanceUntil { txt.exists() }
        assertEquals(shown.text.toString(), txt.readText())

        // delete: confirmed, the row's summary is cleared and the no-summary panel shows
        click(summary.findViewById(R.id.icSummaryDelete))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.tvDelOk))
        // After deletion the row's summary is the empty string, not null, and the empty panel
        // replaces the options bar.
        advanceUntil { row(id).summary == "" && summary.findViewById<View>(R.id.clNoSummary).visibility == View.VISIBLE }
        assertEquals(View.GONE, summary.findViewById<View>(R.id.clMoreOptions).visibility)

        // back to English and out; a second English row opened next hands its own text to its summary
        selectTab(0)
        result().requireView().findViewById<Spinner>(R.id.inputLanguageSpinner)
            .setSelection(activity.getLanguageListFromJson().indexOfFirst { it.code == "en" })
        // Returning to English must hand on the untranslated transcript before leaving, so the
        // next row starts from English.
        advanceUntil { vm.translatedTranscribeTextForSummaryAndChat.value == TranscriptionTranslatedText(RIVER, "en") }
        click(result().requireView().findViewById(R.id.icBack))
        advanceUntil { nav.currentDestination?.id == R.id.savedTranscribedAudioFragment }
        // Selecting Home first lets openResult's switch to Saved take effect as a real tab change.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.homeFragment
        assertEquals(HARBOR, openResult(HARBOR, "harbor", "en").text)
        selectTab(1)
        val second = page<SummaryFragment>().requireView().findViewById<TextView>(R.id.tvDetailedSummary)
        // The second row's summary must come from its own transcript, so every sentence has to be
        // found in HARBOR.
        advanceUntil { second.text.isNotEmpty() && row(rowId("harbor")).summary == second.text.toString() }
        assertTrue(second.text.toString(), second.text.split(Regex("(?<=\\.) ")).all { it in HARBOR })
    }

    @Test
    fun chat_suggestsAnswersAndSavesOnLeaving() {
        val text = openResult(RIVER, "chat", "es").text!!
        val id = rowId("chat")
        // Splits after ".", "!" or "?" so each Spanish sentence keeps its end mark, for comparing
        // answers sentence by sentence.
        val spanish = text.split(Regex("(?<=[.!?]) "))
        selectTab(2)
        val chat = page<AiChatFragment>().requireView()
        val list = chat.findViewById<View>(R.id.rvChatAndSuggestion)
        // suggestions from the transcript's keywords, the number before the first "." dropped
        advanceUntil { list.allTexts(R.id.tvSuggestions).size == 3 }
        val suggestion = list.allTexts(R.id.tvSuggestions).first()
        // If the suggestion had neither the prefix nor the suffix, keyword would equal suggestion
        // and the next assertion fails.
        val keyword = suggestion.removePrefix("What does the text say about ").removeSuffix("?")
        assertTrue(suggestion, keyword != suggestion && keyword.lowercase() in text.lowercase())

        // a tapped suggestion is asked; the answer: the text's sentences that name it
        click(list.allViews(R.id.tvSuggestions).first())
        advanceUntil { list.allTexts(R.id.tvAnswer).size == 1 }
        val answer = list.allTexts(R.id.tvAnswer).single()
        assertEquals(listOf(suggestion), list.allTexts(R.id.tvQuestion))
        // The expected answer is every Spanish sentence holding the keyword as a whole word, case
        // ignored, joined by single spaces in text order.
        assertEquals(spanish.filter { Regex("\\b$keyword\\b", RegexOption.IGNORE_CASE).containsMatchIn(it) }.joinToString(" "), answer)

        // a typed question: the one sentence that shares its word
        chat.findViewById<EditText>(R.id.tvEnterQuestion).setText("1890?")
        click(chat.findViewById(R.id.icAskQuestionNow))
        advanceUntil { list.allTexts(R.id.tvAnswer).size == 2 }
        assertEquals(listOf(suggestion, "1890?"), list.allTexts(R.id.tvQuestion))
        // single also checks that exactly one sentence holds the number.
        assertEquals(spanish.single { "1890" in it }, list.allTexts(R.id.tvAnswer).last())

        // leaving the screen (back: to the first tab, then out) saves the chat to the row and deletes the
        // chat id on the server
        click(result().requireView().findViewById(R.id.icBack))
        click(result().requireView().findViewById(R.id.icBack))
        advanceUntil { nav.currentDestination?.id == R.id.savedTranscribedAudioFragment && row(id).chat.orEmpty().isNotEmpty() }
        // The stored list may hold nulls, which are dropped before comparing question and answer
        // pairs.
        val saved = row(id).chat!!.filterNotNull()
        assertEquals(listOf(suggestion to answer, "1890?" to spanish.single { "1890" in it }), saved.map { it.question to it.answer })
        // Polls the server until the row's chat id is refused with 400.
        advanceUntil { askServer(row(id).chatId.toString()) == 400 }
    }

    @Test
    fun backendFailing_showsRetryOnBothPages() {
        // a transcript of filler words only, kept as it is (French: the translation stand-in has no pair):
        // the backend finds no keywords and answers success: false
        assertEquals("And so it is what it is.", openResult("And so it is what it is.", "filler", "fr").text)
        selectTab(1)
        val summary = page<SummaryFragment>().requireView()
        advanceUntil { summary.findViewById<View>(R.id.clNoSummary).visibility == View.VISIBLE }
        assertEquals("", summary.findViewById<TextView>(R.id.tvDetailedSummary).text.toString())
        // The test asserts that the summary button stays hidden while the empty panel shows.
        assertEquals(View.GONE, summary.findViewById<View>(R.id.btnReSummaries).visibility)

        selectTab(2)
        val chat = page<AiChatFragment>().requireView()
        advanceUntil { chat.findViewById<View>(R.id.clNoChat).visibility == View.VISIBLE }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.rvChatAndSuggestion).visibility)
    }

    /** The status qna_text/ answers for [chatId] (400 once the chat id is deleted). */
    private fun askServer(chatId: String): Int {
        // The base URL is the one StubServer.start wrote into the system properties; it ends with
        // "/".
        val url = URL(System.getProperty("speech.backend.url") + "qna_text/")
        val c = url.openConnection() as HttpURLConnection
        val b = "----b"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=$b")
        // A multipart body of two fields, the chat id and the fixed answer "river", each part
        // opened by "--" and the boundary and the body closed by "--" after it.
        c.outputStream.write(("--$b\r\nContent-Disposition: form-data; name=\"chatId\"\r\n\r\n$chatId\r\n" +
            "--$b\r\nContent-Disposition: form-data; name=\"answer\"\r\n\r\nriver\r\n--$b--\r\n").toByteArray())
        // Reading responseCode sends the request and returns 4xx codes without throwing.
        return c.responseCode.also { c.disconnect() }
    }
}

/**
 * Depth-first search: a shown view with the id is returned without searching inside it, while a
 * hidden one with the id is still searched into.
 */
fun View.allViews(id: Int): List<View> = when {
    this.id == id && isShown -> listOf(this)
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allViews(id) }
    else -> emptyList()
}
