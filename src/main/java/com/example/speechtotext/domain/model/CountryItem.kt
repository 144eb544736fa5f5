/*
 * Pairs an integer flagResource with a countryName for display.
 */
package com.example.speechtotext.domain.model

data class CountryItem(
    val flagResource: Int,
    val countryName: String
)
