/*
 * Supplies the navigation actions that leave the speak-to-text screen. Four carry no arguments.
 * The one to note creation carries a speech model and a source-screen string. That action is a
 * private data class, so callers can only get it as NavDirections through the companion factory.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import java.io.Serializable

class SpeakToTextFragmentDirections private constructor() {
  private data class ActionSpeakToTextFragmentToCreateNewNoteFragment(
    val speechModel: SpeechModel?,
    val fromScreen: String) : NavDirections {
    override val actionId: Int = R.id.action_speakToTextFragment_to_createNewNoteFragment

    /**
     * A new Bundle is built on each read, from the current speechModel and fromScreen values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage method is chosen at runtime. Parcelable is used if SpeechModel implements
        // it, otherwise Serializable. A null model is still stored under the key, as null.
        if (Parcelable::class.java.isAssignableFrom(SpeechModel::class.java)) {
          result.putParcelable("speechModel", this.speechModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SpeechModel::class.java)) {
          result.putSerializable("speechModel", this.speechModel as Serializable?)
        } else {
          // Navigation reads arguments, so this throws then, not when the action is created.
          throw UnsupportedOperationException(SpeechModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // These string keys are the contract with the code that reads this Bundle.
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  companion object {
    fun actionSpeakToTextFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_speakToTextFragment_to_homeFragment)

    fun actionSpeakToTextFragmentToCreateNewNoteFragment(speechModel: SpeechModel?,
        fromScreen: String): NavDirections = ActionSpeakToTextFragmentToCreateNewNoteFragment(speechModel, fromScreen)

    fun actionSpeakToTextFragmentToViewAllNotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_speakToTextFragment_to_viewAllNotesFragment)

    fun actionSpeakToTextFragmentToPDFViewFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_speakToTextFragment_to_PDFViewFragment)

    fun actionSpeakToTextFragmentToPDFViewFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_speakToTextFragment_to_PDFViewFragment2)
  }
}
