/*
 * Gives two argument-free actions out of the PDF viewer, one to speak-to-text and one to the
 * all-notes list. Each action carries only its id.
 */
package com.example.speechtotext.presentation.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.speechtotext.R

class PDFViewFragmentDirections private constructor() {
  companion object {
    fun actionPDFViewFragmentToSpeakToTextFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_PDFViewFragment_to_speakToTextFragment)

    fun actionPDFViewFragmentToViewAllNotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_PDFViewFragment_to_viewAllNotesFragment)
  }
}
