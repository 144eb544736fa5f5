/*
 * Describes a text file by name and path, with size and lastModified stored as strings.
 */
package com.example.speechtotext.domain.model

data class TxtFile(
    val name : String,
    val path : String,
    val size : String,
    val lastModified : String
)
