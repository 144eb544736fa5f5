/*
 * Displays Languages entries as flag-and-name rows in a spinner, pairing each languagesList entry
 * with the drawable at the same index of flagsList. getView inflates spinner_layout only when no
 * row is recycled and keeps its two child views in a ViewHolder stored in the view tag.
 * getDropDownView reuses the same rows and can turn them upside down.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.example.speechtotext.R
import com.example.speechtotext.domain.model.Languages

class CustomSpinnerAdapter(
    context: Context,
    private val languagesList: ArrayList<Languages>,
    private val flagsList: IntArray,
    private var rotateSpinnerDropDown: Boolean? = false,
) : ArrayAdapter<String>(context, R.layout.spinner_layout) {

    /**
     * The count comes from languagesList rather than the ArrayAdapter's own empty item list, so
     * flagsList needs at least this many entries.
     */
    override fun getCount(): Int = languagesList.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder

        if (convertView == null) {
            val inflator =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflator.inflate(R.layout.spinner_layout, parent, false)
            holder = ViewHolder()
            holder.mFlag =
                view.findViewById(R.id.spinnerImages) as AppCompatImageView
            holder.mName =
                view.findViewById(R.id.spinnerTextView) as AppCompatTextView
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        holder.mFlag.setImageResource(flagsList[position])
        holder.mName.text = languagesList[position].name
        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup,
    ): View {
        val view = getView(position, convertView, parent)
        // Null is treated like false, so the row is rotated only when the flag is explicitly true.
        if (rotateSpinnerDropDown == true) view.rotation = 180f
        return view

    }

    private class ViewHolder {
        lateinit var mFlag: AppCompatImageView
        lateinit var mName: AppCompatTextView
    }
}
