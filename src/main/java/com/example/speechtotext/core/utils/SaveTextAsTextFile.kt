/*
 * Saves a string as a UTF-8 .txt file in a named folder under the public Downloads directory,
 * MyTexts by default. It never overwrites an existing file with the same name. Toasts and the
 * saved and already-exists callbacks are posted to the UI thread. onError is called directly on
 * the current thread after the failure toast has been posted.
 */
package com.example.speechtotext.core.utils

import android.app.Activity
import android.os.Environment
import android.util.Log
import android.widget.Toast

import com.example.speechtotext.R

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter

fun Activity.saveTextAsTextFile(
    baseName: String,
    folderName: String = "MyTexts",
    textView: String,
    onSaved: () -> Unit,
    onAlreadyExist: () -> Unit,
    onError: () -> Unit
) {
    val text = textView
    val fileName = "$baseName.txt"

    val downloadsDir =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val targetDir = File(downloadsDir, folderName)

    if (!targetDir.exists()) {
        targetDir.mkdirs()
    }

    val file = File(targetDir, fileName)

    if (file.exists()) {
        runOnUiThread {
            Toast.makeText(this, getString(R.string.file_exist), Toast.LENGTH_SHORT).show()
            onAlreadyExist.invoke()
        }
        return
    }

    try {
        // The nested use blocks close the writer and then the stream even when write throws, so
        // the file is closed before the catch block runs.
        FileOutputStream(file).use { fileOutputStream ->
            OutputStreamWriter(fileOutputStream, Charsets.UTF_8).use { outputStreamWriter ->
                outputStreamWriter.write(text)
            }
        }
        runOnUiThread {
            onSaved.invoke()
            Toast.makeText(this, getString(R.string.file_saved_text), Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("TAGExc", "saveTextAsTextFile: ${e.message}")
        Log.e("TAGExc", "saveTextAsTextFile: stack ${e.stackTrace}")

        runOnUiThread {
            Toast.makeText(this, getString(R.string.file_not_saved_text), Toast.LENGTH_SHORT).show()
        }
        onError.invoke()
    }
}
