/*
 * One question entry whose answer and feedback stay mutable, while the timestamp defaults to
 * creation-time milliseconds.
 */
package com.example.speechtotext.domain.model.transcriptionModel

data class ChatAndSuggestionQuestionModel(
    val type: ViewType,
    val timestamp: Long = System.currentTimeMillis(),
    val question: String?,
    var answer: String? = null,
    var isPositiveFeedback: Int?
)
