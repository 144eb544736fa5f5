/*
 * Asks the user about an update, and each button closes the dialog and then runs the matching
 * callback supplied by the caller. Because the dialog is not cancellable, these two buttons are
 * the way out, and whichever is pressed runs its callback.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.DialogUpdateBinding

class UpdateNoteDialog(
    val activity: Activity,
    private val updateBtnListener: () -> Unit,
    private val cancelBtnListener: () -> Unit
) : Dialog(activity) {

    private val binding by lazy {
        DialogUpdateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back press cannot close it, so the dialog is not left without either callback having a
        // chance to run.
        setCancelable(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initializeClick(binding)
    }

    private fun initializeClick(binding: DialogUpdateBinding) {

        // Dismissal happens before the callback runs, so the callback runs with this dialog
        // already closed.
        binding.tvUpdateOk.setSafeOnClickListener {
            dismiss()
            updateBtnListener.invoke()
        }

        binding.tvUpdateCancel.setSafeOnClickListener {
            dismiss()
            cancelBtnListener.invoke()
        }
    }
}
