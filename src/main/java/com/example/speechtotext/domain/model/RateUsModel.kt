/*
 * Holds unselected and selected image integers plus a text label.
 */
package com.example.speechtotext.domain.model

data class RateUsModel(
    val unSelectedImage : Int,
    val selectedImage : Int,
    val text : String
)
