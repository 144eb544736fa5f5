/*
 * Shows a mixed list of PDF, speech and text entries in one row layout, picking the title, second
 * line and icon from the FileOrSpeech variant of each entry. PDF and text rows show their size as
 * the second line, and speech rows show their date formatted by convertTimestamp. Taps go back to
 * a NotesItemClickListener by adapter index: the row itself calls onNotesOptionItemViewClick, and
 * the options icon calls onNotesOptionItemClick along with that icon's view. The adapter never
 * notifies changes itself, so whoever changes combinedList must call the notify methods so rows
 * rebind.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.convertTimestamp
import com.example.speechtotext.domain.model.FileOrSpeech

class NotesAdapterNew(
    private val combinedList: List<FileOrSpeech>,
    private val noteItemClickListener: NotesItemClickListener
) : RecyclerView.Adapter<NotesAdapterNew.ViewHolder>() {

    /**
     * Child views are looked up once when the holder is created and reused each time the holder is
     * rebound.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.text_title)
        val notesTextView: TextView = itemView.findViewById(R.id.noteDate)
        val optionsImageView: ImageView = itemView.findViewById(R.id.imgOptionsItem)
        val ivIdentity: ImageView = itemView.findViewById(R.id.ivIdentity)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.notes_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = combinedList[position]
        // Every branch sets all three views, so a recycled row never keeps text or an icon from an
        // entry of another type.
        when (item) {
            is FileOrSpeech.Pdf -> {
                val pdfFile = item.pdfFile
                holder.titleTextView.text = pdfFile.name
                holder.notesTextView.text = pdfFile.size
                holder.ivIdentity.setImageResource(R.drawable.pdf_icon_new)
            }

            is FileOrSpeech.Speech -> {
                val speechModel = item.speechModel
                holder.titleTextView.text = speechModel.name
                holder.notesTextView.text = speechModel.date.convertTimestamp()
                holder.ivIdentity.setImageResource(R.drawable.word_icon_new)
            }

            is FileOrSpeech.Txt -> {
                val txtFile = item.txtFile
                holder.titleTextView.text = txtFile.name
                holder.notesTextView.text = txtFile.size
                holder.ivIdentity.setImageResource(R.drawable.text_icon_new)
            }
        }

        // The index is captured at bind time, so it matches the entry only until the list changes
        // and the row is rebound.
        holder.itemView.setOnClickListener {
            noteItemClickListener.onNotesOptionItemViewClick(position)
        }

        // The icon view is passed along with the index so the listener receives the exact view
        // that was tapped.
        holder.optionsImageView.setOnClickListener {
            noteItemClickListener.onNotesOptionItemClick(position, holder.optionsImageView)
        }

    }

    override fun getItemCount() = combinedList.size

}
