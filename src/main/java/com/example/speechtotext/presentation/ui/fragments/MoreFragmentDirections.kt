/*
 * Builds the navigation requests that leave the "more" screen. Each factory wraps one action ID
 * from the navigation graph in an ActionOnlyNavDirections, which carries no arguments.
 * MoreFragment calls four of these factories inside its ad callbacks.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MoreFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new object holding only the action ID, ready to pass to
         * NavController.navigate.
         */
        fun actionMoreFragmentToTranslateVoiceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_translateVoiceFragment)
        fun actionMoreFragmentToTextTranslationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_textTranslationFragment)

        fun actionMoreFragmentToAudToTextFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_audToTextFragment)

        fun actionMoreFragmentToRecordAudioFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_recordAudioFragment)

        fun actionMoreFragmentToDictionaryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_dictionaryFragment)

        fun actionMoreFragmentToSavedNotesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moreFragment_to_savedNotesFragment)
    }
}
