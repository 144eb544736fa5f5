/*
 * Builds the navigation actions that leave the transcription result screen. One goes to the
 * options screen with an audio path; the others go to the saved-audio list or home with no
 * arguments.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

/**
 * The private constructor means the class is used only through its companion factories.
 */
class TranscriptionResultFragmentDirections private constructor() {
  companion object {
    fun actionTranscriptionResultFragmentToOptionsBeforeTranscriptionFragment(
      audioPath: String
    ): NavDirections = ActionTranscriptionResultFragmentToOptionsBeforeTranscriptionFragment(
        audioPath)

    fun actionTranscriptionResultFragmentToSavedTranscribedAudioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_transcriptionResultFragment_to_savedTranscribedAudioFragment)

    fun actionTranscriptionResultFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_transcriptionResultFragment_to_homeFragment)
  }

  /**
   * This is the only action here that has an argument. Its Bundle is rebuilt on each read of
   * arguments, with audioPath stored under the key "audio_path".
   */
  private data class ActionTranscriptionResultFragmentToOptionsBeforeTranscriptionFragment(
    val audioPath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_transcriptionResultFragment_to_optionsBeforeTranscriptionFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        result.putString("audio_path", this.audioPath)
        return result
      }
  }
}
