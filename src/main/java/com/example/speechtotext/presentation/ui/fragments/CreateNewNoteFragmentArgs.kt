/*
 * Carries the required "fromScreen" string for the create-new-note screen and converts it to and
 * from a Bundle or SavedStateHandle under that same key. Reading fails fast instead of falling
 * back to a default, so every instance holds a non-null value.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CreateNewNoteFragmentArgs(
  public val fromScreen: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreateNewNoteFragmentArgs {
      // The class loader is assigned before any get, as in the bundle reader for the file URI
      // argument.
      bundle.classLoader = CreateNewNoteFragmentArgs::class.java.classLoader
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      return CreateNewNoteFragmentArgs(__fromScreen)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CreateNewNoteFragmentArgs {
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      return CreateNewNoteFragmentArgs(__fromScreen)
    }
  }
}
