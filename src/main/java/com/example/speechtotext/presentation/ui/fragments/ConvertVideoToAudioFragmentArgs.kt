/*
 * Carries the single required navigation argument, a file URI string, for the
 * convert-video-to-audio screen and moves it into and out of a Bundle or a SavedStateHandle under
 * the key "file_uri". The to- methods write that key and the companion's from- methods read it
 * back, so the key string must stay identical on both sides or reading fails.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConvertVideoToAudioFragmentArgs(
    public val fileUri: String,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("file_uri", this.fileUri)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("file_uri", this.fileUri)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConvertVideoToAudioFragmentArgs {
            // Setting the class loader before any read makes any parcelled values in the bundle
            // unpack with this class's loader.
            bundle.setClassLoader(ConvertVideoToAudioFragmentArgs::class.java.classLoader)
            val __fileUri : String?
            if (bundle.containsKey("file_uri")) {
                __fileUri = bundle.getString("file_uri")
                if (__fileUri == null) {
                    throw IllegalArgumentException("Argument \"file_uri\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"file_uri\" is missing and does not have an android:defaultValue")
            }
            return ConvertVideoToAudioFragmentArgs(__fileUri)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConvertVideoToAudioFragmentArgs {
            val __fileUri : String?
            if (savedStateHandle.contains("file_uri")) {
                __fileUri = savedStateHandle["file_uri"]
                if (__fileUri == null) {
                    throw IllegalArgumentException("Argument \"file_uri\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"file_uri\" is missing and does not have an android:defaultValue")
            }
            return ConvertVideoToAudioFragmentArgs(__fileUri)
        }
    }
}
