/*
 * Shows a full-height bottom sheet of note-styling and editing actions and passes each tap to a
 * callback supplied by the creating screen. On creation it inflates the layout, expands the sheet
 * and stretches its window. It then swaps the line-color icon for a lock based on the stored
 * purchase flag, and wires the clicks. Each action row closes the sheet before running its
 * callback, while the info row only closes it.
 */
package com.example.speechtotext.presentation.ui.components.bottomsheets

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.BottomSheetOptionsWriteBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NotesMoreStylingOptionBottomSheet(
    val activity: Activity,
    private val conFontStyleListener: () -> Unit,
    private val conFontColorListener: () -> Unit,
    private val conBgColorListener: () -> Unit,
    private val conLineColorListener: () -> Unit,
    private val conWriteBottomCopyAllListener: () -> Unit,
    private val conWriteBottomClearListener: () -> Unit,
    private val conWriteBottomPasteListener: () -> Unit,
) : BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Inflated on first access, which happens in onCreate, using the dialog's own inflater.
     */
    val binding by lazy {
        BottomSheetOptionsWriteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The root has a parent only after setContentView, so this must follow it; that parent is
        // the sheet container whose behavior is looked up next.
        val parent = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // The window fills the screen and has no background of its own, so only the inflated
        // layout is visible.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Opens fully expanded rather than at a partial peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        initializeViews()
        initializeClickListener(binding)
    }

    private fun initializeViews() {
        // INVISIBLE rather than GONE keeps the row's size the same whichever icon shows. Only the
        // icons change here; the line-color click below still reaches its callback either way.
        if (Preferences.prefsInstance.isPurchased()) {
            binding.imageLineColorLock.visibility = View.INVISIBLE
            binding.imageLineColor.visibility = View.VISIBLE
        } else {
            binding.imageLineColor.visibility = View.INVISIBLE
            binding.imageLineColorLock.visibility = View.VISIBLE
        }
    }

    private fun initializeClickListener(binding: BottomSheetOptionsWriteBinding) {
        // with brings ConstraintsSpeech into scope so its setSafeOnClickListener extension can be
        // called on these views.
        with(ConstraintsSpeech) {
            binding.conFontStyle.setSafeOnClickListener {
                // Dismissal is requested before the callback runs, so whatever the callback opens
                // follows the closing of this sheet.
                dismiss()
                conFontStyleListener()
            }
            binding.conFontColor.setSafeOnClickListener {
                dismiss()
                conFontColorListener()
            }
            binding.conBgColor.setSafeOnClickListener {
                dismiss()
                conBgColorListener()
            }
            binding.conLineColor.setSafeOnClickListener {
                dismiss()
                conLineColorListener()
            }
            binding.conWriteBottomCopyAll.setSafeOnClickListener {
                dismiss()
                conWriteBottomCopyAllListener()
            }
            binding.conWriteBottomClear.setSafeOnClickListener {
                dismiss()
                conWriteBottomClearListener()
            }
            binding.conWriteBottomPaste.setSafeOnClickListener {
                dismiss()
                conWriteBottomPasteListener()
            }
            binding.conWriteBottomInfo.setSafeOnClickListener {
                dismiss()
            }
        }
    }


}
