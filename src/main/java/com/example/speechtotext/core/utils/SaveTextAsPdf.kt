/*
 * Saves text from the app to the public Downloads folder, either as a plain .txt file under
 * MyTexts or as a PDF under a named folder (MyPDFs by default), and renames, deletes and shares
 * those files. The save functions take three callbacks for saved, already existing and failed, and
 * they never overwrite a file that is already there. Toast feedback runs through a single
 * top-level field, so a new toast from either toast extension cancels the one before it. Folder
 * paths are rebuilt on every call from the Downloads directory, so the save, rename and delete
 * functions all work on the same fixed folder names.
 */
package com.example.speechtotext.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.example.speechtotext.R
import com.google.android.gms.common.util.IOUtils
import com.itextpdf.kernel.colors.WebColors
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfVersion
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.font.FontProvider
import com.itextpdf.layout.font.FontSet
import com.itextpdf.layout.property.Property
import com.itextpdf.layout.property.TextAlignment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

/**
 * Shared by Fragment.toast and Context.toast, so a toast shown from either one replaces a toast
 * still on screen from the other.
 */
private var toast: Toast? = null // Last shown Toast, kept so it can be cancelled

/**
 * Builds Downloads/MyTexts/<baseName>.txt (for example "note" gives MyTexts/note.txt) and writes
 * the view's current text to it. The toasts and the onSaved and onAlreadyExist callbacks are
 * posted through runOnUiThread, so the write itself may run on a worker thread.
 */
fun saveTextAsTextFile(
    baseName: String,
    textView: TextView,
    context: Activity,
    onSaved: () -> Unit,
    onAlreadyExist: () -> Unit,
    onError: () -> Unit
) {
    val fileContent = textView.text.toString()
    val fileName = "$baseName.txt" // Adding .txt extension
    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val myTextDir = File(storageDir, "MyTexts")
    // The result of mkdirs is ignored. If the folder cannot be made, opening the stream below
    // throws and ends in the catch branch.
    if (!myTextDir.exists()) {
        myTextDir.mkdirs()
    }
    val textFile = File(myTextDir, fileName)

    // Check if file already exists
    if (textFile.exists()) {
        // An existing file is left untouched. Only the toast and onAlreadyExist run, both on the
        // UI thread.
        context.runOnUiThread {
            Toast.makeText(context, context.getString(R.string.file_exist), Toast.LENGTH_SHORT).show()
            onAlreadyExist()
        }
    } else {
        // use closes the writer and then the stream even when write throws. OutputStreamWriter
        // without a charset encodes with the platform default.
        try {
            // Create and save the text file
            FileOutputStream(textFile).use { stream ->
                OutputStreamWriter(stream).use { writer ->
                    writer.write(fileContent)
                }
            }
            // onSaved runs before the success toast is built, both inside the same UI-thread
            // block.
            context.runOnUiThread {
                onSaved()
                Toast.makeText(context, context.getString(R.string.file_saved_text), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAGExc", "saveTextAsTextFile: "+e.message)
            Log.e("TAGExc", "saveTextAsTextFile: stack "+e.stackTrace)
            context.runOnUiThread {
                Toast.makeText(context, context.getString(R.string.file_not_saved_text), Toast.LENGTH_SHORT).show()
            }
            // Unlike the other callbacks, onError is called on the calling thread, outside
            // runOnUiThread.
            onError()
        }
    }
}

fun saveTextAsPdf(baseName: String, textView: TextView, context: Activity, onSaved: () -> Unit, onAlreadyExist: () -> Unit, onError: () -> Unit) {
}

/**
 * Opens a resource by its numeric id through an android.resource URI and copies its bytes into a
 * new temp file named temp*.ttf in the cache directory. Each call creates another file. Any
 * exception is logged, and the caller gets an empty string instead of a path.
 */
fun getFontFilePath(context: Activity, fontResourceId: Int): String {
    return try {
        val inputStream = context.contentResolver.openInputStream(Uri.parse("android.resource://${context.packageName}/$fontResourceId"))
        val cacheDir = context.cacheDir
        val fontFile = File.createTempFile("temp", ".ttf", cacheDir)
        val outputStream = FileOutputStream(fontFile)

        // Copy the font file to the cache directory
        inputStream?.copyTo(outputStream)

        // Close the streams
        inputStream?.close()
        // If openInputStream returned null, nothing is copied, but the path of the empty temp file
        // is still returned.
        outputStream.close()
        // Return the path of the copied font file
        fontFile.path
    } catch (e: Exception) {
        Log.e("TAG", "saveTextAsPdf Error copying font file: ${e.message}")
        ""
    }
}

/**
 * Returns true as soon as one character falls in the basic Arabic or Hebrew Unicode block. For
 * example, "Hello שלום" gives true, and an empty string gives false. Characters from other blocks,
 * such as the Arabic presentation forms, are not counted.
 */
fun isRtlLanguage(text: String): Boolean {
    // Check if the text contains Arabic or Hebrew characters
    return text.any { Character.UnicodeBlock.of(it) == Character.UnicodeBlock.ARABIC ||
            Character.UnicodeBlock.of(it) == Character.UnicodeBlock.HEBREW
    }
}

/**
 * Deletes every file in Downloads/MyPDFs whose name ends in ".pdf", a case-sensitive check, and
 * shows one toast per file. Three PDFs give three toasts, and a folder with no PDFs gives none.
 * Toasts are created directly, so this must be called on the UI thread.
 */
fun deleteAllPdfFiles(context: Activity) {
    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val pdfDir = File(storageDir, "MyPDFs")

    if (pdfDir.exists() && pdfDir.isDirectory) {
        // listFiles returns null on an I/O error. The safe call then skips the loop, and no toast
        // is shown.
        val pdfFiles = pdfDir.listFiles { _, filename -> filename.endsWith(".pdf") }
        pdfFiles?.forEach { file ->
            val deleted = file.delete()
            if (deleted) {
                Toast.makeText(context,  context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, context.getString(R.string.file_not_deleted), Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        Toast.makeText(context, context.getString(R.string.some_error), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Renames inside MyPDFs without checking whether the target exists, and shows fixed English
 * messages instead of string resources. It takes no completion callback.
 */
fun renamePdfFile1(oldFileName: String, newFileName: String, context: Activity,) {
    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val pdfDir = File(storageDir, "MyPDFs")

    val oldPdfFile = File(pdfDir, oldFileName)
    val newPdfFile = File(pdfDir, newFileName)

    if (oldPdfFile.exists()) {
        val renamed = oldPdfFile.renameTo(newPdfFile)
        if (renamed) {
            Toast.makeText(context, "PDF renamed successfully", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "Failed to rename PDF", Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, "PDF file not found", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Checks the target first, so an existing new name ends with the file_exist toast and no rename.
 * onItemRenameDone runs only after renameTo reports success.
 */
fun renamePdfFile1(oldFileName: String, newFileName: String, context: Activity, onItemRenameDone: () -> Unit) {
    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val pdfDir = File(storageDir, "MyPDFs")

    val oldPdfFile = File(pdfDir, oldFileName)
    val newPdfFile = File(pdfDir, newFileName)

    if (newPdfFile.exists()) {
        Toast.makeText(context, context.getString(R.string.file_exist), Toast.LENGTH_SHORT).show()
    }else if (oldPdfFile.exists()) {
        val renamed = oldPdfFile.renameTo(newPdfFile)
        if (renamed) {
            Toast.makeText(context,  context.getString(R.string.file_renamed), Toast.LENGTH_SHORT).show()
        onItemRenameDone()
        } else {
            Toast.makeText(context, context.getString(R.string.file_not_renamed), Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
    }
}
/**
 * If "a.pdf" exists and "b.pdf" does not, renaming to "b.pdf" succeeds, shows file_renamed, and
 * then calls onItemRenameDone. A missing source shows file_not_found, and the callback is skipped
 * on every path except success.
 */
fun renamePdfFile(oldFileName: String, newFileName: String, context: Activity, onItemRenameDone: () -> Unit) {
    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val pdfDir = File(storageDir, "MyPDFs")

    val oldPdfFile = File(pdfDir, oldFileName)
    val newPdfFile = File(pdfDir, newFileName)

    val oldBaseName =oldPdfFile.nameWithoutExtension
    val newBaseName =newPdfFile.nameWithoutExtension

    // Compares names without extension, so "a.pdf" to "a.txt" is refused as already existing,
    // and an existing different target is also refused so renameTo never replaces it.
    if (newBaseName == oldBaseName || newPdfFile.exists()) {
        Toast.makeText(context, context.getString(R.string.file_exist), Toast.LENGTH_SHORT).show()
    }else if (oldPdfFile.exists()) {
        val renamed = oldPdfFile.renameTo(newPdfFile)
        if (renamed) {
            Toast.makeText(context,  context.getString(R.string.file_renamed), Toast.LENGTH_SHORT).show()
            onItemRenameDone()
        } else {
            Toast.makeText(context, context.getString(R.string.file_not_renamed), Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, context.getString(R.string.file_not_found), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Passes the string through Uri.parse as given, with a wildcard MIME type and no URI permission
 * flag. The receiver gets exactly the URI form the caller supplies.
 */
fun share(path:String,context: Activity){
    val shareIntent = Intent(Intent.ACTION_SEND)
    val uri: Uri = Uri.parse(path)
    shareIntent.type = "*/*"
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    context.startActivity(Intent.createChooser(shareIntent, "Share image using"))
}

/**
 * Shares a file through a content URI from the FileProvider whose authority is
 * "<packageName>.fileprovider". If the file does not exist, nothing happens and no toast is shown.
 * getUriForFile throws for a file outside the provider's configured paths, and that ends in the
 * error toast. The activity argument is used only for that toast.
 */
fun Context.shareDocument(path: String, context: Activity) {
    try {
        val fileWithinMyDir = File(path)
        if (fileWithinMyDir.exists()) {
            val intentShareFile = Intent(Intent.ACTION_SEND)
            val uri =
                FileProvider.getUriForFile(applicationContext, "$packageName.fileprovider", fileWithinMyDir)
            intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intentShareFile.type = "*/*"
            intentShareFile.putExtra(Intent.EXTRA_STREAM, uri)
            intentShareFile.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intentShareFile)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Toast.makeText(context, this.getString(R.string.some_error), Toast.LENGTH_SHORT).show()
    }
}

/** Plain form of [shareDocument] that the callers use, with the context first. */
@JvmName("shareDocumentOf")
fun shareDocument(context: Context, path: String, activity: Activity) = context.shareDocument(path, activity)


/**
 * Logs at error level under the fixed tag "printLog".
 */
fun loge(message:String){
    Log.e("printLog",message)
}

/**
 * requireActivity throws once the fragment is not added, so the state is checked before building
 * the toast and again before showing it. Any exception is printed and not rethrown.
 */
fun Fragment.toast(message:String){
    try {
        if(isAdded && !isDetached) {
            toast?.cancel() // Cancel the previous Toast if it exists
            toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT)
            if(isAdded && !isDetached) {
                toast?.show()
            }
        }
    }catch (e:Exception){e.printStackTrace()}
}

/**
 * Cancels any toast still held in the shared field before showing the new one. This keeps rapid
 * calls from stacking toasts.
 */
fun Context.toast(message:String){
    try {
        toast?.cancel() // Cancel the previous Toast if it exists
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast?.show()
    }catch (e:Exception){e.printStackTrace()}
}

/** Plain forms of [toast] that the callers use, with the fragment or context first. */
@JvmName("toastOf")
fun toast(fragment: Fragment, message: String) = fragment.toast(message)
/**
 * Both helpers share the JVM name toastOf, which is allowed because their parameter types differ.
 */
@JvmName("toastOf")
fun toast(context: Context, message: String) = context.toast(message)

/**
 * Deletes every .txt file in Downloads/MyTexts and ignores each delete result. No success toast is
 * shown. The error toast appears only when an exception is thrown.
 */
fun Context.deleteAllTextFiles(context: Activity) {
    try {
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val myTextDir = File(storageDir, "MyTexts")

        if (myTextDir.exists() && myTextDir.isDirectory) {
            myTextDir.listFiles { _, name -> name.endsWith(".txt") }?.forEach { file ->
                file.delete()
            }
        }
    }catch (e:Exception){
        e.printStackTrace()
        Toast.makeText(context, getString(R.string.some_error), Toast.LENGTH_SHORT).show()
    }
}

/**
 * The deleted toast is shown whenever the file existed before delete was called. A missing path
 * shows the some_error toast.
 */
fun Context.deleteTextFile(filePath: String, context: Activity) {
    try {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
            Toast.makeText(context, getString(R.string.file_deleted_succedd), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, getString(R.string.some_error), Toast.LENGTH_SHORT).show()
        }
    }catch (e:Exception){
        e.printStackTrace()
        Toast.makeText(context, getString(R.string.some_error), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Writes Downloads/<folderName>/<filename>.pdf as a tagged PDF 2.0 containing one paragraph. The
 * 16 font files in assets are loaded into memory and registered together. Because folderName has a
 * default but comes before the three callbacks, a caller who omits it must pass the callbacks as
 * named arguments.
 */
@SuppressLint("SuspiciousIndentation")
fun Activity.createPdf(filename: String, paragraphText: String, folderName: String = "MyPDFs",
                       onSaved: () -> Unit, onAlreadyExist: () -> Unit, onError: () -> Unit) {

    val fileName = "$filename.pdf"

    val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    val pdfDir = File(storageDir, folderName)
    if (!pdfDir.exists()) {
        pdfDir.mkdirs()
    }

    val pdfFile = File(pdfDir, fileName)
    // An existing PDF is never overwritten. The toast and onAlreadyExist are posted to the UI
    // thread.
    if (pdfFile.exists()) {

            runOnUiThread {
                Toast.makeText(this, this.getString(R.string.file_exist), Toast.LENGTH_SHORT).show()
                onAlreadyExist()
            }

    } else {
    try {
        // The stream is opened before the fonts load, so the file exists on disk from this point
        // on.
        val outputStream = FileOutputStream(pdfFile)

        // Load the TTF fonts
        val fontBytesBangla = assets.open("bengali.ttf").use {
            // IOUtils reads the whole asset into a byte array, and use closes the asset stream
            // afterwards.
            IOUtils.toByteArray(it)
        }

        val fontBytesOpenSans = assets.open("opensans_regular.ttf").use {
            IOUtils.toByteArray(it)
        }

        val urdu= assets.open("urdu.ttf").use {
            IOUtils.toByteArray(it)
        }

        val belarus= assets.open("belarus.ttf").use {
            IOUtils.toByteArray(it)
        }
        val bulgaria= assets.open("bulgaria.ttf").use {
            IOUtils.toByteArray(it)
        }
        // Asset names are case-sensitive, so the upper-case .TTF extension here and for korean
        // must match the packaged file names exactly.
        val maced= assets.open("maced.TTF").use {
            IOUtils.toByteArray(it)
        }

        val armenian= assets.open("armenian.ttf").use {
            IOUtils.toByteArray(it)
        }
        val georgian= assets.open("georgian.ttf").use {
            IOUtils.toByteArray(it)
        }
        val persia= assets.open("persia.ttf").use {
            IOUtils.toByteArray(it)
        }
        val thai= assets.open("thai.ttf").use {
            IOUtils.toByteArray(it)
        }
        val japanese= assets.open("japanese.ttf").use {
            IOUtils.toByteArray(it)
        }
        val korean= assets.open("korean.TTF").use {
            IOUtils.toByteArray(it)
        }

        val hindi= assets.open("hindi.ttf").use {
            IOUtils.toByteArray(it)
        }
        val greece= assets.open("greece.ttf").use {
            IOUtils.toByteArray(it)
        }

        val chinese= assets.open("chinese.ttf").use {
            IOUtils.toByteArray(it)
        }

        val arabic= assets.open("arabic.ttf").use {
            IOUtils.toByteArray(it)
        }




        val writer = PdfWriter(outputStream, WriterProperties().setPdfVersion(PdfVersion.PDF_2_0))
        val pdfDocument = PdfDocument(writer)
        val document = Document(pdfDocument)

        // Tagging is turned on before any content is added, so the paragraph below is written with
        // structure tags.
        pdfDocument.setTagged()
        // Initialize FontSet and add fonts
        val fontSet = FontSet().apply {
            // Every script's font is added to one FontSet, so the FontProvider can choose among
            // all of them when laying out the text.
            addFont(fontBytesBangla)
            addFont(fontBytesOpenSans)
            addFont(urdu)
            addFont(belarus)
            addFont(bulgaria)
            addFont(maced)
            addFont(armenian)
            addFont(georgian)
            addFont(persia)
            addFont(thai)
            addFont(japanese)
            addFont(korean)
            addFont(hindi)
            addFont(greece)
            addFont(chinese)
            addFont(arabic)
        }

        // Set font provider and font family
        document.setFontProvider(FontProvider(fontSet))
        // The FONT property holds a list of family names that the provider resolves against the
        // fonts in fontSet when the paragraph is laid out.
        document.setProperty(Property.FONT, arrayOf("MyFontFamilyName"))

        // Define colors
        val whiteColor = WebColors.getRGBColor("white")
        val blackColor = WebColors.getRGBColor("black")

        // Create and add content to the PDF
        Log.e("createPdf**", "isRtlLanguage" + isRtlLanguage(paragraphText))

        // Text that is empty after trimming is not written, and only a toast is shown. The
        // paragraph itself keeps the untrimmed text.
        if (paragraphText.trim().isNotEmpty()){
            // The whole paragraph is right-aligned when any Arabic or Hebrew character appears.
            // For example, "Hi سلام" gives RIGHT, and "Hi" gives LEFT.
            val paragraph = Paragraph(paragraphText)
                .setTextAlignment(if (isRtlLanguage(paragraphText)) TextAlignment.RIGHT else TextAlignment.LEFT)
                .setFontSize(10f)
                .setFontColor(blackColor)
                .setBackgroundColor(whiteColor)
                .setMargin(20f)

            // Add the paragraph to the document
            document.add(paragraph)

            // Close the document and writer
            document.close()
            writer.close()
            // In this branch, onSaved and the toast run on the calling thread, unlike the
            // already-exists branch, which posts to the UI thread.
            onSaved()
            Toast.makeText(this, getString(R.string.file_saved), Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(this, "Couldn't save empty file ", Toast.LENGTH_SHORT).show()
        }

    } catch (e: IOException) {
        // Only IOException is caught here. onError then runs on the calling thread, and no toast
        // is shown.
        Log.e("createPdf**", e.message.toString())

        onError()
    }
    }

}
