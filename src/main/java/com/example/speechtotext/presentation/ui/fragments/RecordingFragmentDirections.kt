/*
 * Builds the actions leaving the recording screen. One goes to save recording with no arguments.
 * The other goes to the options screen and carries the recorded audio path.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class RecordingFragmentDirections private constructor() {
  /**
   * Callers see this private type only as NavDirections. Its arguments getter builds a fresh
   * Bundle under "audio_path", the key the options screen's argument reader requires.
   */
  private data class ActionRecordingFragmentToOptionsBeforeTranscriptionFragment(
    val audioPath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_recordingFragment_to_optionsBeforeTranscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("audio_path", this.audioPath)
        return result
      }
  }

  companion object {
    fun actionRecordingFragmentToSaveRecordingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_recordingFragment_to_saveRecordingFragment)

    fun actionRecordingFragmentToOptionsBeforeTranscriptionFragment(audioPath: String):
        NavDirections =
        ActionRecordingFragmentToOptionsBeforeTranscriptionFragment(audioPath)
  }
}
