/*
 * Pairs a colorName with an integer colorValue; data class equality compares both fields.
 */
package com.example.speechtotext.domain.model

data class ColorItem(
    val colorName : String,
    val colorValue : Int
)
