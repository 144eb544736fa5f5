/*
 * Shows a full-screen dialog that asks for a note name and an export type (default, PDF or text),
 * then passes both to the caller. onCreate inflates the layout, then initializeViews sets the lock
 * icons, checkbox visibility, name and counter, and initializeClickListener wires the clicks. Icon
 * and label clicks forward to the checkboxes through performClick. A checkbox click either sets
 * selectedItem or, for non-purchasers, goes to the lock handler, which opens the premium screen.
 * Only the OK button reports the trimmed name and selectedItem, through saveListener.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.ConstraintsSpeech.showToast
import com.example.speechtotext.core.utils.ConstraintsSpeech.toEditable
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.databinding.SaveDialogBinding
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew

class SaveNoteDialog(
    private val activity: Activity,
    private val receivedData: SpeechModel? = null,
    private val noteTitle: String,
    private val isUpdate: Boolean = false,
    private val cancelListener: (() -> Unit)? = null,
    private val saveListener: (text: String, type: String) -> Unit,
) : Dialog(activity) {
    /**
     * Inflated on first access, which is setContentView in onCreate, so layoutInflater is ready by
     * then.
     */
    private val binding: SaveDialogBinding by lazy { SaveDialogBinding.inflate(layoutInflater) }

    /**
     * Holds "DEFAULT", "PDF" or "TEXT" and is sent as the type to saveListener; it starts as
     * "DEFAULT" to match checkBox being checked in initializeViews.
     */
    private var selectedItem = "DEFAULT"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With back press and outside touches ignored, cancelListener runs only from the
        // tvSaveCancel button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initializeViews(binding)
        // The purchase flag is read once here and captured by the click handlers, while
        // initializeViews reads it again itself.
        initializeClickListener(binding, Preferences.getPrefsInstance().isPurchased())
    }

    private fun initializeViews(binding: SaveDialogBinding) {
        binding.apply {
            if (Preferences.getPrefsInstance().isPurchased()) {
                imgLockPdf.beGone()
                imgLockText.beGone()
                checkBoxPdf.beVisible()
                checkBoxText.beVisible()
            } else {
                imgLockPdf.beVisible()
                imgLockText.beVisible()
                checkBoxPdf.beGone()
                checkBoxText.beGone()
            }
            // The three checkboxes are kept as a hand-made radio group: every handler below checks
            // exactly one of them.
            checkBox.isChecked = true
            checkBoxPdf.isChecked = false
            checkBoxText.isChecked = false
            if (isUpdate) {
                editTextName.setText(noteTitle)
                tvSaveOk.text = "Update"
                // In update mode the counter uses the length of receivedData's name, not
                // noteTitle; if receivedData or its name is null the text reads "null/20".
                tvCount.text = "${receivedData?.name?.toEditable()?.length}/20"
            } else {
                editTextName.setText(noteTitle)
                tvCount.text = "${noteTitle.length}/20"
            }

            // Removes the paste entry from the field's context menu.
            editTextName.setOnCreateContextMenuListener { menu, _, _ ->
                menu.removeItem(android.R.id.paste)
            }
            // Keep the character counter in sync with the typed name
            editTextName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // This sees the old text, so it briefly shows the previous length;
                    // onTextChanged then overwrites it, e.g. typing a fifth character shows 4/20,
                    // then 5/20.
                    binding.tvCount.text = "${s.length}/20"
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    binding.tvCount.text = "${s.length}/20"
                }

                override fun afterTextChanged(s: Editable) {
                }
            })
        }
    }

    private fun initializeClickListener(binding: SaveDialogBinding, isPur: Boolean) {
        binding.apply {
            // Dismisses without calling cancelListener, then starts the premium activity.
            imgLockPdf.setSafeOnClickListener {
                dismiss()
                activity.startActivity(Intent(activity, PremiumActivityNew::class.java))
            }
            imgLockText.setSafeOnClickListener {
                binding.imgLockPdf.performClick()
            }
            ivDefault.setSafeOnClickListener {
                checkBox.isChecked = true
                checkBoxPdf.isChecked = false
                checkBoxText.isChecked = false
                selectedItem = "DEFAULT"
                Log.e("TAG", "showSaveDialog: on group click   ")
            }
            tvDefText.setSafeOnClickListener {
                ivDefault.performClick()
            }
            checkBox.setSafeOnClickListener {
                ivDefault.performClick()
            }
            // For non-purchasers this box is hidden, but clicks forwarded from ivPdf and tvPdfText
            // still arrive here and are sent to the lock handler.
            checkBoxPdf.setSafeOnClickListener {
                if (isPur) {
                    checkBox.isChecked = false
                    checkBoxPdf.isChecked = true
                    checkBoxText.isChecked = false
                    selectedItem = "PDF"
                } else {
                    binding.imgLockPdf.performClick()
                }
            }
            ivPdf.setSafeOnClickListener {
                checkBoxPdf.performClick()
            }
            tvPdfText.setSafeOnClickListener {
                checkBoxPdf.performClick()
            }
            checkBoxText.setSafeOnClickListener {
                if (isPur) {
                    checkBox.isChecked = false
                    checkBoxPdf.isChecked = false
                    checkBoxText.isChecked = true
                    selectedItem = "TEXT"
                } else {
                    // The text option also goes to the PDF lock's handler, so both locks behave
                    // the same.
                    binding.imgLockPdf.performClick()
                }
            }
            tvTextText.setSafeOnClickListener {
                binding.checkBoxText.performClick()
            }
            ivText.setSafeOnClickListener {
                binding.checkBoxText.performClick()
            }
            tvSaveCancel.setSafeOnClickListener {
                dismiss()
                cancelListener?.invoke()
            }
            tvSaveOk.setSafeOnClickListener {
                // Trimming means a name of only spaces counts as empty: the toast shows and the
                // dialog stays open.
                val noteTitle = editTextName.text.toString().trim()
                if (noteTitle.isEmpty()) {
                    activity.showToast(activity.getString(R.string.enter_name_please))
                } else {
                    // The dialog is dismissed before saveListener runs, so the callback starts
                    // with the dialog already closed.
                    dismiss()
                    saveListener.invoke(
                        noteTitle, selectedItem
                    )
                }
            }

        }
    }
}
