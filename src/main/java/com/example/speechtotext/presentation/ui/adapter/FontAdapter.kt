/*
 * Shows a list of fonts, with each row rendering its own name in that font and a checkbox marking
 * the row whose index is saved as the Preferences fontPosition. Tapping the row or its checkbox
 * reports the index through onFontSelected and saves it. It then rebinds every row so that only
 * the saved one stays checked.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.ItemViewFontBinding
import com.example.speechtotext.domain.model.FontItem

class FontAdapter(
    private val fontList: List<FontItem>,
    private val onFontSelected: (Int) -> Unit
) : RecyclerView.Adapter<FontAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemViewFontBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemViewFontBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_view_font,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = fontList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = fontList[position]
        // The typeface is loaded from the item's font resource on every bind, using the row's own
        // context.
        val typeface = ResourcesCompat.getFont(binding.tvFont.context, item.fontResource)
        binding.tvFont.typeface = typeface
        binding.tvFont.text = fontList[position].name
        val fontPosition = Preferences.prefsInstance.fontPosition
        holder.itemView.setOnClickListener {
            onFontSelected(position)
            Preferences.prefsInstance.fontPosition = position
            notifyDataSetChanged()

        }
        binding.checkBox.setOnClickListener {
            onFontSelected(position)
            Preferences.prefsInstance.fontPosition = position
            notifyDataSetChanged()

        }

        // Set after the listeners: a tapped checkbox toggles itself first, and the full rebind
        // from notifyDataSetChanged then brings every box back in line with the saved index.
        binding.checkBox.isChecked = position == fontPosition
    }
}
