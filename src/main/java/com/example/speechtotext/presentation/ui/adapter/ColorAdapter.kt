/*
 * Shows a row of color swatches and marks the selected one with a tick, starting with the first. A
 * tap moves the selection index, asks RecyclerView to rebind the previously selected row and the
 * newly selected row, and then reports the tapped ColorItem to the listener given at construction.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotext.R
import com.example.speechtotext.domain.model.ColorItem

class ColorAdapter(
    private val context: Context,
    private val colorList: List<ColorItem>, // List of color data
    private val onColorSelectedListener: OnColorSelectedListener
) : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    /**
     * Holds a position, not a ColorItem, so 0 means the first swatch shows the tick before any
     * tap.
     */
    private var selectedColorIndex = 0 // Index of the initially selected color

    interface OnColorSelectedListener {
        fun onColorSelected(colorItem: ColorItem)
    }

    inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tickImageView: ImageView = itemView.findViewById(R.id.tickImageView)
        private val coloTextView: ImageFilterView = itemView.findViewById(R.id.colorTextView)

        fun bind(colorItem: ColorItem, isSelected: Boolean,isFirstItem:Boolean) {
            // colorValue is used as a color resource id and resolved through the adapter's
            // context.
            coloTextView.setBackgroundColor(context.getResources().getColor(colorItem.colorValue))


            if (isSelected) {
                tickImageView.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the tick's layout space whether or not it is
                // shown.
                tickImageView.visibility = View.INVISIBLE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val currentItem = colorList[position]
        val isFirstItem = position == 0
        holder.bind(currentItem, position == selectedColorIndex,isFirstItem)

        // Handle item selection
        holder.itemView.setOnClickListener {
            updateSelectedColor(position)
            onColorSelectedListener.onColorSelected(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    // Helper method to update the selected color
    private fun updateSelectedColor(newSelectedIndex: Int) {
        val previousSelectedIndex = selectedColorIndex
        selectedColorIndex = newSelectedIndex
        // Rebinding both rows moves the tick: with 0 selected, tapping position 3 refreshes rows 0
        // and 3, and tapping the row that is already selected refreshes it twice.
        notifyItemChanged(previousSelectedIndex)
        notifyItemChanged(selectedColorIndex)
    }
}
