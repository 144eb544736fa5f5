/*
 * Shows an expanded bottom sheet offering a choice between picking an audio file or a video file.
 * The choice goes to the matching callback, and then the sheet closes. A back press or a tap
 * outside also closes it, and then neither callback runs.
 */
package com.example.speechtotext.presentation.ui.components.bottomsheets

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.databinding.PickMediaFileBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PickMediaFileBottomSheet(
    context: Activity,
    private val selectAudioListener: () -> Unit,
    private val selectVideoListener: () -> Unit,
) : BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme) {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Inflated lazily on first use in onCreate with the dialog's inflater.
     */
    val binding by lazy {
        PickMediaFileBottomSheetBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // Valid only after setContentView has attached the root to the sheet container.
        val parent = binding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        clickListenerBtn()
    }

    private fun clickListenerBtn() {
        with(ConstraintsSpeech) {
            binding.clAudioFile.setSafeOnClickListener {
                // Here the callback runs first and the sheet is dismissed afterwards, so the
                // callback runs while the sheet is still open.
                selectAudioListener()
                dismiss()
            }
            binding.clVideoFile.setSafeOnClickListener {
                selectVideoListener()
                dismiss()
            }
        }
    }


}
