/*
 * Shows a list of strings in a spinner-style ArrayAdapter, using one row layout for both the
 * closed view and the drop-down. Both callbacks go through createView. It reuses a recycled view
 * when given one and writes the string at that position into spinnerTextView.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.example.speechtotext.R

class ServicesAdapter(
    context: Context,
    private val languagesList: List<String>
) : ArrayAdapter<String>(context, R.layout.speak_to_text_list, languagesList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createView(position, convertView, parent)
    }

    /**
     * Reads from languagesList rather than getItem, so it always shows the list given to the
     * constructor.
     */
    private fun createView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view = convertView ?: inflater.inflate(R.layout.speak_to_text_list, parent, false)

        val name = languagesList[position]
        val nameTextView = view.findViewById<TextView>(R.id.spinnerTextView)
        nameTextView.text = name

        return view
    }


}
