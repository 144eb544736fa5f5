/*
 * Groups definitions under one part of speech, with synonym and antonym strings.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

data class Meaning(
    val antonyms: List<String>,
    val definitions: List<Definition>,
    val partOfSpeech: String,
    val synonyms: List<String>
)
