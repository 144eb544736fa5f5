/*
 * Provides two navigation actions from the start-transcribe screen. Each is a private data class
 * that callers get only through a companion factory, typed as NavDirections. One puts an audio
 * path under the key audio_path. The other puts a source label under fromWhichFragment. Both build
 * a new Bundle each time arguments is read.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class StartTranscribeFragmentDirections private constructor() {
  private data class ActionStartTranscribeFragmentToOptionsBeforeTranscriptionFragment(
    val audioPath: String) : NavDirections {
    override val actionId: Int =
        R.id.action_startTranscribeFragment_to_optionsBeforeTranscriptionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("audio_path", this.audioPath)
        return result
      }
  }

  private data class ActionStartTranscribeFragmentToTranscriptionResultFragment(
    val fromWhichFragment: String = "transcription") : NavDirections {
    override val actionId: Int = R.id.action_startTranscribeFragment_to_transcriptionResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromWhichFragment", this.fromWhichFragment)
        return result
      }
  }

  companion object {
    fun actionStartTranscribeFragmentToOptionsBeforeTranscriptionFragment(audioPath: String):
        NavDirections = ActionStartTranscribeFragmentToOptionsBeforeTranscriptionFragment(audioPath)

    /**
     * The default here matches the class default, so calling the factory with no argument still
     * stores "transcription" under fromWhichFragment.
     */
    fun actionStartTranscribeFragmentToTranscriptionResultFragment(fromWhichFragment: String =
        "transcription"): NavDirections =
        ActionStartTranscribeFragmentToTranscriptionResultFragment(fromWhichFragment)
  }
}
