/*
 * Carries the single required Boolean navigation argument isFromSavedItems for the write screen,
 * converting it to and from a Bundle or a SavedStateHandle under the same key. Each reader throws
 * IllegalArgumentException instead of using a default when the key is absent, so every sender must
 * supply it.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WriteFragmentArgs(
    val isFromSavedItems: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromSavedItems", this.isFromSavedItems)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isFromSavedItems", this.isFromSavedItems)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WriteFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.setClassLoader(WriteFragmentArgs::class.java.classLoader)
            val __isFromSavedItems : Boolean
            if (bundle.containsKey("isFromSavedItems")) {
                __isFromSavedItems = bundle.getBoolean("isFromSavedItems")
            } else {
                throw IllegalArgumentException("Required argument \"isFromSavedItems\" is missing and does not have an android:defaultValue")
            }
            return WriteFragmentArgs(__isFromSavedItems)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WriteFragmentArgs {
            // Nullable because the handle can hold an explicit null under the key, and a present
            // key with a null value is rejected just like a missing key.
            val __isFromSavedItems : Boolean?
            if (savedStateHandle.contains("isFromSavedItems")) {
                __isFromSavedItems = savedStateHandle["isFromSavedItems"]
                if (__isFromSavedItems == null) {
                    throw IllegalArgumentException("Argument \"isFromSavedItems\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isFromSavedItems\" is missing and does not have an android:defaultValue")
            }
            return WriteFragmentArgs(__isFromSavedItems)
        }
    }
}
