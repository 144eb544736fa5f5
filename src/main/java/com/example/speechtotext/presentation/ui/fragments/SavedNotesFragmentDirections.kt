/*
 * Builds the navigation requests that lead away from the saved-notes screen. The request to the
 * more screen has no arguments. The request to the write screen carries an optional SpeechModel
 * and a flag that tells the destination whether it was opened from saved items.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import java.io.Serializable

class SavedNotesFragmentDirections private constructor() {
  private data class ActionSavedNotesFragmentToWriteFragment(
    public val speechModel: SpeechModel?,
    public val isFromSavedItems: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_savedNotesFragment_to_writeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      
    get() {
          val result = Bundle()
          // Chooses how to store the model by checking at runtime which interface SpeechModel
          // implements, and prefers Parcelable over Serializable. If neither applies, reading
          // arguments throws instead of returning a bundle. A null speechModel passes either cast
          // and is stored as null.
          if (Parcelable::class.java.isAssignableFrom(SpeechModel::class.java)) {
            result.putParcelable("speechModel", this.speechModel as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SpeechModel::class.java)) {
            result.putSerializable("speechModel", this.speechModel as Serializable?)
          } else {
            throw UnsupportedOperationException(SpeechModel::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The flag is written under its own key whichever branch stored the model.
          result.putBoolean("isFromSavedItems", this.isFromSavedItems)
          return result
        }
  }

  public companion object {
    public fun actionSavedNotesFragmentToWriteFragment(speechModel: SpeechModel?,
        isFromSavedItems: Boolean): NavDirections =
        ActionSavedNotesFragmentToWriteFragment(speechModel, isFromSavedItems)

    public fun actionSavedNotesFragmentToMoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_savedNotesFragment_to_moreFragment)
  }
}
