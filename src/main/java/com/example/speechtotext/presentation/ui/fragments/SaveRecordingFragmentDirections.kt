/*
 * Builds the navigation requests that lead away from the save-recording screen. Two of them carry
 * only an action id. The one to the pre-transcription options screen also puts the audio path into
 * its arguments bundle. Callers get all of them through the companion factories, because the
 * private constructor blocks direct instantiation.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class SaveRecordingFragmentDirections private constructor() {
  private data class ActionSaveRecordingFragmentToOptionsBeforeTranscriptionFragment(
    public val audioPath: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_saveRecordingFragment_to_optionsBeforeTranscriptionFragment

    public override val arguments: Bundle
      
    get() {
          val result = Bundle()
          // The key "audio_path" must match the argument name the destination reads. A new Bundle
          // is built each time arguments is read.
          result.putString("audio_path", this.audioPath)
          return result
        }
  }

  public companion object {
    public fun actionSaveRecordingFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saveRecordingFragment_to_homeFragment)

    public fun actionSaveRecordingFragmentToRecordingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saveRecordingFragment_to_recordingFragment)

    public fun actionSaveRecordingFragmentToOptionsBeforeTranscriptionFragment(audioPath: String):
        NavDirections = ActionSaveRecordingFragmentToOptionsBeforeTranscriptionFragment(audioPath)
  }
}
