/*
 * Pairs a phonetic text with an audio string, its license and its source URL.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

data class Phonetic(
    val audio: String,
    val license: License,
    val sourceUrl: String,
    val text: String
)
