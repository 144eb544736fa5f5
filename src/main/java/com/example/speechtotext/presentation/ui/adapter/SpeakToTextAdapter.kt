/*
 * Supplies the rows of a language picker built on ArrayAdapter. The closed view and each drop-down
 * row come from one shared builder, which shows the language's name in the row's text view.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.example.speechtotext.R
import com.example.speechtotext.domain.model.Languages

class SpeakToTextAdapter(
    context: Context,
    private val languagesList: ArrayList<Languages>,
) : ArrayAdapter<Languages>(
    context,
    R.layout.speak_to_text_list,
    languagesList,
) {
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = createView(position, convertView, parent)

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = createView(position, convertView, parent)

    private fun createView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // A recycled row is reused as it is, and a new row is inflated only when convertView is
        // null. The attachToRoot flag is false because the spinner adds the row to its parent
        // itself.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.speak_to_text_list, parent, false)
        val language = languagesList[position]
        val textView: TextView = view.findViewById(R.id.spinnerTextView)
        textView.text = language.name
        return view
    }
}
