/*
 * Captures microphone audio into a WAV file on a worker thread and passes level and timing values
 * to listeners. startRecording opens the AudioRecord and the file, writes a placeholder header and
 * starts record, which reads blocks into the file until the state becomes STOP. pauseRecording,
 * resumeRecording and stopRecording change the state under lock and stop or restart capture. The
 * worker waits on the same monitor while paused and is woken by notifyAll. When the loop ends,
 * record sizes the header and releases everything, and stopRecording waits for that with a bounded
 * join.
 */
package com.example.speechtotext.core.wavconverter

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.audiofx.NoiseSuppressor
import android.os.Handler
import android.os.Looper
import com.example.speechtotext.domain.model.wavConverter.WaveConfig
import com.example.speechtotext.domain.model.wavConverter.bitPerSample
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs

/**
 * Records PCM from the microphone ([AudioRecord]) into [file] as a WAV file, in the format of
 * [waveConfig]. The 44-byte header is written first with zero sizes and rewritten with the real
 * sizes when recording stops. Paused time is not recorded. Reading and writing run on a worker
 * thread; every listener is called on the main thread. [stopRecording] returns once the file is
 * complete.
 */
class AudioWaveRecorder(private val file: File) {

    /** Sample rate, channel mask (CHANNEL_IN_*) and PCM encoding; read when recording starts. */
    var waveConfig: WaveConfig = WaveConfig()

    /**
     * Every listener call is posted through this handler, so listeners run on the main thread even
     * though record produces the values on the worker.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guards state changes, the noise suppressor and the pause wait; record waits on this monitor
     * while paused, and resume and stop call notifyAll to wake it.
     */
    private val lock = Object()

    /**
     * Volatile because record reads it outside lock (the STOP check after the pause wait) while
     * the public methods write it from the caller's thread.
     */
    @Volatile
    private var state = AudioRecorderState.STOP
    /**
     * The active recorder, used by pause, resume, stop and setNoiseSuppressorActive; null when
     * stopped. Only record releases it.
     */
    private var audioRecord: AudioRecord? = null
    private var noiseSuppressor: NoiseSuppressor? = null
    /**
     * The requested setting, kept so startRecording can apply it to the next recorder.
     */
    private var noiseSuppressorActive = false
    /**
     * Joined by stopRecording so the header is final before STOP is reported.
     */
    private var worker: Thread? = null

    /**
     * Each listener field is read when the posted runnable runs, so a listener replaced
     * mid-recording also receives values that were already queued.
     */
    private var onStateChange: ((AudioRecorderState) -> Unit)? = null
    private var onTimeElapsed: ((Long) -> Unit)? = null
    private var onAmplitude: ((Int) -> Unit)? = null
    private var onTick: ((Long) -> Unit)? = null

    /** Called with each new state: RECORDING on start and resume, PAUSE, STOP. */
    fun setOnStateChangeListener(listener: (AudioRecorderState) -> Unit) {
        onStateChange = listener
    }

    /** Called with the recorded whole seconds each time that number changes (0 first). */
    fun setOnTimeElapsed(listener: (second: Long) -> Unit) {
        onTimeElapsed = listener
    }

    /** Called for every block read with its peak sample, 0..32767. */
    fun setOnAmplitudeListener(listener: (amplitude: Int) -> Unit) {
        onAmplitude = listener
    }

    /** Called for every block read, after the amplitude, with the recorded milliseconds so far. */
    fun setTickDurationListener(listener: (timestamp: Long) -> Unit) {
        onTick = listener
    }

    /** Turns the platform noise suppressor on or off, now if recording, else when it starts. */
    fun setNoiseSuppressorActive(active: Boolean) {
        noiseSuppressorActive = active
        // With no recorder, the setting only takes effect in startRecording.
        audioRecord?.let { applyNoiseSuppressor(it) }
    }

    /**
     * Starts a new recording into [file] (overwriting it). Does nothing if already recording or
     * paused, or if the microphone cannot be opened (no permission, unsupported format).
     */
    @SuppressLint("MissingPermission")
    fun startRecording() {
        // Only from STOP, so a call while recording or paused cannot open a second recorder on the
        // same file.
        if (state != AudioRecorderState.STOP) return
        // A snapshot: changes to waveConfig during a recording do not affect its header, buffer or
        // timing.
        val config = waveConfig
        val bufferSize =
            AudioRecord.getMinBufferSize(config.sampleRate, config.channels, config.audioEncoding)
        // getMinBufferSize returns a negative error code for an unsupported combination of rate,
        // channels and encoding, so any value ≤ 0 aborts before a recorder is built.
        if (bufferSize <= 0) return
        val recorder = try {
            AudioRecord(
                MediaRecorder.AudioSource.MIC, config.sampleRate, config.channels,
                config.audioEncoding, bufferSize
            )
        } catch (e: Exception) {
            return
        }
        // The constructor can return without throwing and still leave the recorder uninitialised;
        // it is released to free its native resources.
        if (recorder.state != AudioRecord.STATE_INITIALIZED) {
            recorder.release()
            return
        }
        val output = try {
            // setLength(0) truncates an older recording. The header with size 0 reserves the first
            // 44 bytes, so samples start at offset 44 and the final header can be written over it.
            RandomAccessFile(file, "rw").apply {
                setLength(0)
                write(wavHeader(config, 0))
            }
        } catch (e: Exception) {
            recorder.release()
            return
        }
        // Each failure from here on closes or releases what was already opened, so no file handle
        // or recorder is left behind.
        try {
            recorder.startRecording()
        } catch (e: IllegalStateException) {
            output.close()
            recorder.release()
            return
        }
        audioRecord = recorder
        applyNoiseSuppressor(recorder)
        // RECORDING is set only after everything is open and before the worker starts, so the
        // worker's first check does not see STOP and exit at once.
        state = AudioRecorderState.RECORDING
        // The worker gets its recorder, file and config as arguments and uses only those, not the
        // fields.
        worker = Thread({ record(recorder, output, config, bufferSize) }, "AudioWaveRecorder").apply { start() }
        notifyState(AudioRecorderState.RECORDING)
    }

    /** Pauses a running recording; nothing read while paused is kept. */
    fun pauseRecording() {
        // Stopping the AudioRecord discards audio captured while paused; the worker, seeing PAUSE,
        // blocks in lock.wait() instead of reading.
        synchronized(lock) {
            if (state != AudioRecorderState.RECORDING) return
            state = AudioRecorderState.PAUSE
            try {
                audioRecord?.stop()
            } catch (e: IllegalStateException) {
            }
        }
        // Posted outside the lock, after the state has already changed.
        notifyState(AudioRecorderState.PAUSE)
    }

    /** Resumes a paused recording; does nothing otherwise. */
    fun resumeRecording() {
        synchronized(lock) {
            if (state != AudioRecorderState.PAUSE) return
            try {
                // Capture restarts before RECORDING is set and the worker is woken, so its next
                // read gets fresh audio. A failed restart is ignored and the state still becomes
                // RECORDING.
                audioRecord?.startRecording()
            } catch (e: IllegalStateException) {
            }
            state = AudioRecorderState.RECORDING
            lock.notifyAll()
        }
        notifyState(AudioRecorderState.RECORDING)
    }

    /** Stops recording and completes the WAV file; does nothing if already stopped. */
    fun stopRecording() {
        synchronized(lock) {
            if (state == AudioRecorderState.STOP) return
            // Setting STOP and calling notifyAll under lock also wakes a worker that is waiting in
            // the paused state.
            state = AudioRecorderState.STOP
            try {
                audioRecord?.stop()
            } catch (e: IllegalStateException) {
            }
            lock.notifyAll()
        }
        try {
            // Waits up to STOP_TIMEOUT_MS (2 s) for record to rewrite the header and release the
            // recorder. An interrupt ends the wait early and restores the interrupt flag for the
            // caller.
            worker?.join(STOP_TIMEOUT_MS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        worker = null
        audioRecord = null
        // record reports STOP only when it ended on its own, so a stop through this method reports
        // STOP once.
        notifyState(AudioRecorderState.STOP)
    }

    /** Worker: reads blocks until stopped, writes them, then sizes the header and releases all. */
    private fun record(recorder: AudioRecord, output: RandomAccessFile, config: WaveConfig, bufferSize: Int) {
        // Each read fills at most one minimum-size buffer, so listeners fire once per block of
        // that size.
        val buffer = ByteArray(bufferSize)
        // The byte rate turns bytes into time; for example, 16 000 Hz, mono and 16-bit gives 16000
        // × 1 × 16 / 8 = 32 000 bytes per second.
        val bytesPerSecond = config.sampleRate.toLong() * channelCount(config) *
                bitPerSample(config.audioEncoding) / 8
        // Counts sample bytes only, not the 44-byte header; this is the size written into the
        // header at the end.
        var dataLength = 0L
        // Starts at -1 so the first block reports second 0, even if it is shorter than a second.
        var lastSecond = -1L
        try {
            while (true) {
                synchronized(lock) {
                    // wait sits in a loop because it can wake without notify. The STOP check after
                    // it is outside lock and relies on state being volatile.
                    while (state == AudioRecorderState.PAUSE) lock.wait()
                }
                if (state == AudioRecorderState.STOP) break
                val read = recorder.read(buffer, 0, buffer.size)
                // ERROR_DEAD_OBJECT means the recorder can no longer be used, so the loop ends and
                // the file is finalised. Other negative codes and empty reads are retried.
                if (read == AudioRecord.ERROR_DEAD_OBJECT) break
                if (read <= 0) continue
                output.write(buffer, 0, read)
                dataLength += read
                val amplitude = peakAmplitude(buffer, read, config.audioEncoding)
                // Example: 48 000 bytes at 32 000 bytes/s gives 48000 × 1000 / 32000 = 1500 ms and
                // second 1.
                val millis = dataLength * 1000 / bytesPerSecond
                val second = dataLength / bytesPerSecond
                val newSecond = second != lastSecond
                lastSecond = second
                // Only locals are captured, so the posted runnable reports this block's values
                // even though the next read reuses the buffer.
                mainHandler.post {
                    onAmplitude?.invoke(amplitude)
                    onTick?.invoke(millis)
                    if (newSecond) onTimeElapsed?.invoke(second)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // Runs on every exit, including errors: the header at offset 0 is overwritten with
                // the real size, so the file is valid up to the last block written.
                output.seek(0)
                output.write(wavHeader(config, dataLength))
                output.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Under lock, this releases the suppressor, clears audioRecord only if it still refers
            // to this recorder, and tells whether the loop ended without stopRecording (a dead
            // object or an exception).
            val endedItself = synchronized(lock) {
                noiseSuppressor?.release()
                noiseSuppressor = null
                if (audioRecord === recorder) audioRecord = null
                val running = state != AudioRecorderState.STOP
                state = AudioRecorderState.STOP
                running
            }
            // The recorder is released outside the lock, after the header is written.
            recorder.release()
            if (endedItself) notifyState(AudioRecorderState.STOP)
        }
    }

    /**
     * Creates the effect once for the recorder's audio session, when it is enabled and the device
     * offers one; create may return null, which leaves no suppressor. Turning it off only disables
     * the effect, and record releases it when the recording ends.
     */
    private fun applyNoiseSuppressor(recorder: AudioRecord) {
        synchronized(lock) {
            if (noiseSuppressorActive) {
                if (noiseSuppressor == null && NoiseSuppressor.isAvailable()) {
                    noiseSuppressor = NoiseSuppressor.create(recorder.audioSessionId)
                }
                noiseSuppressor?.enabled = true
            } else {
                noiseSuppressor?.enabled = false
            }
        }
    }

    private fun notifyState(newState: AudioRecorderState) {
        // The value is captured at post time, so listeners get the states in the order they were
        // posted.
        mainHandler.post { onStateChange?.invoke(newState) }
    }

    companion object {
        private const val STOP_TIMEOUT_MS = 2000L

        /**
         * The channel mask has one bit per channel, so its bit count is the channel count:
         * CHANNEL_IN_MONO gives 1 and CHANNEL_IN_STEREO gives 2. The result is never below 1.
         */
        private fun channelCount(config: WaveConfig): Int =
            Integer.bitCount(config.channels).coerceAtLeast(1)

        /** Largest absolute sample of the block, scaled to the 16-bit range. */
        private fun peakAmplitude(buffer: ByteArray, length: Int, encoding: Int): Int {
            var peak = 0
            // 8-bit PCM is unsigned with silence at 128, so the distance from 128 is shifted by 8
            // into the 16-bit range; byte 0 gives 128 shl 8 = 32768, which the final clamp makes
            // 32767.
            if (encoding == AudioFormat.ENCODING_PCM_8BIT) {
                for (i in 0 until length) {
                    peak = maxOf(peak, abs((buffer[i].toInt() and 0xff) - 128) shl 8)
                }
            } else {
                // Every other encoding is read as 16-bit little-endian. The low byte is masked to
                // unsigned, the high byte keeps its sign, and an odd trailing byte is skipped.
                var i = 0
                while (i + 1 < length) {
                    val sample = ((buffer[i + 1].toInt() shl 8) or (buffer[i].toInt() and 0xff)).toShort()
                    // abs(-32768) is 32768, which the final clamp brings to 32767.
                    peak = maxOf(peak, abs(sample.toInt()))
                    i += 2
                }
            }
            return peak.coerceAtMost(Short.MAX_VALUE.toInt())
        }

        /** The canonical 44-byte PCM WAV header for [dataLength] bytes of samples. */
        private fun wavHeader(config: WaveConfig, dataLength: Long): ByteArray {
            val channels = channelCount(config)
            val bits = bitPerSample(config.audioEncoding)
            // All fields are little-endian, as RIFF requires. The RIFF size is 36 plus the data
            // size (the whole file minus its first 8 bytes), and format tag 1 is uncompressed PCM.
            // For example, 44 100 Hz stereo 16-bit gives a byte rate of 176 400 and a block align
            // of 4.
            return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray(Charsets.US_ASCII))
                .putInt((36 + dataLength).toInt())
                .put("WAVE".toByteArray(Charsets.US_ASCII))
                .put("fmt ".toByteArray(Charsets.US_ASCII))
                .putInt(16)
                .putShort(1)
                .putShort(channels.toShort())
                .putInt(config.sampleRate)
                .putInt(config.sampleRate * channels * bits / 8)
                .putShort((channels * bits / 8).toShort())
                .putShort(bits.toShort())
                .put("data".toByteArray(Charsets.US_ASCII))
                .putInt(dataLength.toInt())
                .array()
        }
    }
}
