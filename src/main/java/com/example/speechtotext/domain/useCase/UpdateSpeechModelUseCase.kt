/*
 * Makes the same updateItem call as UpdateSpeechItemUseCase, except that the font and three color
 * values are nullable Ints.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.SpeechRepository

class UpdateSpeechModelUseCase(private val repository: SpeechRepository) {
    /**
     * The arguments are positional, so swapping two of the same type, such as newLineColor and
     * newBgColor, still compiles but writes each value to the other field.
     */
    suspend operator fun invoke(
        upId: Long,
        newTitle: String,
        newMessage: String,
        newDate: String,
        newName: String,
        newFont: Int?,
        newLineColor: Int?,
        newBgColor: Int?,
        newFontColor: Int?
    ) {
        repository.updateItem(
            upId,
            newTitle,
            newMessage,
            newDate,
            newName,
            newFont,
            newLineColor,
            newBgColor,
            newFontColor
        )
    }
}
