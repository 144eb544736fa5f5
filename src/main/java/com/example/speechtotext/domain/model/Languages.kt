/*
 * Holds a language's code, name and nativeName, all as non-null strings.
 */
package com.example.speechtotext.domain.model

data class Languages(
    val code : String,
    val name : String,
    val nativeName : String
)
