package com.example.speechtotext

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.getLanguageListFromJson
import com.example.speechtotext.data.local.transcriptionDatabase.entities.TranscriptionAudio
import com.example.speechtotext.domain.useCase.GetAllTranscriptionAudiosUseCase
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit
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

/** The stand-in server of stubs/server, started on a free local port; the app's settings point at it. */
object StubServer {
    private var process: Process? = null
    lateinit var dir: File

    fun start() {
        if (process != null) return
        dir = kotlin.io.path.createTempDirectory("speech-stubs").toFile()
        val key = File(dir, "key.json")
        val p = ProcessBuilder("python3", "stubs/server/speech_stubs.py", "--port", "0",
            "--data", File(dir, "data").path, "--key-out", key.path)
            .redirectError(File(dir, "server.log")).start()
        process = p
        val port = p.inputStream.bufferedReader().readLine()!!.removePrefix("PORT ").trim()
        System.setProperty("speech.backend.url", "http://127.0.0.1:$port/")
        System.setProperty("speech.translate.url", "http://127.0.0.1:$port/")
        System.setProperty("speech.dictionary.url", "http://127.0.0.1:$port/api/v2/entries/")
        System.setProperty("speech.storage.host", "http://127.0.0.1:$port")
        System.setProperty("speech.serviceAccountKey", key.readText())
    }

    fun stop() {
        process?.destroy()
        process?.waitFor(5, TimeUnit.SECONDS)
        process = null
    }

    /** A WAV of [text] spoken by espeak-ng (SSML, so breaks make separate utterances). */
    fun speak(text: String, name: String): File {
        val wav = File(dir, name)
        val p = ProcessBuilder("espeak-ng", "-m", "-v", "en-us+m3", "-s", "150", "-w", wav.path, "<speak>$text</speak>")
            .redirectErrorStream(true).start()
        check(p.waitFor() == 0) { p.inputStream.bufferedReader().readText() }
        return wav
    }
}

/** Runs the main looper with its clock moving on about as fast as real time (the screens wait with delays) until [condition] holds. */
fun advanceUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Lets [ms] of real and looper time pass (for checking that something does not happen). */
fun runFor(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

fun View.allTexts(id: Int): List<String> = when {
    this.id == id && this is TextView && isShown -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts(id) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class TranscriptionFlowTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
        const val HELLO = "Hello world. <break time=\"1500ms\"/> Hello world."
        const val KITCHEN = "I would like a cup of coffee. <break time=\"1500ms\"/> Please close the door."
        const val STATION = "The price of oil went up again. <break time=\"1500ms\"/> My brother lives in New York."
    }

    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivityNew>
    private lateinit var activity: MainActivityNew
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        ConstraintsSpeech.singleClick = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        activity = controller.get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    @After
    fun tearDown() = stopKoin()

    private fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun rows(): List<TranscriptionAudio> = runBlocking { GlobalContext.get().get<GetAllTranscriptionAudiosUseCase>()() }

    /** The options screen for [audio] (as a recording hands on its path), English and [service] chosen, then Transcribe. */
    private fun transcribe(audio: File, service: Int) {
        // Robolectric's resolver reads a plain path only when told to (a device falls back to the file)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(android.net.Uri.parse(audio.path)) { audio.inputStream() }
        nav.navigate(R.id.optionsBeforeTranscriptionFragment, bundleOf("audio_path" to audio.path))
        shadowOf(Looper.getMainLooper()).idle()
        val view = current().requireView()
        view.findViewById<Spinner>(R.id.inputServiceSpinner).setSelection(service)
        view.findViewById<Spinner>(R.id.inputLanguageSpinner).setSelection(activity.getLanguageListFromJson().indexOfFirst { it.code == "en" })
        shadowOf(Looper.getMainLooper()).idle()
        view.findViewById<View>(R.id.startTranscribe).performClick()
    }

    private fun model() = GlobalContext.get().get<com.example.speechtotext.presentation.viewModel.transcriptionViewModel.TranscriptionViewModel>()

    /**
     * The texts the result page shows, once it has translated the transcript into the language its
     * spinner starts on (the row's own, English here).
     */
    private fun resultTexts(id: Int, count: Int = 1): List<String> {
        val model = model()
        try { advanceUntil { nav.currentDestination?.id == R.id.transcriptionResultFragment &&
            model.translatedTranscribeTextForSummaryAndChat.value.languageCode != null &&
            current().requireView().allTexts(id).size >= count }
        } catch (e: IllegalStateException) { throw IllegalStateException("result page not shown: dest=${nav.currentDestination?.label} id=${model.autoGenerateIdForRoomEntity.value} db=${model.dataFromRoomDb.value} rows=${rows().map { it.id.toString() + it.audioName }} tr=${model.translateNowIfLanguageChanges.value} text=${model.transcribeText.value}", e) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return current().requireView().allTexts(id)
    }

    @Test
    fun transcribe_standard_uploadsSavesRowAndShowsResult() {
        transcribe(StubServer.speak(KITCHEN, "kitchen.wav"), service = 0)

        val shown = resultTexts(R.id.tvTranscribeResult)
        // (Room's database is one static instance, so rows of earlier tests may stand beside it)
        val row = rows().single { it.audioName == "kitchen.wav" }
        assertEquals("STANDARD", row.serviceType)
        assertTrue(row.transcription!!.transcript, row.transcription!!.transcript.contains("door"))
        assertEquals(listOf(row.transcription!!.transcript), shown)
        assertEquals("kitchen.wav", current().requireView().findViewById<TextView>(R.id.tvAudioName).text.toString())
        assertTrue(current().requireView().findViewById<TextView>(R.id.tvRecordedTimer).text.matches(Regex("\\d\\d:\\d\\d")))
        // the spinner starts on the row's language, and the English text asked in English comes back as it was
        assertEquals(activity.getLanguageListFromJson().indexOfFirst { it.code == "en" },
            current().requireView().findViewById<Spinner>(R.id.inputLanguageSpinner).selectedItemPosition)
        assertEquals(row.transcription!!.transcript, model().translatedTranscribeTextForSummaryAndChat.value.text)
        // the audio went through the storage stand-in, and the row keeps a copy of it
        assertTrue(File(StubServer.dir, "data/gcs/speechtotextandroid/kitchen.wav").length() > 1000)
        assertTrue(File(row.audioPath!!).length() > 1000)

        // icBack leaves the result for the options screen, and the result does not come back by itself
        current().requireView().findViewById<View>(R.id.icBack).userClick()
        runFor(2_000)
        assertEquals(R.id.optionsBeforeTranscriptionFragment, nav.currentDestination?.id)
    }

    @Test
    fun transcribe_speaker_showsOneRowPerUtterance_andAnEarlierTranscriptionKeepsItsRow() {
        // a first transcription, then home with the Back key: the result gives way to the options
        // screen and does not come back by itself
        transcribe(StubServer.speak(HELLO, "first.wav"), service = 0)
        val first = resultTexts(R.id.tvTranscribeResult).single()
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(2_000)
        assertEquals(R.id.optionsBeforeTranscriptionFragment, nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        advanceUntil { nav.currentDestination?.id == R.id.homeFragment }

        transcribe(StubServer.speak(STATION, "station.wav"), service = 1)
        val shown = resultTexts(R.id.tvSpeakerSentence, count = 2)
        val row = rows().single { it.audioName == "station.wav" }
        assertEquals("SPEAKER", row.serviceType)
        assertEquals(row.transcription!!.sentences_with_diarization.map { it.sentence }, shown)
        assertEquals(listOf("Speaker 0", "Speaker 0"), current().requireView().allTexts(R.id.tvSpeakerName))
        // the first keeps its own row: its name, its copy of the audio and its text
        val earlier = rows().single { it.audioName == "first.wav" }
        assertEquals(listOf("first.wav", "station.wav"), listOf(earlier, row).map { File(it.audioPath!!).name })
        assertEquals(first, earlier.transcription!!.transcript)
    }

    @Test
    fun transcribe_failures_showRetrySheetAndSaveNothing() {
        // offline: the options screen stays and nothing is uploaded
        val cm = activity.getSystemService(android.net.ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(null)
        val noise = File(StubServer.dir, "notes.wav").apply { writeText("not audio at all") }
        transcribe(noise, service = 0)
        runFor(2_000)
        assertEquals(R.id.optionsBeforeTranscriptionFragment, nav.currentDestination?.id)
        assertTrue(!File(StubServer.dir, "data/gcs/speechtotextandroid/notes.wav").exists())

        // online, but the backend answers success: false (sox cannot read the file)
        shadowOf(cm).setActiveNetworkInfo(android.net.NetworkInfo::class.java.let {
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED) })
        ConstraintsSpeech.singleClick = false
        current().requireView().findViewById<View>(R.id.startTranscribe).performClick()
        advanceUntil { activity.supportFragmentManager.findFragmentByTag("Start_transcribe") != null }
        assertEquals(R.id.startTranscribeFragment, nav.currentDestination?.id)
        assertTrue(File(StubServer.dir, "data/gcs/speechtotextandroid/notes.wav").exists())
        runFor(3_000)
        assertTrue(rows().none { it.audioName!!.startsWith("notes") })

        // the sheet's Try again starts over: the file now holds speech, and its transcript is shown and saved
        StubServer.speak(HELLO, "notes.wav")
        (activity.supportFragmentManager.findFragmentByTag("Start_transcribe") as Fragment).requireView()
            .findViewById<View>(R.id.tryAgain).userClick()
        val shown = resultTexts(R.id.tvTranscribeResult).single()
        assertEquals(rows().single { it.audioName == "notes.wav" }.transcription!!.transcript, shown)
    }

    @Test
    fun result_translatesAndExports() {
        transcribe(StubServer.speak(HELLO, "meeting.wav"), service = 0)
        val transcript = resultTexts(R.id.tvTranscribeResult).single()
        val result = current().requireView()
        val spinner = result.findViewById<Spinner>(R.id.inputLanguageSpinner)
        val languages = activity.getLanguageListFromJson()

        // Spanish: the translation stand-in (Apertium eng-spa) answers
        spinner.setSelection(languages.indexOfFirst { it.code == "es" })
        advanceUntil { result.allTexts(R.id.tvTranscribeResult).singleOrNull()?.contains("mundo") == true }

        // export the shown text: TXT and PDF under Download/ (taps a second apart, as the click guard wants)
        val pause = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)) }
        for (choice in listOf(R.id.asTxt, R.id.asPdf)) {
            pause()
            result.findViewById<View>(R.id.icTranscribeDownload).performClick()
            pause()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(choice).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        val downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
        val spanish = result.allTexts(R.id.tvTranscribeResult).single()
        assertEquals(spanish, File(downloads, "TranscribeTXT/meeting_es.txt").readText())
        val pdf = com.lowagie.text.pdf.PdfReader(File(downloads, "TranscribePDF/meeting_es.pdf").path)
        assertTrue(com.lowagie.text.pdf.parser.PdfTextExtractor(pdf).getTextFromPage(1).contains(spanish))

        // French: no Apertium data, the stand-in answers an error; the page keeps its text and hands on the transcript
        spinner.setSelection(languages.indexOfFirst { it.code == "fr" })
        advanceUntil { model().translatedTranscribeTextForSummaryAndChat.value.languageCode == "fr" }
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.rvTranscriptionResult).visibility)
        assertEquals(transcript, model().translatedTranscribeTextForSummaryAndChat.value.text)
        assertTrue(transcript.isNotBlank())
    }

    @Test
    fun savedList_opensRenamesAndDeletesTheRow() {
        transcribe(StubServer.speak(HELLO, "saved.wav"), service = 0)
        val transcript = resultTexts(R.id.tvTranscribeResult).single()
        val id = rows().single { it.audioName == "saved.wav" }.id

        // the bottom-nav tab lists it
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)
            .selectedItemId = R.id.savedTranscribedAudioFragment
        advanceUntil { nav.currentDestination?.id == R.id.savedTranscribedAudioFragment && "saved.wav" in savedTitles() }
        // leaving the app and coming back keeps one listener on the list
        repeat(3) { controller.pause().stop().start().resume() }
        runFor(500)
        assertEquals(1, (model().allTranscriptionsState as kotlinx.coroutines.flow.MutableStateFlow).subscriptionCount.value)

        // open: the same result screen
        savedMenu("saved.wav", R.id.tvTranscribe)
        assertEquals(listOf(transcript), resultTexts(R.id.tvTranscribeResult))
        assertEquals("saved.wav", current().requireView().findViewById<TextView>(R.id.tvAudioName).text.toString())
        current().requireView().findViewById<View>(R.id.icBack).performClick()
        advanceUntil { nav.currentDestination?.id == R.id.savedTranscribedAudioFragment && "saved.wav" in savedTitles() }

        // rename changes the row's name
        savedMenu("saved.wav", R.id.rename)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.editTextName).setText("Team call")
        dialog.findViewById<View>(R.id.doneButton).performClick()
        advanceUntil { rows().single { it.id == id }.audioName == "Team call" && "Team call" in savedTitles() }

        // delete removes it
        savedMenu("Team call", R.id.delete)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDelOk).performClick()
        advanceUntil { rows().none { it.id == id } && "Team call" !in savedTitles() }
    }

    private fun savedList(): androidx.recyclerview.widget.RecyclerView =
        current().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recorder_history).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }

    private fun savedTitles(): List<String> = savedList().let { list ->
        (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.titleText)?.text?.toString()
        }
    }

    /** Picks [item] in the menu of the row titled [title], a second apart as the click guard wants. */
    private fun savedMenu(title: String, item: Int) {
        val row = savedTitles().indexOf(title)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        savedList().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.menuIcon).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }
}
