/*
 * Builds the NavDirections for the two exits from the convert-video-to-audio screen. One goes to
 * the options-before-transcription screen carrying an audio path, and one goes back home with no
 * arguments. The constructor is private, so callers reach these only through the companion
 * factories.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

public class ConvertVideoToAudioFragmentDirections private constructor() {
    private data class ActionConvertVideoToAudioFragmentToOptionsBeforeTranscriptionFragment(
        public val audioPath: String,
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_convertVideoToAudioFragment_to_optionsBeforeTranscriptionFragment

        /**
         * A new Bundle is built on every read, holding the path under "audio_path" for the
         * destination to pick up.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("audio_path", this.audioPath)
                return result
            }
    }

    public companion object {
        public fun actionConvertVideoToAudioFragmentToOptionsBeforeTranscriptionFragment(audioPath: String): NavDirections  =
                ActionConvertVideoToAudioFragmentToOptionsBeforeTranscriptionFragment(audioPath)

        public fun actionConvertVideoToAudioFragmentToHomeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_convertVideoToAudioFragment_to_homeFragment)
    }
}
