/*
 * Builds the navigation requests that lead away from the saved transcribed audio screen. One is a
 * plain action back to home. The other goes to the transcription result screen and passes along
 * which screen it came from.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class SavedTranscribedAudioFragmentDirections private constructor() {
  private data class ActionSavedTranscribedAudioFragmentToTranscriptionResultFragment(
    public val fromWhichFragment: String = "transcription",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_savedTranscribedAudioFragment_to_transcriptionResultFragment

    public override val arguments: Bundle
      
    get() {
          val result = Bundle()
          // The factory and the data class both default this to "transcription". Calling the
          // factory with no argument still stores that value under the "fromWhichFragment" key.
          result.putString("fromWhichFragment", this.fromWhichFragment)
          return result
        }
  }

  public companion object {
    public
        fun actionSavedTranscribedAudioFragmentToTranscriptionResultFragment(fromWhichFragment: String = "transcription"):
        NavDirections =
        ActionSavedTranscribedAudioFragmentToTranscriptionResultFragment(fromWhichFragment)

    public fun actionSavedTranscribedAudioFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_savedTranscribedAudioFragment_to_homeFragment)
  }
}
