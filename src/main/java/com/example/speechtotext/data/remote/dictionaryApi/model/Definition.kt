/*
 * Holds one definition's text and example, with antonym and synonym lists whose element type is
 * left open as Any.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

data class Definition(
    val antonyms: List<Any>,
    val definition: String,
    val example: String,
    val synonyms: List<Any>
)
