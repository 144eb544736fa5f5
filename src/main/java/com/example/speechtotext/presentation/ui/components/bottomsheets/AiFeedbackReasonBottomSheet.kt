/*
 * Shows a full-screen, non-cancelable bottom sheet in which the user picks one of five reasons for
 * disliking an AI response. The option rows and checkboxes work as a single-choice group.
 * Submitting logs an analytics event for the chosen reason and closes the sheet. The fifth reason
 * also opens an email chooser. onCreate must set the content view before it looks up the sheet's
 * parent, and it wires the checkbox listeners before the row listeners.
 */
package com.example.speechtotext.presentation.ui.components.bottomsheets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.speechtotext.R
import com.example.speechtotext.SpeechApplication
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.databinding.AiFeedbackrReasonsBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AiFeedbackReasonBottomSheet(val activity: Activity) :
    BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme) {

    /**
     * Inflated from the dialog's own inflater on first access, which is normally the
     * setContentView call in onCreate.
     */
    val binding: AiFeedbackrReasonsBottomSheetBinding by lazy {
        AiFeedbackrReasonsBottomSheetBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until onCreate runs, so it is accessed with safe calls.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null


    //region On create Method
    /*--------------------------------------------------------------------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside taps do not close the sheet, so the dismiss after a successful
        // submit is the only way this class closes itself.
        this.setCancelable(false)

        // The root has a parent only once setContentView has attached it, so this lookup must
        // follow that call. The non-null cast would throw if it ran earlier.
        val windowBottomSheet = binding.root.parent as View

        bottomSheetBehavior = BottomSheetBehavior.from(windowBottomSheet)

        // The window fills the screen and becomes transparent, so only the sheet's own layout
        // background is visible.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Opens fully expanded instead of at the collapsed peek height.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // The checkbox listeners go first. Row taps then change checkbox state, which fires those
        // listeners and clears the other boxes again. Both paths give the same result.
        setupCheckBoxes()
        clickListenerCheckBoxes()
        clickListenerBtn()
    }

    //endregion

    //region Listener  Method
    /*--------------------------------------------------------------------------------*/

    private fun clickListenerCheckBoxes() {
        // Tapping a row selects its checkbox and clears the rest. For example, with checkBox1
        // checked, tapping option3 sets checkBox3 and clears checkBox1, and the checkBox3 listener
        // repeats those clears.
        binding.option1.setOnClickListener {
            binding.checkBox1.isChecked = true
            binding.checkBox2.isChecked = false
            binding.checkBox3.isChecked = false
            binding.checkBox4.isChecked = false
            binding.checkBox5.isChecked = false
        }
        binding.option2.setOnClickListener {
            binding.checkBox2.isChecked = true
            binding.checkBox1.isChecked = false
            binding.checkBox3.isChecked = false
            binding.checkBox4.isChecked = false
            binding.checkBox5.isChecked = false
        }
        binding.option3.setOnClickListener {
            binding.checkBox3.isChecked = true
            binding.checkBox1.isChecked = false
            binding.checkBox2.isChecked = false
            binding.checkBox4.isChecked = false
            binding.checkBox5.isChecked = false
        }
        binding.option4.setOnClickListener {
            binding.checkBox3.isChecked = false
            binding.checkBox1.isChecked = false
            binding.checkBox2.isChecked = false
            binding.checkBox4.isChecked = true
            binding.checkBox5.isChecked = false
        }

        binding.option5.setOnClickListener {
            binding.checkBox3.isChecked = false
            binding.checkBox1.isChecked = false
            binding.checkBox2.isChecked = false
            binding.checkBox4.isChecked = false
            binding.checkBox5.isChecked = true
        }

    }

    /**
     * Checking any box clears the other four. Unchecking does nothing, so a user who unticks the
     * selected box leaves zero boxes checked, and the submit handler covers that case.
     */
    private fun setupCheckBoxes() {
        binding.checkBox1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBox2.isChecked = false
                binding.checkBox3.isChecked = false
                binding.checkBox4.isChecked = false
                binding.checkBox5.isChecked = false
            }
        }
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBox1.isChecked = false
                binding.checkBox3.isChecked = false
                binding.checkBox4.isChecked = false
                binding.checkBox5.isChecked = false
            }
        }
        binding.checkBox3.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBox1.isChecked = false
                binding.checkBox2.isChecked = false
                binding.checkBox4.isChecked = false
                binding.checkBox5.isChecked = false
            }
        }
        binding.checkBox4.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBox3.isChecked = false
                binding.checkBox1.isChecked = false
                binding.checkBox2.isChecked = false
                binding.checkBox5.isChecked = false
            }
        }

        binding.checkBox5.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.checkBox3.isChecked = false
                binding.checkBox1.isChecked = false
                binding.checkBox2.isChecked = false
                binding.checkBox4.isChecked = false
            }
        }
    }

    private fun clickListenerBtn() = binding.btnSubmit.setSafeOnClickListener {
        // If nothing is selected, the handler shows a toast and the sheet stays open.
        if (!binding.checkBox1.isChecked && !binding.checkBox2.isChecked && !binding.checkBox3.isChecked && !binding.checkBox4.isChecked && !binding.checkBox5.isChecked
        ) {
            Toast.makeText(
                activity, activity.getString(R.string.please_select_an_option), Toast.LENGTH_SHORT
            ).show()
        } else {
            // At most one box can be checked, so exactly one branch runs and logs one event name.
            if (binding.checkBox1.isChecked) {
                SpeechApplication.firebaseAnalytics(
                    "Version_47_not_relevant", "Ai response", activity
                )
            } else if (binding.checkBox2.isChecked) {
                SpeechApplication.firebaseAnalytics(
                    "Version_47_not_accurate", "Ai response", activity
                )
            } else if (binding.checkBox3.isChecked) {
                SpeechApplication.firebaseAnalytics(
                    "Version_47_too_repetitive", "Ai response", activity
                )
            } else if (binding.checkBox4.isChecked) {
                SpeechApplication.firebaseAnalytics(
                    "Version_47_harmful_offensive", "Ai response", activity
                )
            } else if (binding.checkBox5.isChecked) {
                SpeechApplication.firebaseAnalytics(
                    "Version_47_something_else", "Ai response", activity
                )
                // Only the fifth reason, which is the open-ended one, goes on to open the email
                // composer.
                feedback()
            }
            // Runs for every selected reason, after the event is logged and, for the fifth reason,
            // after the chooser has been started.
            dismiss()

        }

    }

    //endregion

    //region Common Outer Functions
    /*--------------------------------------------------------------------------------*/

    private fun feedback() {
        // The recipient comes from a string resource, and the subject is built from the app name.
        val to = activity.getString(R.string.feedback_email)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/email"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT, "Feedback for " + activity.getString(R.string.app_name)
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, "")
        // Shows a chooser so the user picks which app sends the message, with an empty body.
        activity.startActivity(Intent.createChooser(emailIntent, "Send Feedback:"))
    }

    //endregion
}
