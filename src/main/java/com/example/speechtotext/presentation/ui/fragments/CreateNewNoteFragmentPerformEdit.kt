/*
 * Binds PerformEdit to a LineEditTextNew. Its text-change override only delegates to the parent,
 * so the behaviour is PerformEdit's, unchanged.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.text.Editable
import com.example.speechtotext.core.utils.LineEditTextNew
import com.example.speechtotext.core.utils.PerformEdit

class CreateNewNoteFragmentPerformEdit internal constructor(letn: LineEditTextNew) : PerformEdit(letn) {

    override fun onTextChanged(s: Editable?) {
        super.onTextChanged(s)
    }
}
