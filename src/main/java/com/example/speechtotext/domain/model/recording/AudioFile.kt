/*
 * Describes one recording; name, path, saved date and selection flag are mutable, the rest fixed
 * after construction.
 */
package com.example.speechtotext.domain.model.recording

data class AudioFile(
    val audioId: Int? = 0,
    var fileName: String, // File name
    var filePath: String, // File path
    var savedDate: String?,
    val fileSize: String,
    val fileTotalDuration: Long = 0,
    val lastModifiedDate: Long = 0,
    val seekTime: Long = 0,
    var isSelected: Boolean = false
)
