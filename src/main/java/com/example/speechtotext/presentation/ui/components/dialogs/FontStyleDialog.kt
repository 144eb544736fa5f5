/*
 * Shows a full-screen, title-less font list from ConstraintsSpeech.fontList and forwards each Int
 * that FontAdapter reports to the caller's onItemSelected. The dialog stays open after a pick.
 * Cancel and OK both only dismiss it, so OK does not pass any value of its own.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.databinding.FontStyleDialogBinding
import com.example.speechtotext.presentation.ui.adapter.FontAdapter

class FontStyleDialog(
    var activity: Activity,
    private val onItemSelected: (Int) -> Unit
) : Dialog(activity) {
    private var binding: FontStyleDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        binding = FontStyleDialogBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // This lambda is the only path from a row tap to the caller, and the dialog keeps no
        // selection state.
        val fontAdapter = FontAdapter(ConstraintsSpeech.fontList) {
            onItemSelected.invoke(it)
        }
        binding!!.recyclerView.adapter = fontAdapter
        binding?.let { views ->
            with(ConstraintsSpeech) {
                // ConstraintsSpeech is the receiver through which setSafeOnClickListener is
                // resolved.
                views.cancelButton.setSafeOnClickListener { dismiss() }
                views.okButton.setSafeOnClickListener { dismiss() }
            }
        }
    }
}
