/*
 * Shows a full-screen, title-less color picker whose heading and color list depend on type. The
 * ColorAdapter is given this dialog as its listener, and onColorSelected passes each pick straight
 * to the caller's lambda without closing the dialog. Both buttons only dismiss it.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.databinding.FontColorDialogBinding
import com.example.speechtotext.domain.model.ColorItem
import com.example.speechtotext.presentation.ui.adapter.ColorAdapter

/**
 * type must be "BG_COLOR", "FONT_COLOR" or "LINE_COLOR". Any other value keeps the layout's
 * default heading and attaches no adapter, so the list stays empty.
 */
class FontColorDialog(
    private val activity: Activity,
    private val type: String,
    private val onItemSelected: (ColorItem) -> Unit
) : Dialog(activity), ColorAdapter.OnColorSelectedListener {
    private var binding: FontColorDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setContentView, because Android rejects window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        binding = FontColorDialogBinding.inflate(layoutInflater)
        binding?.root?.let { setContentView(it) }
        // The transparent window background lets the layout's own root drawing show through.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        when (type) {
            "BG_COLOR" -> {
                binding?.textViewHead?.text = activity.resources.getString(R.string.select_background_color)
                // Background colors come from colorListBg, while font and line colors share
                // colorList.
                val colorAdapter = ColorAdapter(activity, ConstraintsSpeech.colorListBg, this@FontColorDialog)
                binding!!.recyclerView.adapter = colorAdapter
            }
            "FONT_COLOR" -> {
                binding?.textViewHead?.text = activity.resources.getString(R.string.select_font_color)
                val colorAdapter = ColorAdapter(activity, ConstraintsSpeech.colorList, this@FontColorDialog)
                binding!!.recyclerView.adapter = colorAdapter
            }
            "LINE_COLOR" -> {
                binding?.textViewHead?.text = activity.resources.getString(R.string.select_line_color)
                val colorAdapter = ColorAdapter(activity, ConstraintsSpeech.colorList, this@FontColorDialog)
                binding!!.recyclerView.adapter = colorAdapter
            }
        }
        binding?.let { views ->
            with(ConstraintsSpeech) {
                // with(ConstraintsSpeech) supplies the receiver that setSafeOnClickListener is
                // called through.
                views.cancelButton.setSafeOnClickListener { dismiss() }
                views.delButton.setSafeOnClickListener { dismiss() }
            }
        }
    }

    /**
     * ColorAdapter calls this for every pick, so repeated picks each reach the caller while the
     * dialog stays open.
     */
    override fun onColorSelected(colorItem: ColorItem) {
        onItemSelected.invoke(colorItem)
    }
}
