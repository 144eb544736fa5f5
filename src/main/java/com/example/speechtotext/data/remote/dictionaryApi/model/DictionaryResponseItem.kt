/*
 * One entry for a word, combining its license, meanings, phonetics and source URL strings.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

data class DictionaryResponseItem(
    val license: License,
    val meanings: List<Meaning>,
    val phonetics: List<Phonetic>,
    val sourceUrls: List<String>,
    val word: String
)
