/*
 * Writes a TextView's text to a PDF with iText, in a MyPDFs folder under the public Downloads
 * directory. Each newline-separated line becomes one left-aligned paragraph, set in a font
 * embedded from a raw resource. An existing file with the same name is never overwritten: the user
 * gets a toast and onAlreadyExist runs. The success and already-exists callbacks run through
 * runOnUiThread, while onError runs on the calling thread.
 */
package com.example.speechtotext.core.utils

import android.app.Activity
import android.os.Environment
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.example.speechtotext.R
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfWriter

import java.io.File
import java.io.FileOutputStream

fun saveTextAsPdfInWrite(
    baseName: String,
    textView: TextView,
    context: Activity,
    fontResId: Int,
    fontColorResId: Int,
    onSaved: () -> Unit,
    onAlreadyExist: () -> Unit,
    onError: () -> Unit
) {
    val text = textView.text.toString()
    val document = com.itextpdf.text.Document()
    val fileName = "$baseName.pdf"

    val directory =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val outputDirectory = File(directory, "MyPDFs")
    // The result of mkdirs is not checked. If the folder cannot be created, opening the stream
    // below throws and the error path runs.
    if (!outputDirectory.exists()) {
        outputDirectory.mkdirs()
    }
    val file = File(outputDirectory, fileName)

    if (file.exists()) {
        context.runOnUiThread {
            Toast.makeText(context, context.getString(R.string.file_exist), Toast.LENGTH_SHORT)
                .show()
            onAlreadyExist.invoke()
        }
        return
    }

    try {
        val outputStream = FileOutputStream(file)
        val writer = PdfWriter.getInstance(document, outputStream)
        document.open()

        // Load the font resource
        // The font file bytes are read from the resource and embedded with Identity-H encoding.
        val fontBytes = context.resources.openRawResource(fontResId).use { it.readBytes() }
        // The name passed here is only a label built from the resource id, and the glyph data
        // comes from fontBytes. IDENTITY_H encoding with an embedded font keeps non-Latin
        // characters renderable.
        val baseFont = BaseFont.createFont(
            "$fontResId.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED, false, fontBytes, null
        )
        val customFont = Font(baseFont, 14f)
        val fontColor = ContextCompat.getColor(context, fontColorResId)
        // Splitting on newlines gives one paragraph per line, so the text "a", blank line, "b"
        // produces three paragraphs with an empty one in the middle.
        text.split("\n").forEach { paragraph ->
            val p = Paragraph(paragraph, customFont)
            p.alignment = Element.ALIGN_LEFT
            p.font.color = BaseColor(fontColor)
            document.add(p)
        }

        // The document is closed first so that its content is written through the writer to the
        // stream before those are closed.
        document.close()
        writer.close()
        outputStream.close()
        context.runOnUiThread {
            onSaved.invoke()
            Toast.makeText(context, context.getString(R.string.file_saved), Toast.LENGTH_SHORT)
                .show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        context.runOnUiThread {
            Toast.makeText(context, context.getString(R.string.file_not_saved), Toast.LENGTH_SHORT)
                .show()
        }
        onError.invoke()
    }
}
