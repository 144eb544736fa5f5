/*
 * Callback reporting the index of the tapped rate-us row.
 */
package com.example.speechtotext.presentation.ui.adapter

interface OnRateUsItemClickListener{
    fun onRateUsItemClicked(position: Int)
}
