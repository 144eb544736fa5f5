/*
 * Two view kinds, suggestion and conversion, each with an integer code.
 */
package com.example.speechtotext.domain.model.transcriptionModel

enum class ViewType(val type: Int) {
    SUGGESTION(1), CONVERSION(2)
}
