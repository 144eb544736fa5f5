/*
 * Builds the NavDirections a NavController uses to leave the home screen. The private constructor
 * leaves the companion factories as the only way to get an instance. Actions that carry no data
 * return a plain ActionOnlyNavDirections holding just the action id. The three that carry a string
 * wrap it in a private data class, whose arguments getter puts the value into a new Bundle on
 * every read.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class DashboardFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same argString compare equal.
   */
  private data class ActionHomeFragmentToRecordAudioFragment(
    val argString: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_recordAudioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under the key argString, and the receiving destination must read it
        // back under exactly that key.
        result.putString("argString", this.argString)
        return result
      }
  }

  private data class ActionHomeFragmentToOptionsBeforeTranscriptionFragment(
    val audioPath: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_optionsBeforeTranscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key audio_path must match the name the target destination uses to read the path.
        result.putString("audio_path", this.audioPath)
        return result
      }
  }

  private data class ActionHomeFragmentToConvertVideoToAudioFragment(
    val fileUri: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_convertVideoToAudioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The URI is passed as a String under the key file_uri, not as a Uri object, so the
        // receiver has to parse it back if it needs one.
        result.putString("file_uri", this.fileUri)
        return result
      }
  }

  companion object {
    fun actionHomeFragmentToRecordAudioFragment(argString: String): NavDirections =
        ActionHomeFragmentToRecordAudioFragment(argString)

    fun actionHomeFragmentToSpeakToTextFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_speakToTextFragment)

    fun actionHomeFragmentToSaveRecordingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_saveRecordingFragment)

    fun actionHomeFragmentToOptionsBeforeTranscriptionFragment(audioPath: String): NavDirections =
        ActionHomeFragmentToOptionsBeforeTranscriptionFragment(audioPath)

    fun actionHomeFragmentToShareGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_shareGuideFragment)

    fun actionHomeFragmentToSavedTranscribedAudioFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_savedTranscribedAudioFragment)

    fun actionHomeFragmentToConvertVideoToAudioFragment(fileUri: String): NavDirections =
        ActionHomeFragmentToConvertVideoToAudioFragment(fileUri)
  }
}
