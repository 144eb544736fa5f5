/*
 * Supplies the write screen's navigation action to the saved notes screen as NavDirections holding
 * only the action id, with no arguments.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class WriteFragmentDirections private constructor() {
    companion object {
        fun actionWriteFragmentToSavedNotesFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_writeFragment_to_savedNotesFragment2)
    }
}
