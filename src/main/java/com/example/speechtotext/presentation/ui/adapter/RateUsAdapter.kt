/*
 * Shows a list of rating choices, each with an image and a label from RateUsModel, and highlights
 * one by switching it to its selected image. One index, selectedItem, holds the choice; a tap
 * stores the tapped index, tells the optional OnRateUsItemClickListener, and redraws all rows so
 * the highlight moves. The choice starts at index 4, so with five or more entries the fifth is
 * highlighted before any tap, and with fewer none is.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.R
import com.example.speechtotext.databinding.ItemViewRateUsBinding
import com.example.speechtotext.domain.model.RateUsModel

class RateUsAdapter(private val context: Context, private val rateUsEmojiList: List<RateUsModel>) :
    RecyclerView.Adapter<RateUsAdapter.ViewHolder>() {

    /**
     * Default choice index 4, the fifth entry; lists shorter than five show nothing highlighted
     * until a tap.
     */
    private var selectedItem = 4
    /**
     * Null until set; taps still move the highlight without a listener.
     */
    private var itemClickListener : OnRateUsItemClickListener?= null

    fun setOnRateUsItemClickListener(listener: OnRateUsItemClickListener) {
        itemClickListener = listener
    }

    class ViewHolder(val binding: ItemViewRateUsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemViewRateUsBinding>(
            LayoutInflater.from(parent.context), R.layout.item_view_rate_us, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rateUsEmojiList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val rateUsModel = rateUsEmojiList[position]
        holder.binding.ivEmoji.setImageResource(rateUsModel.unSelectedImage)
        holder.binding.tvEmoji.text = rateUsModel.text

        // Both branches apply the same text color, so only the image marks the chosen entry.
        if (selectedItem == position) {
            holder.binding.ivEmoji.setImageResource(rateUsModel.selectedImage)
            holder.binding.tvEmoji.setTextColor(ContextCompat.getColor(context, R.color.text_colors))
        } else {
            holder.binding.ivEmoji.setImageResource(rateUsModel.unSelectedImage)
            holder.binding.tvEmoji.setTextColor(ContextCompat.getColor(context, R.color.text_colors))
        }


        // The index is stored before the redraw so the rebound rows show the new highlight; the
        // listener is told before that redraw.
        holder.itemView.setOnClickListener {
            selectedItem = position
            itemClickListener?.onRateUsItemClicked(position)

            notifyDataSetChanged()
        }
    }
}
