/*
 * Sets the layout as content in onCreate and makes the window full-width with a see-through
 * background. Each choice dismisses the dialog before its follow-up, so the toast or the bottom
 * sheet appears once this dialog is closing.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.ConstraintsSpeech.showToast
import com.example.speechtotext.presentation.ui.components.bottomsheets.AiFeedbackReasonBottomSheet

/**
 * Asks whether the AI result was helpful. "Yes" thanks the user and closes; "No" closes and opens
 * [AiFeedbackReasonBottomSheet] to pick the reason.
 */
class AiFeedBackDialog(val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ai_feed_back_dialog)
        // Spans the screen's width, while the height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background leaves only the layout's own background visible, with no
        // default dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<TextView>(R.id.tvFeedbackGood).setSafeOnClickListener {
            dismiss()
            activity.showToast(activity.getString(R.string.ai_feedback_thanks))
        }
        findViewById<TextView>(R.id.tvFeedbackBad).setSafeOnClickListener {
            dismiss()
            AiFeedbackReasonBottomSheet(activity).show()
        }
    }
}
