/*
 * Shows dialog_discard in a full-width window with a transparent background and routes its two
 * buttons. The discard work is left to the caller's callback, which runs only on OK.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.DialogDiscardBinding

/**
 * Asks before throwing away a recording or a conversion in progress. OK dismisses and then runs
 * [onDiscard]; cancel only dismisses.
 */
class DiscardRecordingDialog(
    val activity: Activity,
    private val onDiscard: () -> Unit
) : Dialog(activity) {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        DialogDiscardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.tvDiscardOk.setSafeOnClickListener {
            dismiss()
            // The callback runs after dismiss, so the dialog is already closing when the caller
            // discards.
            onDiscard.invoke()
        }
        binding.tvDiscardCancel.setSafeOnClickListener {
            dismiss()
        }
    }
}
