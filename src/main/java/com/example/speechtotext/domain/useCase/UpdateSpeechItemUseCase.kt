/*
 * Updates a speech item by its Long id with a new title, message, date and name, plus four
 * non-null Int style values. The arguments are positional, so their order must match the
 * repository's updateItem.
 */
package com.example.speechtotext.domain.useCase

import com.example.speechtotext.domain.repository.SpeechRepository

class UpdateSpeechItemUseCase(private val repository: SpeechRepository) {
    suspend operator fun invoke(
        upId: Long, newTitle: String, newMessage: String, newDate: String, newName: String,
        newFont: Int, newLineColor: Int, newBgColor: Int, newFontColor: Int
    ) {
        repository.updateItem(
            upId, newTitle, newMessage, newDate, newName,
            newFont, newLineColor, newBgColor, newFontColor
        )
    }
}
