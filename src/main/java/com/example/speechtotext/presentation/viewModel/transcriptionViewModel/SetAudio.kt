/*
 * Replaces the view model's media player with one built from a file path, then keeps duration,
 * playing flag and position state in step with it.
 */
package com.example.speechtotext.presentation.viewModel.transcriptionViewModel

import android.app.Activity
import android.media.MediaPlayer
import android.net.Uri

suspend fun TranscriptionViewModel.setAudio(filePath: String?,activity: Activity) {
    filePath?.let { path ->
        releaseMediaPlayer()
        // If create returns null, the field becomes null and no state is updated.
        mediaPlayer = MediaPlayer.create(activity, Uri.parse(path))?.apply {
            setOnPreparedListener {

                _duration.value = it.duration
                _isPlaying.value = false
            }
            // create returns an already prepared player, so duration is read here too and not only
            // in the listener.
            _duration.value = duration
            _isPlaying.value = false

            // At the end of playback, position resets to 0 and seekbar updates stop.
            setOnCompletionListener {
                _isPlaying.value = false
                _currentPosition.value = 0
                stopSeekbarUpdate()
            }
        }
    }
}
