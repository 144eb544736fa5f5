/*
 * Unifies PdfFile, TxtFile and SpeechModel records under one sealed type.
 */
package com.example.speechtotext.domain.model

import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel

/**
 * Being sealed, a when over FileOrSpeech can cover Pdf, Txt and Speech without an else branch.
 */
sealed class FileOrSpeech {
    data class Pdf(val pdfFile: PdfFile) : FileOrSpeech()
    data class Txt(val txtFile: TxtFile) : FileOrSpeech()
    data class Speech(val speechModel: SpeechModel) : FileOrSpeech()
}
