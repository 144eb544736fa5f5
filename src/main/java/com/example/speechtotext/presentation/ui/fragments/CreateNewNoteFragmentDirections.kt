/*
 * Offers two argument-free actions from the create-new-note screen, one to speak-to-text and one
 * to view-all-notes, each wrapping only an action ID. The private constructor leaves the companion
 * functions as the only entry.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

  public class CreateNewNoteFragmentDirections private constructor() {
    public companion object {
      public fun actionCreateNewNoteFragmentToSpeakToTextFragment(): NavDirections =
          ActionOnlyNavDirections(R.id.action_createNewNoteFragment_to_speakToTextFragment)

      public fun actionCreateNewNoteFragmentToViewAllNotesFragment(): NavDirections =
          ActionOnlyNavDirections(R.id.action_createNewNoteFragment_to_viewAllNotesFragment)
    }
  }
