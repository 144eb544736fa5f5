/*
 * Tests the video-to-audio path of MainActivityNew under Robolectric. A picked video URI is
 * resolved through the PickedVideos provider, the app copies its audio track into a file in the
 * cache, and the test checks that file, the WaterWaveView progress, the refusal and failure paths,
 * and cancelling part way through. Each test fakes its media by registering tracks and a duration
 * with Robolectric's extractor and metadata shadows, keyed by the video's path and by its URI.
 * TimedExtractor and PlatformMuxer are installed through @Config. TimedExtractor's static gate,
 * read count and release flag are reset in setUp, and launch captures the progress view when the
 * conversion screen's view is created.
 */
package com.example.speechtotext

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.example.speechtotext.core.WaterWaveView
import com.example.speechtotext.core.utils.outputDirectoryInCache
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.ui.components.bottomsheets.FailToTranscribeDialog
import com.example.speechtotext.presentation.ui.fragments.ConvertVideoToAudioFragment
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaMuxer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Home → pick a video → its sound copied into an audio file → the options screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VideoToAudioTest.TimedExtractor::class, VideoToAudioTest.PlatformMuxer::class])
class VideoToAudioTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivityNew>
    private lateinit var activity: MainActivityNew
    private lateinit var nav: NavController
    /**
     * Null until a ConvertVideoToAudioFragment view is created. After recreation it points at the
     * new screen's view.
     */
    private var wave: WaterWaveView? = null

    @Before
    fun setUp() {
        resetAppSingletons()
        ShadowMediaExtractor.reset() // the tracks of earlier tests (the stand-in below replaces its resetter)
        // Companion values outlive a test, so they are cleared here. A null gate lets every read
        // go through without waiting.
        TimedExtractor.gate = null
        TimedExtractor.reads = 0
        TimedExtractor.released = false
        // Emptying the output folder means file checks see only what this test wrote.
        outputDir().deleteRecursively()
        Robolectric.setupContentProvider(PickedVideos::class.java, "media")
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedVideo_audioTrackCopiedToMp3_progressEnds_optionsOpenWithItsPath() {
        // Each byte is its index mod 251, so a chunk copied out of order, or from the video
        // track's all-0x7F sample, fails the array comparison.
        val sound = ByteArray(5 * 512 * 1024) { (it % 251).toByte() } // 2.5 MiB: 3 samples of the 1 MiB buffer
        val uri = video(1, "/sdcard/Movies/talk.mp4", durationMs = 2097, audio = sound)
        launch()
        pickVideo(uri)

        waitUntil { nav.currentDestination?.id == R.id.optionsBeforeTranscriptionFragment }
        // The options destination receives the written file's path as its "audio_path" argument.
        val path = nav.currentBackStackEntry!!.arguments!!.getString("audio_path")!!
        val file = File(path)
        assertEquals(outputDir(), file.parentFile)
        // The name must be "audio_", then an optional minus sign and digits, then ".mp3".
        assertTrue(file.name, file.name.matches(Regex("audio_-?\\d+\\.mp3")))
        assertArrayEquals(sound, file.readBytes()) // the audio track's samples only, in order
        waitUntil { activity.findViewById<TextView>(R.id.tvAudioName)?.text.toString() == file.name }
        // samples at 0, 1.048576 and 2.097152 s of a 2.097 s video: the circle is full
        assertEquals(100, wave!!.progress)
        assertEquals("100%", wave!!.progressText)
        assertEquals(Color.WHITE, wave!!.textColor)
    }

    @Test
    fun videoOver30Minutes_refused_videoWithoutSound_endsInFailDialog() {
        // 30 × 60 × 1000 + 1 = 1,800,001 ms, one millisecond over the limit. The silent video's
        // 1,800,000 ms sits exactly on it.
        val long = video(1, "/sdcard/Movies/lecture.mp4", durationMs = 30 * 60 * 1000 + 1, audio = ByteArray(16))
        val silent = video(2, "/sdcard/Movies/silent.mp4", durationMs = 30 * 60 * 1000, audio = null)
        launch()

        pickVideo(long)
        assertEquals("Video must be 30 minutes or less", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // listFiles() returns null when the folder was never created, so both null and empty count
        // as nothing converted.
        assertTrue(outputDir().listFiles().isNullOrEmpty()) // nothing converted

        pickVideo(silent) // 30:00 is allowed
        waitUntil { failDialog()?.isResumed == true }
        assertEquals(R.id.convertVideoToAudioFragment, nav.currentDestination?.id)
        assertEquals(View.GONE, wave!!.visibility)
        // turned while the sheet shows: the screen converts again and fails again, under one sheet
        activity = controller.recreate().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitUntil { failDialog()?.isResumed == true }
        // Only one FailToTranscribeDialog may be in the manager after the screen fails a second
        // time.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is FailToTranscribeDialog })
        failDialog()!!.requireView().findViewById<View>(R.id.cancel).userClick()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertEquals(null, failDialog())
    }

    @Test
    fun cancelWhileConverting_asksFirst_discardGoesHomeAndStopsTheExtraction() {
        val gate = CountDownLatch(1).also { TimedExtractor.gate = it } // holds the first sample's read
        val uri = video(1, "/sdcard/Movies/clip.mp4", durationMs = 2097, audio = ByteArray(5 * 512 * 1024))
        launch()
        pickVideo(uri)
        waitUntil { nav.currentDestination?.id == R.id.convertVideoToAudioFragment }

        // Cancelling first opens a confirmation dialog. Its cancel button keeps converting and its
        // OK button discards.
        activity.findViewById<View>(R.id.cancelConversionCall).userClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDiscardCancel).userClick() // keep going
        assertEquals(R.id.convertVideoToAudioFragment, nav.currentDestination?.id)
        activity.findViewById<View>(R.id.cancelConversionCall).userClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDiscardOk).userClick()
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        // Letting the held read finish gives the extraction a chance to see the discard and
        // release the extractor.
        gate.countDown()
        waitUntil { TimedExtractor.released }
        assertEquals(1, TimedExtractor.reads) // stopped before the next sample
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    // --- helpers ---

    private fun outputDir() = app.outputDirectoryInCache("Video To Audio")

    /**
     * Looks the sheet up by the tag it is shown under. The nullable cast gives null when no such
     * fragment is present.
     */
    private fun failDialog() =
        activity.supportFragmentManager.findFragmentByTag("Covert_audio") as FailToTranscribeDialog?

    /** A video in the media store at [path] with a video track and, unless null, an AAC track of [audio]. */
    private fun video(id: Int, path: String, durationMs: Int, audio: ByteArray?): Uri {
        val uri = Uri.parse("content://media/external/video/media/$id")
        // PickedVideos answers queries for this URI with the path, which is where the extractor
        // tracks below are registered.
        PickedVideos.paths[uri] = path
        val source = DataSource.toDataSource(path)
        // The video track is added first, so the audio track, when present, is track 1, and the
        // app has to pick it by its format.
        ShadowMediaExtractor.addTrack(source, MediaFormat.createVideoFormat("video/avc", 640, 360).apply {
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096)
        }, ByteArray(4096) { 0x7F })
        if (audio != null) {
            ShadowMediaExtractor.addTrack(source, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2).apply {
                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192)
            }, audio)
        }
        // The duration is registered under both the path and the URI so it is found whichever
        // source the app reads from.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "$durationMs")
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "$durationMs")
        return uri
    }

    /** Home → music card → "video file" in the sheet → the system picker returns [uri]. */
    private fun pickVideo(uri: Uri) {
        activity.findViewById<View>(R.id.clMusic).userClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.clVideoFile).userClick()
        // The sheet's click launches an activity for result. Robolectric records it here instead
        // of starting it.
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        assertEquals("video/*", started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Idling the main looper runs the result handling and any navigation it posts before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        activity = controller.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        // Destination fragments live in the nav host's child manager, so the callback is
        // registered there, and false keeps it off nested fragments.
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is ConvertVideoToAudioFragment) wave = v.findViewById(R.id.loadingIndicator)
            }
        }, false)
    }

    /** The media store's answer for a picked video: its file path in `_data`. */
    class PickedVideos : ContentProvider() {
        companion object { val paths = mutableMapOf<Uri, String>() }
        override fun onCreate() = true
        /**
         * Returns a one-row cursor with only the DATA column for a known URI, and null for any
         * other.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? =
            paths[uri]?.let { MatrixCursor(arrayOf(MediaStore.Video.Media.DATA)).apply { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String = "video/mp4"
        /**
         * Writes are not supported: insert returns null, and update and delete report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Robolectric's extractor with sample times as a demuxer gives them: each sample starts where the last ended, 1 µs a byte. */
    @Implements(MediaExtractor::class)
    class TimedExtractor : ShadowMediaExtractor() {
        companion object {
            /**
             * When set, each read waits up to 10 s for this latch. Once it is counted down, every
             * later wait returns at once.
             */
            @Volatile var gate: CountDownLatch? = null
            @Volatile var reads = 0
            @Volatile var released = false

        }
        /**
         * Start time of the current sample in µs. It grows by the size of each sample read, at 1
         * µs per byte.
         */
        private var sampleStartUs = 0L
        private var sampleSize = 0

        @Implementation
        override fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            gate?.await(10, TimeUnit.SECONDS)
            // Counted after the gate opens, so a read held at the gate is not counted until it
            // goes on.
            reads++
            return super.readSampleData(buffer, offset).also { sampleSize = it }
        }

        @Implementation
        protected fun release() { released = true }

        @Implementation
        override fun advance(): Boolean = super.advance().also { if (it) sampleStartUs += sampleSize }

        @Implementation
        protected fun getSampleTime(): Long = sampleStartUs
    }

    /** Robolectric's muxer, which like the platform's refuses to start with no track added. */
    @Implements(MediaMuxer::class)
    class PlatformMuxer : ShadowMediaMuxer() {
        /**
         * The MediaMuxer instance this shadow stands behind, needed to read its fields and call
         * its own start.
         */
        @RealObject
        private lateinit var muxer: MediaMuxer

        @Implementation
        protected fun start() {
            // A last track index below 0 means addTrack was never called, and check then throws
            // IllegalStateException with this message.
            check(org.robolectric.util.ReflectionHelpers.getField<Int>(muxer, "mLastTrackIndex") >= 0) { "Failed to start the muxer" }
            // Calls MediaMuxer's own start through the reflector instead of this shadow method
            // again.
            reflector(MuxerReflector::class.java, muxer).start()
        }
    }

    @ForType(MediaMuxer::class)
    interface MuxerReflector {
        @Direct
        fun start()
    }
}
