/*
 * Pairs a font name with an integer fontResource.
 */
package com.example.speechtotext.domain.model

data class FontItem(val name: String, val fontResource: Int)
