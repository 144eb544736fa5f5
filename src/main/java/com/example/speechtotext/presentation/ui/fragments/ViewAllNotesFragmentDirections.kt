/*
 * Builds the navigation actions that leave the notes list. Two go to the speak-to-text and PDF
 * view screens with no arguments; one goes to the note editor with an optional SpeechModel and a
 * source-screen string.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import java.io.Serializable

class ViewAllNotesFragmentDirections private constructor() {
  companion object {
    fun actionViewAllNotesFragmentToSpeakToTextFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viewAllNotesFragment_to_speakToTextFragment)

    @Suppress("UNCHECKED_CAST")
    fun actionViewAllNotesFragmentToCreateNewNoteFragment(
      speechModel: SpeechModel?,
      fromScreen: String
    ): NavDirections = ActionViewAllNotesFragmentToCreateNewNoteFragment(speechModel, fromScreen)

    fun actionViewAllNotesFragmentToPDFViewFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_viewAllNotesFragment_to_PDFViewFragment)
  }

  private data class ActionViewAllNotesFragmentToCreateNewNoteFragment(
    val speechModel: SpeechModel?,
    val fromScreen: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_viewAllNotesFragment_to_createNewNoteFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on the SpeechModel class, not on the value, so a null speechModel is
        // still stored through whichever branch the class supports. Parcelable is tried before
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(SpeechModel::class.java)) {
          result.putParcelable("speechModel", this.speechModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeechModel::class.java)) {
          result.putSerializable("speechModel", this.speechModel as Serializable?)
        } else {
          // Reached only if SpeechModel implements neither interface, and then on every read of
          // arguments, even when the model is null.
          throw UnsupportedOperationException(SpeechModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // fromScreen is always written, while speechModel may have been stored as null above.
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }
}
