/*
 * A flat word record built from plain strings and string lists; word and partOfSpeech default to
 * empty and phonetic to null, while the three lists must be passed.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

data class MyDictionaryModel(
    val word:String ="",
    val phonetic:String ?= null,
    val partOfSpeech:String = "",
    val definition:List<String>,
    val examples:List<String>,
    val synonym:List<String>
)
