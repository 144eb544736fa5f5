/*
 * Holds a name and a url, both non-null Strings.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

data class License(
    val name: String,
    val url: String
)
