package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.EditText
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.DialogRenameBinding

/**
 * Asks for a new name, the field starting with [currentName] less its extension. Done with an
 * empty name shows the field's error; otherwise [onRename] gets the trimmed name and the field,
 * and decides: it sets the field's error (name taken) or renames and dismisses the dialog.
 * Cancel only dismisses.
 */
class FileReNameDialog(
    val activity: Activity,
    private val currentName: String,
    private val onRename: (newName: String, editText: EditText) -> Unit
) : Dialog(activity) {

    private val binding by lazy {
        DialogRenameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Only the last extension is cut: "memo.m4a" gives "memo", "a.b.txt" gives "a.b", and a
        // name without a dot stays whole.
        binding.editTextName.setText(currentName.substringBeforeLast("."))
        // Cursor at the end, so typing appends to the old name.
        binding.editTextName.setSelection(binding.editTextName.text.length)

        binding.doneButton.setSafeOnClickListener {
            // Trimmed, so a name of spaces only counts as empty.
            val newName = binding.editTextName.text.toString().trim()
            if (newName.isEmpty()) {
                binding.editTextName.error = activity.getString(R.string.enter_name_please)
            } else {
                // The dialog stays open here; dismissing is left to onRename, so a taken name can
                // be shown as the field's error.
                onRename(newName, binding.editTextName)
            }
        }
        binding.cancelButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
