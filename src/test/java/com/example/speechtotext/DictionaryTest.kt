/*
 * Runs MainActivityNew and walks to the dictionary through the More tab, then looks words up
 * against a local server started once for the whole class. setUp resets singletons, clears the
 * click lock and waits for each navigation step before the next click. The tests cover a found
 * word's entry and its speech, the messages for empty and unknown input, and releasing the
 * recognizer when the screen is left while listening.
 */
package com.example.speechtotext

import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** The dictionary, reached from the More tab, against the stand-in server (WordNet + espeak-ng). */
@RunWith(RobolectricTestRunner::class)
class DictionaryTest {

    companion object {
        @JvmStatic @BeforeClass fun startServer() = StubServer.start()
        @JvmStatic @AfterClass fun stopServer() = StubServer.stop()
    }

    private lateinit var activity: MainActivityNew
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        resetAppSingletons()
        // Without this, a click lock left from an earlier test could swallow the first
        // setSafeOnClickListener click.
        ConstraintsSpeech.singleClick = false
        activity = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Clicking the moreFragment item switches tabs; conVideoTr is the view whose click leads
        // to dictionaryFragment.
        activity.findViewById<View>(R.id.moreFragment).performClick()
        advanceUntil { nav.currentDestination?.id == R.id.moreFragment }
        activity.findViewById<View>(R.id.conVideoTr).userClick()
        advanceUntil { nav.currentDestination?.id == R.id.dictionaryFragment }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Same path as a user: text into inputText, then the search button.
     */
    private fun search(word: String) {
        activity.findViewById<EditText>(R.id.inputText).setText(word)
        activity.findViewById<View>(R.id.search).userClick()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun lookUp_showsMeaningOfTheWord_andSpeaksIt() {
        search("dog")
        val list = activity.findViewById<RecyclerView>(R.id.data_rv)
        // Waits until the list is shown with at least one row bound.
        advanceUntil { list.isShown && list.childCount > 0 }

        // The row shows the word capitalised although "dog" was searched.
        assertEquals("Dog", text(R.id.tvWord))
        assertEquals("noun", text(R.id.part_of_speech_new_det))
        // The pattern needs slashes around a d followed by ɡ, the IPA letter, not ASCII g.
        assertTrue(text(R.id.tvPhonetic), Regex("/.*d.*ɡ.*/").matches(text(R.id.tvPhonetic)))
        assertTrue(text(R.id.definition), text(R.id.definition).startsWith("1. a member of the genus Canis"))
        assertTrue(text(R.id.tvExample), text(R.id.tvExample).contains("the dog barked all night"))
        assertTrue(text(R.id.left_syno), text(R.id.left_syno).contains("domestic dog"))

        // the speaker reads the entry once the engine reports it is ready
        activity.findViewById<View>(R.id.ivSpeaker).userClick()
        // The speaker click creates the engine; the shadow does not initialise it by itself, so
        // the test reports SUCCESS and speech follows.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith("Definitions: 1. a member of the genus Canis"))
        // The engine's language is English, checked through its three-letter ISO code.
        assertEquals("eng", tts.currentLanguage.isO3Language)
    }

    @Test
    fun emptyAndUnknownWords_showTheAppsMessages() {
        // Two spaces trim to nothing, so only the toast appears.
        search("  ")
        assertEquals(activity.getString(R.string.write_some_word_first), ShadowToast.getTextOfLatestToast())

        search("xyzzyqq")
        // The empty view is already visible with the greeting, so the wait also needs the text to
        // change.
        advanceUntil { activity.findViewById<View>(R.id.tvEmptyIllustration).isShown &&
            text(R.id.tvEmptyIllustration) != activity.getString(R.string.hi_ask_me_any_word_i_will_bring_meaning_for_you) }
        assertEquals(activity.getString(R.string.sorry_we_couldn_t_find_definitions_for_the_word_you_were_looking_for),
            text(R.id.tvEmptyIllustration))
        // A failed lookup leaves the result list hidden.
        assertTrue(!activity.findViewById<View>(R.id.data_rv).isShown)
    }

    @Test
    fun leavingWhileListening_releasesTheRecognizer_soNoLateResultReachesTheClosedScreen() {
        // The shared helper gets the activity, the nav controller and the mic button it taps.
        assertTrue(releasesRecognizerOnLeaving(activity, nav, activity.findViewById(R.id.micButton)))
    }
}
