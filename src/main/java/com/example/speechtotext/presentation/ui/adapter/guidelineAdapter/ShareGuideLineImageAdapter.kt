/*
 * Displays a list of drawable resource IDs as images in a RecyclerView, one ImageView per row
 * inflated from the item layout. Replacing the list, either directly or through setListOfImages,
 * redraws every row.
 */
package com.example.speechtotext.presentation.ui.adapter.guidelineAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotext.R

class ShareGuideLineImageAdapter :
    RecyclerView.Adapter<ShareGuideLineImageAdapter.ImageViewHolder>() {
    /**
     * Each entry is passed to setImageResource, so it must be a drawable resource ID. Editing this
     * list in place does not notify the adapter.
     */
    var listOfImages: MutableList<Int> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The setter form that the three sharing pages call. */
    @JvmName("setListOfImagesOf")
    fun setListOfImages(images: MutableList<Int>) { listOfImages = images }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        // The row simply shows the resource at its position. No other state is kept per row.
        holder.imageView.setImageResource(listOfImages[position])
    }

    override fun getItemCount(): Int = listOfImages.size

    inner class ImageViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once when the holder is created, so each bind only swaps the
         * image.
         */
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
}
