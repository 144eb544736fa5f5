/*
 * Robolectric tests drive MainActivityNew through recording into a WAV, discarding a recording,
 * and the list of saved recordings with its row menu. Before each test, the app singletons are
 * reset, the microphone permission is granted, and the shadow AudioRecord is pointed at the `mic`
 * queue. speak() pushes sine blocks onto that queue and appends the same bytes to `fed`, so the
 * saved file's data chunk can be compared byte for byte. The list test instead writes ready-made
 * WAV fixtures into the recording folder. tap and waitUntil move the main looper's clock on, so
 * click guards, delayed posts and background work settle between steps.
 */
package com.example.speechtotext

import android.Manifest
import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** Record into a WAV, discard, and the list of recordings (rename, delete, transcribe). */
@RunWith(RobolectricTestRunner::class)
class RecordingTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The microphone: blocks of 16-bit mono PCM at 48 kHz the recorder reads, 50 ms each. */
    private val mic = LinkedBlockingQueue<ByteArray>()
    /**
     * Holds every byte speak() has queued, in order. Its size is the expected length of the data
     * chunk, and half its size is the sample index at which the next tone block continues.
     */
    private val fed = ByteArrayOutputStream()
    /**
     * Kept so the list test can pause, stop, start and resume the activity. All three fields are
     * set in launch().
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivityNew>
    private lateinit var activity: MainActivityNew
    private lateinit var nav: NavController

    @Before
    fun setUp() {
        // Runs before any activity is built, so the preferences and databases are created again
        // from this test's context.
        resetAppSingletons()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowEnvironment.addExternalDir("sdcard") // a device's shared storage: externalMediaDirs[0]
        recordingDir().deleteRecursively() // Robolectric keeps that folder from one test to the next
        // Each recorder read waits up to 20 ms for a queued block. When none is queued it returns
        // 0 bytes, so a paused or idle recorder simply reads nothing. Otherwise it copies the
        // whole 4800-byte block to the offset and reports its size.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                val block = mic.poll(20, TimeUnit.MILLISECONDS) ?: return 0
                block.copyInto(data, offset)
                return block.size
            }
        })
    }

    @After
    fun tearDown() {
        // The shadow's source is static, so it is cleared here. stopKoin lets the next test's
        // activity start Koin afresh.
        ShadowAudioRecord.clearSource()
        stopKoin()
    }

    @Test
    fun record_pauseResumeSave_writesWavAndOpensOptionsAndIsListed() {
        openRecordingScreen()
        // 30 blocks × 50 ms = 1.5 s, which the timer shows as whole seconds, 00:00:01. An empty
        // queue means the recorder has read every block.
        speak(blocks = 30) // 1.5 s
        waitUntil { mic.isEmpty() && text(R.id.tvRecordingTimer) == "00:00:01" }

        view(R.id.icPlayerBg).performClick() // pause
        idle()
        // This view is visible while recording is paused.
        assertEquals(View.VISIBLE, view(R.id.icRecordingBgNew).visibility)
        view(R.id.icPlayerBg).performClick() // resume
        idle()
        // 40 blocks in all, 2.0 s, so the timer reaches 00:00:02. Nothing is queued during the
        // pause, so no samples can come from it.
        speak(blocks = 10) // 0.5 s more
        waitUntil { mic.isEmpty() && text(R.id.tvRecordingTimer) == "00:00:02" }

        tap(view(R.id.clSave))
        waitUntil { nav.currentDestination?.id == R.id.optionsBeforeTranscriptionFragment }
        // Saving hands the file to the options screen as its audio_path argument.
        val path = nav.currentBackStackEntry!!.arguments!!.getString("audio_path")!!
        val file = File(path)
        assertEquals(recordingDir(), file.parentFile)
        assertTrue(file.name, file.name.matches(Regex("Recording-\\d+\\.wav")))

        val bytes = file.readBytes()
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        val data = fed.size()
        // 40 blocks × 4800 bytes = 192,000 bytes, which is 2 s at 96,000 bytes per second.
        assertEquals(192_000, data)
        assertEquals("RIFF", String(bytes, 0, 4))
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        assertEquals(36 + data, header.getInt(4))
        assertEquals("WAVEfmt ", String(bytes, 8, 8))
        assertEquals(16, header.getInt(16))
        assertEquals(1, header.getShort(20).toInt()) // PCM
        assertEquals(1, header.getShort(22).toInt()) // mono
        assertEquals(48_000, header.getInt(24))
        // 48,000 samples/s × 1 channel × 2 bytes = 96,000.
        assertEquals(96_000, header.getInt(28)) // bytes per second
        assertEquals(2, header.getShort(32).toInt()) // block align
        assertEquals(16, header.getShort(34).toInt()) // bits
        assertEquals("data", String(bytes, 36, 4))
        assertEquals(data, header.getInt(40))
        // every sample spoken, in order, none from the pause
        assertArrayEquals(fed.toByteArray(), bytes.copyOfRange(44, bytes.size))

        // Registers a 2000 ms duration for the new file with the shadow retriever, as
        // recordingFixture does for its files, before returning to the list.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        // With inclusive false, the list screen stays and becomes the current destination.
        nav.popBackStack(R.id.saveRecordingFragment, false)
        waitUntil { rowTitles() == listOf(file.name) }
    }

    @Test
    fun crossDiscardsAndDeletes_thenSaveHasNothing_backReturnsToEmptyList() {
        openRecordingScreen()
        speak(blocks = 5)
        // 5 blocks = 250 ms. A file longer than its 44-byte header shows that samples reached disk
        // while recording was still going.
        waitUntil { mic.isEmpty() && recordingDir().listFiles()!!.single().length() > 44 }
        val file = recordingDir().listFiles()!!.single()

        tap(view(R.id.clCross))
        assertEquals(View.VISIBLE, view(R.id.icRecordingBgNew).visibility) // paused while asked
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.tvDiscardOk))
        assertFalse(dialog.isShowing)
        assertFalse(file.exists())
        assertEquals("00:00:00", text(R.id.tvRecordingTimer))

        tap(view(R.id.clSave))
        assertEquals("No recording to save yet.", activity.findViewById<TextView>(R.id.toast_message).text.toString())
        assertEquals(R.id.recordingFragment, nav.currentDestination?.id)

        tap(view(R.id.icBack)) // no longer recording: leaves without asking
        assertEquals(R.id.saveRecordingFragment, nav.currentDestination?.id)
        waitUntil { view(R.id.cl_NoSavedItem).visibility == View.VISIBLE }
        assertEquals(0, recyclerView().adapter!!.itemCount)
    }

    @Test
    fun list_noMicAsksPermission_renameChecksName_deleteRemoves_transcribeOpensOptions() {
        // Modification times of 1,000,000 and 2,000,000 ms fix the order, so Recording-2 is listed
        // first.
        val older = recordingFixture("Recording-1.wav", modified = 1_000_000L)
        val newer = recordingFixture("Recording-2.wav", modified = 2_000_000L)
        // Denied before launch, so the record button later asks for the permission instead of
        // opening the recorder.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        openRecordings()
        waitUntil { rowTitles() == listOf(newer.name, older.name) } // newest first
        // after leaving the app and coming back twice, a third return lists the folder once
        repeat(2) { controller.pause().stop().start().resume() }
        // Counts only the refreshes after the observer is registered, that is, those from the
        // third return. The extra 500 ms catches any late second refresh.
        var listed = 0
        recyclerView().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { listed++ }
        })
        controller.pause().stop().start().resume()
        waitUntil { listed > 0 }
        runFor(500)
        assertEquals(1, listed)

        // play swaps the row's play button for pause, and pause puts it back
        val firstRow = { rowTitles(); recyclerView().findViewHolderForAdapterPosition(0)!!.itemView }
        tap(firstRow().findViewById(R.id.mediaIcon_play))
        assertEquals(View.VISIBLE, firstRow().findViewById<View>(R.id.mediaIcon_pause).visibility)
        tap(firstRow().findViewById(R.id.mediaIcon_pause))
        assertEquals(View.VISIBLE, firstRow().findViewById<View>(R.id.mediaIcon_play).visibility)

        // without the microphone permission the record button asks for it and stays here
        tap(view(R.id.clCreateRecoding))
        assertEquals(R.id.saveRecordingFragment, nav.currentDestination?.id)
        assertEquals(
            listOf(Manifest.permission.RECORD_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )

        menu(row = 0, item = R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        val field = dialog.findViewById<EditText>(R.id.editTextName)
        assertEquals("Recording-2", field.text.toString())
        // A blank name is rejected first. Then "Recording-1" collides with the older file, and the
        // dialog stays open with the file unrenamed. Finally "Interview" is accepted and saved
        // with .wav added.
        field.setText("  ")
        tap(dialog.findViewById(R.id.doneButton))
        assertEquals("Please enter a name.", field.error)
        field.setText("Recording-1")
        tap(dialog.findViewById(R.id.doneButton))
        assertEquals("A file with this name already exists.", field.error)
        assertTrue(dialog.isShowing && newer.exists())
        field.setText("Interview")
        tap(dialog.findViewById(R.id.doneButton))
        assertFalse(dialog.isShowing)
        val renamed = File(recordingDir(), "Interview.wav")
        assertTrue(renamed.exists() && !newer.exists())
        waitUntil { rowTitles() == listOf("Interview.wav", older.name) }

        // share: the recording, with this app's store link
        menu(row = 0, item = R.id.share)
        // The share goes out wrapped in a chooser; the actual send intent is carried in its
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shared.getStringExtra(android.content.Intent.EXTRA_TEXT))

        // After the rename, row 1 holds the older recording, as the wait just above confirmed.
        menu(row = 1, item = R.id.delete)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDelOk))
        assertFalse(older.exists())
        waitUntil { rowTitles() == listOf("Interview.wav") }

        menu(row = 0, item = R.id.tvTranscribe)
        waitUntil { nav.currentDestination?.id == R.id.optionsBeforeTranscriptionFragment }
        assertEquals(renamed.path, nav.currentBackStackEntry!!.arguments!!.getString("audio_path"))
    }

    // --- helpers ---

    /**
     * A screen that cannot be made (none in this build) opens as a blank fragment, so the graph can
     * still be walked through to it.
     */
    private class BlankForMissingScreens : FragmentFactory() {
        /**
         * Only Fragment.InstantiationException is replaced by a blank fragment; any other failure
         * still fails the test.
         */
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            try {
                super.instantiate(classLoader, className)
            } catch (e: Fragment.InstantiationException) {
                Fragment()
            }
    }

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivityNew::class.java)
        // Set before setup(), so fragments made while the activity is created use it. Child
        // fragment managers fall back to their parent's factory when they have none of their own.
        controller.get().supportFragmentManager.fragmentFactory = BlankForMissingScreens()
        activity = controller.setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    /** Home's record card opens the list of recordings. */
    private fun openRecordings() {
        launch()
        tap(view(R.id.clRecord))
        waitUntil { nav.currentDestination?.id == R.id.saveRecordingFragment }
    }

    private fun openRecordingScreen() {
        openRecordings()
        tap(view(R.id.clCreateRecoding))
        assertEquals(R.id.recordingFragment, nav.currentDestination?.id)
    }

    /**
     * Runs only the tasks already due; the looper's clock does not move.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A click on a view with the app's one-second double-tap guard, then the guard's time. */
    private fun tap(view: View) {
        // performClick returns true only if a click listener handled the click, so tapping a view
        // without one fails here.
        assertTrue(view.performClick())
        // 1100 ms is longer than the one-second guard, so the next tap is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    /**
     * The nav host's primary navigation fragment is the current destination. requireView fails if
     * its view has not been created.
     */
    private fun screen(): View =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun view(id: Int): View = screen().findViewById(id)

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun recyclerView(): RecyclerView = view(R.id.rv_recorder_history) as RecyclerView

    private fun rowTitles(): List<String> {
        val list = recyclerView()
        // A RecyclerView binds no holders until it is measured and laid out. This uses a
        // 1080-pixel width and at most 1920 pixels of height, and rows that do not fit get no
        // holder, so mapNotNull drops them.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.titleText)?.text?.toString()
        }
    }

    /** Opens a row's menu and picks [item] in it. */
    private fun menu(row: Int, item: Int) {
        rowTitles()
        recyclerView().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.menuIcon).performClick()
        // Lets the menu's popup show before its item is looked up.
        idle()
        tap(shadowOf(app).latestPopupWindow.contentView.findViewById(item))
    }

    private fun recordingDir() = File(app.externalMediaDirs[0], "Speech to Text/Recording")

    /** Queues [blocks] × 50 ms of a 440 Hz tone on the microphone. */
    private fun speak(blocks: Int) {
        repeat(blocks) {
            // Continues the tone's phase across calls. For example, after 30 blocks `fed` holds
            // 144,000 bytes, so the next block starts at sample 72,000.
            val samples = fed.size() / 2
            // 4800 bytes = 2400 16-bit samples = 50 ms at 48 kHz, written little-endian as in a
            // WAV.
            val block = ByteBuffer.allocate(4800).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0 until 2400) {
                // An amplitude of 8000 stays well inside the 16-bit range of ±32,767.
                block.putShort((8000 * sin(2 * Math.PI * 440 * (samples + i) / 48_000)).toInt().toShort())
            }
            // The same bytes are recorded as expected and handed to the microphone.
            fed.write(block.array())
            mic.put(block.array())
        }
    }

    /** A saved recording as the recorder leaves it (1 s of silence), known to the media scanner. */
    private fun recordingFixture(name: String, modified: Long): File {
        val file = File(recordingDir().apply { mkdirs() }, name)
        // Same header layout the first test checks: 96,000 data bytes is 1 s at 96,000 bytes per
        // second, and the RIFF size is 36 plus the data.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + 96_000).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(48_000).putInt(96_000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(96_000)
        // Zero-valued samples are silence.
        file.writeBytes(header.array() + ByteArray(96_000))
        // The list orders rows by this time, newest first.
        file.setLastModified(modified)
        // 1000 ms matches the one second of data written above.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        return file
    }
}
