/*
 * Drives the translation screens of MainActivityNew under Robolectric, against a local server that
 * is started once for the class and stopped after it. It checks both what the user sees and how
 * many translate requests reached that server. Each test resets app singletons, builds a fresh
 * activity and takes its NavController, then reaches its screen through openFromMore. Koin is
 * stopped after every test. Request counts come from the server's log, which builds up across the
 * class, so tests compare a count taken before an action with one taken after it rather than
 * checking totals.
 */
package com.example.speechtotext

import android.Manifest
import android.net.ConnectivityManager
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.domain.model.Languages
import com.google.gson.Gson
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import java.io.File
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** Text and voice translation, reached from the More tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }

    private lateinit var activity: MainActivityNew
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        resetAppSingletons()
        // Reset before each activity is built so a value left by an earlier test in the same
        // process does not carry over.
        ConstraintsSpeech.singleClick = false
        // setup() takes the activity through create, start and resume, so the nav host and its
        // first destination exist when the controller is read.
        activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    @After
    fun tearDown() = stopKoin()

    /** More tab, then the card [card]; waits for [destination]. */
    private fun openFromMore(card: Int, destination: Int): View {
        // Each click waits for its navigation to finish, because the card only exists once the
        // More destination's view is shown.
        activity.findViewById<View>(R.id.moreFragment).performClick()
        advanceUntil { nav.currentDestination?.id == R.id.moreFragment }
        activity.findViewById<View>(card).userClick()
        advanceUntil { nav.currentDestination?.id == destination }
        // The nav host view is returned so later lookups search only the screen now shown.
        return activity.findViewById(R.id.nav_host_fragment)
    }

    /**
     * Counts the log lines that contain "translate_a". When no log file exists yet, the count is
     * 0.
     */
    private fun translateRequests() =
        File(StubServer.dir, "server.log").takeIf { it.exists() }?.readLines()?.count { "translate_a" in it } ?: 0

    @Test
    fun textTranslation_translatesTypedEnglishToSpanish_andSwapsLanguages() {
        val screen = openFromMore(R.id.conTextTr, R.id.textTranslationFragment)
        val input = screen.findViewById<EditText>(R.id.edToBeTrans)
        val output = screen.findViewById<TextView>(R.id.tvToBeTranslated)
        // The spinner's adapter is not set at once, so text is typed only after it is.
        advanceUntil { screen.findViewById<Spinner>(R.id.spinner).adapter != null }

        input.setText("Good morning.")
        // No button is pressed: changing the input text alone leads to a translation appearing.
        advanceUntil { output.text.isNotEmpty() }
        assertEquals("Buenos días.", output.text.toString())
        val spanish = output.text.toString()
        // The count is taken here so the wait after the swap can tell a new request from earlier
        // ones.
        val sent = translateRequests()

        screen.findViewById<View>(R.id.ivInvert).performClick()
        // the spinners' listeners show the swapped languages
        advanceUntil { screen.findViewById<TextView>(R.id.tvLanToBe).text.toString() == "Spanish" }
        assertEquals("Spanish", Preferences.prefsInstance.languageOne)
        assertEquals("English", Preferences.prefsInstance.languageTwo)
        assertEquals("English", screen.findViewById<TextView>(R.id.tvLanToBeTranslated).text.toString())
        // the texts trade places, and the Spanish text now in the input is translated again, to English
        assertEquals(spanish, input.text.toString())
        // A count above sent shows the swapped text went out as a new request instead of being
        // answered from what is already shown.
        advanceUntil { translateRequests() > sent }
        advanceUntil { output.text.toString() == "Good morning." }

        // leaving while listening releases the recognizer
        assertTrue(releasesRecognizerOnLeaving(activity, nav, screen.findViewById(R.id.icPlayerBg)))
    }

    @Test
    fun voiceTranslation_recognisedSpeechIsTranslatedShownAndSpoken() {
        // With RECORD_AUDIO granted, the mic button goes straight to listening instead of asking
        // for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = openFromMore(R.id.conTranslate, R.id.translateVoiceFragment)
        screen.findViewById<View>(R.id.icPlayerBg).performClick()
        // The recognizer only exists after the click, so the test waits for Robolectric to record
        // it.
        advanceUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }

        // The shadow delivers a results bundle as though the recognizer had heard this sentence.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Good morning."))
        })
        val output = screen.findViewById<TextView>(R.id.tvToBeTranslated)
        advanceUntil { output.text.isNotEmpty() }
        assertEquals("Good morning.", screen.findViewById<TextView>(R.id.tvToBeTrans).text.toString())
        assertEquals("Buenos días.", output.text.toString())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(output.text.toString(), tts.lastSpokenText)
        // The speech engine's language follows the Spanish target, whose code is "es".
        assertEquals("es", tts.currentLanguage.language)

        // leaving while listening releases the recognizer, so no late result reaches the closed screen
        assertTrue(releasesRecognizerOnLeaving(activity, nav, screen.findViewById(R.id.icPlayerBg)))
    }

    @Test
    fun errors_noNetworkSendsNothing_unsupportedPairShowsTryAgain() {
        val screen = openFromMore(R.id.conTextTr, R.id.textTranslationFragment)
        val output = screen.findViewById<TextView>(R.id.tvToBeTranslated)
        advanceUntil { screen.findViewById<Spinner>(R.id.spinner).adapter != null }
        val before = translateRequests()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // With the default network marked inactive, typing is expected to raise a toast and send
        // nothing.
        shadowOf(connectivity).setDefaultNetworkActive(false)

        screen.findViewById<EditText>(R.id.edToBeTrans).setText("Good morning.")
        advanceUntil { activity.window.decorView.allTexts(R.id.toast_message).isNotEmpty() }
        // The list holds exactly one toast text, so no other toast was shown.
        assertEquals(listOf(activity.getString(R.string.check_internet)), activity.window.decorView.allTexts(R.id.toast_message))
        assertEquals("", output.text.toString())
        // An unchanged count shows no request left while offline.
        assertEquals(before, translateRequests())

        // online again, a target the service has no data for (Japanese): the request fails, nothing is shown
        shadowOf(connectivity).setDefaultNetworkActive(true)
        // The language list is read from the same raw JSON resource the spinners use, so the index
        // found here matches the spinner's entries.
        val languages = Gson().fromJson(activity.resources.openRawResource(R.raw.languages).reader(), Array<Languages>::class.java)
        screen.findViewById<Spinner>(R.id.spinnerTranslated).setSelection(languages.indexOfFirst { it.name == "Japanese" })
        advanceUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.please_try_again) }
        // Exactly one request is made for the new pair, and it adds nothing to the output.
        assertEquals(before + 1, translateRequests())
        assertEquals("", output.text.toString())
    }
}
