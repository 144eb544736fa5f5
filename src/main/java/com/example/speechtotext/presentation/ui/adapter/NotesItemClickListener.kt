/*
 * Index-based callbacks for a notes row's options icon and for the row.
 */
package com.example.speechtotext.presentation.ui.adapter

import android.view.View

interface NotesItemClickListener {
    fun onNotesOptionItemClick(position : Int, optionView: View)
    fun onNotesOptionItemViewClick(position : Int)
}
