/*
 * Shows a bottom sheet after a transcription attempt fails, offering a retry or a cancel. The host
 * passes in the two callbacks and, optionally, a FragmentManager. Try again only calls the host's
 * callback and leaves the sheet open. Cancel runs its callback, closes this sheet and then every
 * other added bottom sheet in that manager. The constructor arguments do not survive re-creation,
 * so a re-created instance closes itself at once.
 */
package com.example.speechtotext.presentation.ui.components.bottomsheets

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.DialogFailToTranscribeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The defaults give the no-argument constructor that the framework re-creates a fragment with.
class FailToTranscribeDialog(
    val hostActivity: Activity? = null,
    val supportFragmentManager: FragmentManager? = null,
    private var tryAgainListener: () -> Unit = {},
    var cancelListener: () -> Unit = {}

) : BottomSheetDialogFragment() {

    // Inflated the first time onCreateView returns the root.
    private val binding: DialogFailToTranscribeBinding by lazy {
        DialogFailToTranscribeBinding.inflate(layoutInflater)
    }

    //region Override Method
    /*--------------------------------------------------------------------------------*/

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps are ignored, so only the two buttons lead anywhere.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            // The sheet spans the screen width and is only as tall as its content.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A copy re-created after rotation or a process restore has lost its host's listeners, and
        // the host starts its work again, so the copy closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Listeners are attached even when the re-created copy is dismissing. Those listeners
        // would only call the empty default callbacks.
        initializeClick(binding)
    }

    //endregion


    //region Listeners Method
    /*--------------------------------------------------------------------------------*/

    private fun initializeClick(binding: DialogFailToTranscribeBinding) {
        // Does not dismiss. Closing the sheet after a retry is left to the host.
        binding.tryAgain.setSafeOnClickListener {
            tryAgainListener()
        }
        // The host callback runs before this sheet and the other sheets are dismissed.
        binding.cancel.setSafeOnClickListener(1500) {
            cancelListener()
            dismiss()
            // Without a manager, only this sheet closes.
            supportFragmentManager?.let { it1 -> dismissAllBottomSheets(it1) }
        }

    }

    // Walks only the manager's top-level fragments, so bottom sheets nested as child fragments are
    // not reached. Fragments not currently added are skipped. The state-loss variant lets the
    // sweep run even after the host's state has been saved.
    fun dismissAllBottomSheets(fragmentManager: FragmentManager) {
        for (fragment in fragmentManager.fragments) {
            if (fragment is BottomSheetDialogFragment && fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    //endregion
}
