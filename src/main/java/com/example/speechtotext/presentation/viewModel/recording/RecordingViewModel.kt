/*
 * Lists recorded audio files from a folder under the app's first external media directory,
 * emitting them once as AudioFile items through a cold Flow. Each non-empty file contributes its
 * modification time, a readable size and its metadata duration, and files with a zero or
 * unreadable duration are dropped.
 */
package com.example.speechtotext.presentation.viewModel.recording

import android.app.Application
import android.media.MediaMetadataRetriever
import androidx.lifecycle.AndroidViewModel
import com.example.speechtotext.R
import com.example.speechtotext.domain.model.recording.AudioFile
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecordingViewModel(
    private val application: Application
) :
    AndroidViewModel(application) {
    fun getAudioFiles(
        folderName: String = "${
            application.resources.getString(
                R.string.app_name
            )
        }/Recording"
    ): Flow<List<AudioFile>> = flow {
        val mediaDirs = application.externalMediaDirs
        val mediaDir = mediaDirs.firstOrNull()?.let { File(it, folderName) }
        // Covers a missing media directory, a folder that does not exist or is not a directory
        // (listFiles returns null) and an empty folder, each giving one empty list.
        if (mediaDir == null || mediaDir.listFiles().isNullOrEmpty()) {
            emit(emptyList())
            return@flow
        }

        val files = mediaDir.listFiles()?.filter { it.length() > 0 }?.map { file ->
            val date = file.lastModified()
            val formattedDate = formatDate(date)
            val size = getFileSize(file.length())
            val duration = getAudioDuration(file)

            if (duration > 0L) {
                // Every item gets id 0, and the raw timestamp is kept so the list can be sorted.
                AudioFile(0, file.name, file.absolutePath, formattedDate, size, duration, date)
            } else {
                null
            }
        }?.filterNotNull()
            ?.sortedByDescending { it.lastModifiedDate }
            ?.reversed()

        emit(files ?: emptyList())
    }

    private fun getFileSize(sizeInBytes: Long): String {
        // Uses 1024-based units, so 1536 bytes prints 1.50 KB and 512 bytes prints 512 B.
        val sizeInKB = sizeInBytes / 1024.0
        val sizeInMB = sizeInKB / 1024.0
        return when {
            sizeInMB >= 1 -> "%.2f MB".format(sizeInMB)
            sizeInKB >= 1 -> "%.2f KB".format(sizeInKB)
            else -> "%d B".format(sizeInBytes)
        }
    }

    private fun formatDate(savedDate: Long): String {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return sdf.format(Date(savedDate))
    }

    private fun getAudioDuration(file: File): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var durationInMillis = 0L

        try {
            mediaMetadataRetriever.setDataSource(file.absolutePath)
            val duration =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing or non-numeric duration, or any exception, leaves 0, so getAudioFiles
            // skips that file.
            durationInMillis = duration?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }

        return durationInMillis
    }
}
