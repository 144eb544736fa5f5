/*
 * Moves the one required audio_path string between a navigation Bundle or a SavedStateHandle and a
 * typed value, so sender and receiver share one key. toBundle and toSavedStateHandle write the
 * path under that key. fromBundle and fromSavedStateHandle read it back. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so a built instance always has a
 * non-null path.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OptionsBeforeTranscriptionFragmentArgs(
  val audioPath: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("audio_path", this.audioPath)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("audio_path", this.audioPath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptionsBeforeTranscriptionFragmentArgs {
      // The class loader is set before any value is read, so the bundle's contents unmarshal with
      // this class's loader.
      bundle.setClassLoader(OptionsBeforeTranscriptionFragmentArgs::class.java.classLoader)
      val __audioPath : String?
      if (bundle.containsKey("audio_path")) {
        __audioPath = bundle.getString("audio_path")
        // A present key with a null value fails with its own message, separate from the
        // missing-key case below.
        if (__audioPath == null) {
          throw IllegalArgumentException("Argument \"audio_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audio_path\" is missing and does not have an android:defaultValue")
      }
      return OptionsBeforeTranscriptionFragmentArgs(__audioPath)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        OptionsBeforeTranscriptionFragmentArgs {
      val __audioPath : String?
      if (savedStateHandle.contains("audio_path")) {
        // The indexed get returns a nullable value, so null is checked here just as in fromBundle.
        __audioPath = savedStateHandle["audio_path"]
        if (__audioPath == null) {
          throw IllegalArgumentException("Argument \"audio_path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"audio_path\" is missing and does not have an android:defaultValue")
      }
      return OptionsBeforeTranscriptionFragmentArgs(__audioPath)
    }
  }
}
