/*
 * Carries the one navigation argument of the transcription result screen and converts it to and
 * from a Bundle or SavedStateHandle under the key "fromWhichFragment". Both readers follow the
 * same rule: a missing key gives the default, and a key that is present but null throws
 * IllegalArgumentException.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TranscriptionResultFragmentArgs(
  val fromWhichFragment: String = "transcription"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromWhichFragment", this.fromWhichFragment)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromWhichFragment", this.fromWhichFragment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TranscriptionResultFragmentArgs {
      // Sets the class loader before reading, so stored values are unpacked with this app's
      // classes.
      bundle.classLoader = TranscriptionResultFragmentArgs::class.java.classLoader
      val __fromWhichFragment : String?
      if (bundle.containsKey("fromWhichFragment")) {
        __fromWhichFragment = bundle.getString("fromWhichFragment")
        if (__fromWhichFragment == null) {
          throw IllegalArgumentException("Argument \"fromWhichFragment\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, an empty Bundle gives fromWhichFragment = "transcription", the same as the
        // constructor default.
        __fromWhichFragment = "transcription"
      }
      return TranscriptionResultFragmentArgs(__fromWhichFragment)
    }


    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TranscriptionResultFragmentArgs {
      val __fromWhichFragment : String?
      if (savedStateHandle.contains("fromWhichFragment")) {
        __fromWhichFragment = savedStateHandle["fromWhichFragment"]
        if (__fromWhichFragment == null) {
          throw IllegalArgumentException("Argument \"fromWhichFragment\" is marked as non-null but was passed a null value")
        }
      } else {
        __fromWhichFragment = "transcription"
      }
      return TranscriptionResultFragmentArgs(__fromWhichFragment)
    }
  }
}
