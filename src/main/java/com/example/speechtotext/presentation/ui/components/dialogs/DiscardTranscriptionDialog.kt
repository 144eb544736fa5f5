/*
 * Displays discard_transcription_dialog full-width on a transparent window. Both buttons close it,
 * and only yes calls back, leaving the discard itself to the caller.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.DiscardTranscriptionDialogBinding

/**
 * Asks before abandoning a transcription in progress. Yes dismisses and then runs [onDiscard];
 * No only dismisses, and the transcription goes on.
 */
class DiscardTranscriptionDialog(
    val activity: Activity,
    private val onDiscard: () -> Unit
) : Dialog(activity) {

    /**
     * Inflated lazily on first access, in onCreate.
     */
    private val binding by lazy {
        DiscardTranscriptionDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Full width, with the height wrapped to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.yes.setSafeOnClickListener {
            dismiss()
            // Called after dismiss, so the dialog is already closing when the caller acts.
            onDiscard.invoke()
        }
        binding.no.setSafeOnClickListener {
            dismiss()
        }
    }
}
