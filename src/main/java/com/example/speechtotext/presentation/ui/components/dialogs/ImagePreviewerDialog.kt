/*
 * Shows one image in a dialog that spans the full width and wraps its height. Glide loads the
 * image from the imageUrl string into photoView during onCreate.
 */
package com.example.speechtotext.presentation.ui.components.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.speechtotext.databinding.ImagePreviewDialogBinding

class ImagePreviewerDialog(
    context: Context,
    private val imageUrl: String?
) : Dialog(context) {
    private lateinit var binding: ImagePreviewDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImagePreviewDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Center gravity plus full width and content height place the image in the middle of the
        // screen.
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A null or empty imageUrl skips loading and leaves photoView as the layout defines it.
        // DiskCacheStrategy.NONE stops Glide from reading or writing its disk cache for this
        // image.
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.photoView)
        }
    }
}
