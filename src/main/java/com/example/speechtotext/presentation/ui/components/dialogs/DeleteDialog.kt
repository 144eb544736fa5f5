/*
 * Inflates its binding on first use in onCreate and sets it as content in a full-width,
 * transparent window. The delete work stays with the caller, reached only through the callback.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.DeleteDialogBinding

/**
 * Asks before deleting; a null message keeps the layout's own text. Yes dismisses and then runs
 * [onYesBtnClick]; cancel only dismisses.
 */
class DeleteDialog(
    val activity: Activity,
    private val message: String? = null,
    private val onYesBtnClick: () -> Unit
) : Dialog(activity) {

    /**
     * Lazy, so the layout is inflated only on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding by lazy {
        DeleteDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // An empty string still replaces the text; only null keeps the layout's default.
        message?.let { binding.tvDelDes.text = it }

        binding.tvDelOk.setSafeOnClickListener {
            dismiss()
            // Runs after dismiss, so anything the callback shows appears once this dialog is
            // closing.
            onYesBtnClick.invoke()
        }
        binding.tvDelCancel.setSafeOnClickListener {
            dismiss()
        }
    }
}
