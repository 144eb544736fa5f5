/*
 * Copies the chosen audio and/or video tracks of a media file into a new MPEG-4 file, optionally
 * trimmed to a time window, without re-encoding. genVideoUsingMuxer reads samples with
 * MediaExtractor and writes each one unchanged through MediaMuxer. MediaMetadataRetriever supplies
 * only the total duration and the rotation. Results go out through conversionStatus: a pending
 * value first, then one success or failure value. The companion flag is shared by every instance
 * and checked before each sample, so another thread can stop a running copy.
 */
package com.example.speechtotext.core.audioextractor

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.nio.ByteBuffer

class AudioExtractorFromVideo {

    /**
     * Observers see (null, null) when a run starts, (false, null) on cancel or error, and (true,
     * dstPath) on success. postValue lets the background thread publish these values.
     */
    val conversionStatus: MutableLiveData<AudioExtraction> = MutableLiveData<AudioExtraction>()

    fun genVideoUsingMuxer(
        srcPath: String?,
        dstPath: String?,
        startMs: Int,
        endMs: Int,
        useAudio: Boolean,
        useVideo: Boolean,
        onProgress: (progress: Int) -> Unit
    ) {
        var extractor: MediaExtractor? = null
        var muxer: MediaMuxer? = null
        var metadataRetriever: MediaMetadataRetriever? = null
        try {
            conversionStatus.postValue(AudioExtraction(null, null))
            // Reset on entry, so a cancel set before this call is discarded; it must be set after
            // the run starts.
            cancelAudioExtractionProcess = false

            // Set up MediaExtractor to read the video file
            extractor = MediaExtractor()
            extractor.setDataSource(requireNotNull(srcPath) { "Source path cannot be null" })
            val trackCount = extractor.trackCount

            // Set up MediaMuxer for the destination file
            muxer = MediaMuxer(
                requireNotNull(dstPath) { "Destination path cannot be null" },
                MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            )

            // Set up media muxer
            val indexMap = HashMap<Int, Int>(trackCount)
            // Holds the largest KEY_MAX_INPUT_SIZE among selected tracks so one buffer fits any
            // sample; -1 means nothing has been selected yet.
            var bufferSize = -1
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)!!
                var selectCurrentTrack: Boolean = false
                if (mime.startsWith("audio/") && useAudio) {
                    selectCurrentTrack = true
                } else if (mime.startsWith("video/") && useVideo) {
                    selectCurrentTrack = true
                }
                if (selectCurrentTrack) {
                    extractor.selectTrack(i)
                    // Muxer track numbers differ from extractor ones, so indexMap maps each source
                    // index to its destination index for every written sample.
                    val dstIndex = muxer.addTrack(format)
                    indexMap.put(i, dstIndex)
                    val newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
                    bufferSize = if (newSize > bufferSize) newSize else bufferSize
                }
            }
            // Enforces a 1 MiB floor: selected tracks reporting 65536 and 200000 give 1048576,
            // while one reporting 2000000 keeps 2000000.
            if (bufferSize < DEFAULT_BUFFER_SIZE) {
                bufferSize = DEFAULT_BUFFER_SIZE
            }
            // Set media metadata retriever for progress
            metadataRetriever = MediaMetadataRetriever()
            metadataRetriever.setDataSource(srcPath)
            val duration =
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
            // Duration metadata is in milliseconds but sample times are in microseconds. A missing
            // or unparsable value gives 0, which turns off progress reporting below.
            val durationUs = duration * 1000
            // Rotation reaches the muxer only when it parses as a non-negative integer.
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull()?.takeIf { it >= 0 }?.let { muxer.setOrientationHint(it) }

            // Set data
            if (startMs > 0) {
                // The seek lands on the nearest sync sample, so output may begin slightly before
                // or after startMs. A startMs of 0 or less starts at the beginning.
                extractor.seekTo(startMs.toLong() * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            }
            val buffer = ByteBuffer.allocate(bufferSize)
            val bufferInfo = MediaCodec.BufferInfo()

            // Perform the video conversion
            muxer.start()
            while (true) {
                // On cancel the muxer is never stopped, only released in finally, and failure is
                // posted.
                if (cancelAudioExtractionProcess) {
                    Log.e(TAG, "Task cancelled by user.")
                    conversionStatus.postValue(AudioExtraction(false, null))
                    return
                }
                bufferInfo.offset = 0
                // A negative size means every selected track is exhausted.
                bufferInfo.size = extractor.readSampleData(buffer, bufferInfo.offset)
                if (bufferInfo.size < 0) {
                    Log.e(TAG, "End of input stream reached.")
                    bufferInfo.size = 0
                    break
                } else {
                    bufferInfo.presentationTimeUs = extractor.getSampleTime()
                    // An endMs of 0 or less copies to the end. With endMs 5000, copying stops at
                    // the first sample later than 5,000,000 µs.
                    if (endMs > 0 && bufferInfo.presentationTimeUs > (endMs.toLong() * 1000)) {
                        break
                    } else {
                        bufferInfo.flags = extractor.getSampleFlags()
                        val trackIndex = extractor.getSampleTrackIndex()
                        if (trackIndex < 0) {
                            Log.e(TAG, "Invalid track index. Breaking.")
                            break
                        }
                        // A sample from a track with no mapping is read but not written.
                        indexMap[trackIndex]?.let { dstIndex ->
                            buffer.position(0)
                            buffer.limit(bufferInfo.size)
                            muxer.writeSampleData(dstIndex, buffer, bufferInfo)
                        }
                        // Advancing comes after time, flags and track index are read, because all
                        // three describe the current sample.
                        extractor.advance()
                        val currentProgress = bufferInfo.presentationTimeUs.toDouble()
                        if (durationUs > 0) {
                            // Progress is measured from the file start, not from startMs. With a
                            // 120000 ms duration, a sample at 60,000,000 µs reports 50, so trimmed
                            // runs may start above 0 or end below 100.
                            val progress = ((currentProgress / durationUs) * 100).toInt()
                            onProgress(progress)
                        }
                    }
                }
            }

            // Stop the media
            muxer.stop()
            // A cancelled run returns before this point, so only completed runs post success.
            conversionStatus.postValue(AudioExtraction(true, dstPath))
        } catch (e: Exception) {
            Log.e(TAG, "Error during conversion: ${e.message}")
            conversionStatus.postValue(AudioExtraction(false, null))
        } finally {
            // Each release has its own try, so one failing release does not skip the others. Null
            // means setup stopped before that object was created.
            try {
                muxer?.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error releasing muxer: ${e.message}")
            }
            try {
                extractor?.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error releasing extractor: ${e.message}")
            }
            try {
                metadataRetriever?.release()
            } catch (e: Exception) {
                Log.e(TAG, "Error releasing retriever: ${e.message}")
            }
        }
    }

    companion object {
        /**
         * Shared by all instances; callers set it to true to cancel, and the loop reads it once
         * per sample.
         */
        var cancelAudioExtractionProcess: Boolean = false
        private const val TAG = "AudioExtractorDecoder"
        private const val DEFAULT_BUFFER_SIZE = 1024 * 1024

    }

}
