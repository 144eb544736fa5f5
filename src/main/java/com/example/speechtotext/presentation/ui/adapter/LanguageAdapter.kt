/*
 * Shows the values of a string map as rows, each with a label, an image and a checkbox, and keeps
 * checked only the row whose index equals the position stored in Preferences. Tapping a row or its
 * checkbox stores that index in unselectAll, reports it through onLanguageSelected, saves it to
 * Preferences and redraws every row. The checkbox state always comes from the saved preference
 * read during binding, not from unselectAll.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.databinding.ItemViewLanguageBinding

class LanguageAdapter(
    private val languageList: Map<String,String>,
    private val onLanguageSelected: (Int) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Any assignment redraws the whole list; the value -1 makes binding leave each checkbox as it
     * already is, while any other value lets binding set the checkboxes.
     */
    var unselectAll = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemViewLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemViewLanguageBinding>(
            LayoutInflater.from(parent.context), R.layout.item_view_language, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = languageList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows follow the map's iteration order, so position 0 is its first value; toTypedArray
        // copies all values on every bind.
        holder.binding.tvLanguage.text = languageList.values.toTypedArray()[position]
        // Read once per bind; a click updates the preference before notifyDataSetChanged, so the
        // rebound rows read the new index.
        val pos = Preferences.prefsInstance.languagePosition
        holder.itemView.setOnClickListener {
            unselectAll = position
            onLanguageSelected(position)
            Preferences.prefsInstance.languagePosition = position
            notifyDataSetChanged()
        }
        holder.binding.checkBox.setOnClickListener{
            unselectAll = position
            onLanguageSelected(position)
            Preferences.prefsInstance.languagePosition = position
            notifyDataSetChanged()
        }

        val item =  languageList.values.elementAt(position)
        ConstraintsSpeech.setImage(holder.binding.ivLanguage, item)
        // Example: with the saved position 2, row 2 is checked and rows 0 and 1 are cleared, which
        // also resets recycled checkboxes.
        if (unselectAll != -1) {
            if (position != pos) {
                holder.binding.checkBox.isChecked = false
            } else {
                holder.binding.checkBox.isChecked = position == pos
            }
        }
    }

}
