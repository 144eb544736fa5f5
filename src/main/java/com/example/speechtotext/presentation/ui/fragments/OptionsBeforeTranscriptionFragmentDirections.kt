/*
 * Gives the three argument-free actions out of the pre-transcription options screen: to start
 * transcribing, to home, and to save recording. Each one wraps only its action id. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class OptionsBeforeTranscriptionFragmentDirections private constructor() {
  companion object {
    fun actionOptionsBeforeTranscriptionFragmentToStartTranscribeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionsBeforeTranscriptionFragment_to_startTranscribeFragment)

    fun actionOptionsBeforeTranscriptionFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionsBeforeTranscriptionFragment_to_homeFragment)

    fun actionOptionsBeforeTranscriptionFragmentToSaveRecordingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_optionsBeforeTranscriptionFragment_to_saveRecordingFragment)
  }
}
