/*
 * Shows a picker between a standard and a continuous speech mode, and saves the choice as the
 * boolean setGoogleDialog flag, where true means standard. onCreate inflates the layout, then
 * initializeViews restores the saved mode and applies the free-use counter. Only after that does
 * initializeClick attach the listeners, so the checks made during setup do not reach the change
 * listener. Without a purchase, continuous mode is offered while the counter is 1 to 3. Otherwise
 * it is locked behind an icon that opens PremiumActivityNew.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.MoodDialogBinding
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew

class SpeechMoodDialog(val activity: Activity) : Dialog(activity) {

    /**
     * Inflated on first access from onCreate, using the dialog's own layoutInflater.
     */
    private val binding by lazy {
        MoodDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With back press and outside taps disabled, the dialog closes only through the cancel, OK
        // or premium actions.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        initializeViews(binding)
        // isPurchased is read once here and captured by the continuous-mode handler, so that
        // handler keeps the value from dialog creation.
        initializeClick(binding, isPurchased = Preferences.prefsInstance.isPurchased())
    }

    private fun initializeViews(binding: MoodDialogBinding) {
        if (Preferences.prefsInstance.isGoogleDialog()) {
            binding.radioGroup.check(R.id.radioStandard)
        } else {
            binding.radioGroup.check(R.id.radioContinuous)
        }
        // The counter maps to the remaining uses shown, which is 4 minus the count: 1 shows "3", 2
        // shows "2" and 3 shows "1".
        val count = Preferences.prefsInstance.getProCounterMood()

        if (Preferences.prefsInstance.isPurchased()) {
            binding.tvContRemain.visibility = View.GONE
            binding.imgLockMood.visibility = View.GONE
        } else {
            when (count) {
                1 -> {
                    binding.tvContRemain.text = "3" + activity.getString(R.string.times)
                }

                2 -> {
                    binding.tvContRemain.text = "2" + activity.getString(R.string.times)
                }

                3 -> {
                    binding.tvContRemain.text = "1" + activity.getString(R.string.times)
                }

                else -> {
                    // Any count outside 1 to 3, including 0, hides the continuous option and
                    // forces standard mode.
                    binding.tvContRemain.visibility = View.GONE
                    binding.imgLockMood.visibility = View.VISIBLE
                    binding.radioContinuous.visibility = View.INVISIBLE
                    binding.radioGroup.check(R.id.radioStandard)
                    // The flag is written directly because the checked-change listener is not
                    // attached yet.
                    Preferences.prefsInstance.setGoogleDialog(true)
                }
            }
        }

    }

    private fun initializeClick(binding: MoodDialogBinding, isPurchased: Boolean) {
        // Every change of the checked button is saved at once, including programmatic changes from
        // the handlers below. So cancel closes the dialog without restoring an earlier choice.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            Preferences.prefsInstance.setGoogleDialog(checkedId == R.id.radioStandard)
        }

        binding.tvStand.setSafeOnClickListener {
            binding.radioGroup.check(R.id.radioStandard)
            Preferences.prefsInstance.setGoogleDialog(true)
        }

        binding.imgLockMood.setSafeOnClickListener {
            dismiss()
            activity.startActivity(
                Intent(
                    activity,
                    PremiumActivityNew::class.java
                )
            )
        }

        binding.tvCont.setSafeOnClickListener {
            if (isPurchased) {
                binding.radioGroup.check(R.id.radioContinuous)
                Preferences.prefsInstance.setGoogleDialog(false)
            } else {
                // A count above 3 sends the user to the premium screen. A count of 0 still selects
                // continuous here, although initializeViews locks it.
                if (Preferences.prefsInstance.getProCounterMood() > 3) {
                    dismiss()
                    activity.startActivity(
                        Intent(
                            activity,
                            PremiumActivityNew::class.java
                        )
                    )
                } else {
                    binding.radioGroup.check(R.id.radioContinuous)
                    Preferences.prefsInstance.setGoogleDialog(false)
                }
            }
        }

        binding.tvSaveCancel.setSafeOnClickListener {
            dismiss()
        }

        // Writes the checked button's mode once more before closing, so the flag matches what is
        // on screen.
        binding.tvOk.setSafeOnClickListener {
            Preferences.prefsInstance.setGoogleDialog(binding.radioGroup.checkedRadioButtonId == R.id.radioStandard)
            dismiss()
        }
    }
}
