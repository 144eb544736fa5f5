/*
 * Shows a one-off permission explanation dialog built from a data-binding layout. It is sized to
 * 95% of the screen width with content height and given a transparent window background. The
 * positive button closes the dialog and then runs the caller's action, while cancel only closes
 * it.
 */
package com.example.speechtotext.core.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.example.speechtotext.R
import com.example.speechtotext.databinding.DialogPermissionBinding

object Dialogs {
    fun showPermissionAlert(
        context: Context,
        permissionDescription: String,
        positiveButtonText: String,
        onPositiveButtonClick: () -> Unit
    ) {
        //inflate layout for dialog
        val dialog = Dialog(context)
        val binding: DialogPermissionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_permission,
            null, false
        )
        dialog.setContentView(binding.root)
        // The window size and background are set after show(). The width is 95% of the screen, so
        // a 1080 px wide screen gives 1026 px.
        dialog.show()

        // Set dialog width and height
        val width = (context.resources.displayMetrics.widthPixels * 0.95).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        // The transparent window background lets the layout's own background show without the
        // default dialog frame behind it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // set texts to layout widgets
        binding.tvPermissionDescription.text = permissionDescription
        binding.tvOk.text = positiveButtonText

        binding.tvOk.setOnClickListener {
            // The dialog is dismissed before the callback runs, so whatever the callback opens
            // appears with this dialog already closed.
            dialog.dismiss()
            onPositiveButtonClick.invoke()
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
    }
}
