/*
 * Keeps speech records and the saved PDF and text exports on screen for the UI. Record changes go
 * to the injected use cases, each in its own coroutine; the record lists come straight from the
 * read use cases as LiveData. The export files are read from two folders under the public
 * Downloads directory into _pdfFiles and _txtFiles. The delete methods then remove files on disk,
 * edit those same cached lists in place and post them again so observers redraw.
 */
package com.example.speechtotext.presentation.viewModel.main

import android.app.Activity
import android.os.Environment
import android.os.Environment.getExternalStoragePublicDirectory
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.speechtotext.R
import com.example.speechtotext.data.local.speechDatabase.entities.SpeechModel
import com.example.speechtotext.domain.model.PdfFile
import com.example.speechtotext.domain.model.TxtFile
import com.example.speechtotext.domain.useCase.DeleteAllSpeechModelsUseCase
import com.example.speechtotext.domain.useCase.DeleteSpeechModelByIdUseCase
import com.example.speechtotext.domain.useCase.DeleteTodaySpeechModelsUseCase
import com.example.speechtotext.domain.useCase.GetAllSpeechModelsUseCase
import com.example.speechtotext.domain.useCase.GetTodaySpeechModelsUseCase
import com.example.speechtotext.domain.useCase.InsertSpeechModelUseCase
import com.example.speechtotext.domain.useCase.UpdateSpeechModelUseCase
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    private val insertSpeechModelUseCase: InsertSpeechModelUseCase,
    private val getAllSpeechModelsUseCase: GetAllSpeechModelsUseCase,
    private val getTodaySpeechModelsUseCase: GetTodaySpeechModelsUseCase,
    private val deleteTodaySpeechModelsUseCase: DeleteTodaySpeechModelsUseCase,
    private val deleteAllSpeechModelsUseCase: DeleteAllSpeechModelsUseCase,
    private val deleteSpeechModelByIdUseCase: DeleteSpeechModelByIdUseCase,
    private val updateSpeechModelUseCase: UpdateSpeechModelUseCase
) : ViewModel() {

    init {
        // Dispatchers.Main queues this coroutine instead of running it during construction, so
        // both loaders start only after _pdfFiles and _txtFiles below have been initialised. The
        // PDF scan finishes before the text scan begins.
        CoroutineScope(Dispatchers.Main).launch {
            loadPdfFiles()
            loadTextFiles()
        }
    }

    /**
     * Stays null until loadPdfFiles finds the MyPDFs folder. Observers then get one mutable list,
     * which the delete methods shrink in place.
     */
    private val _pdfFiles = MutableLiveData<MutableList<PdfFile>>()
    val pdfFiles: LiveData<MutableList<PdfFile>> get() = _pdfFiles

    private val _txtFiles = MutableLiveData<MutableList<TxtFile>>()
    val txtFiles: LiveData<MutableList<TxtFile>> get() = _txtFiles

    fun insertItem(item: SpeechModel) {
        viewModelScope.launch {
            insertSpeechModelUseCase(item)
        }
    }

    /**
     * Each read calls the use case again, so observe one returned LiveData rather than reading
     * this property repeatedly.
     */
    val allItems: LiveData<List<SpeechModel>>
        get() = getAllSpeechModelsUseCase()

    val todayItems: LiveData<List<SpeechModel>>
        get() = getTodaySpeechModelsUseCase()

    fun deleteTodayItems() {
        viewModelScope.launch {
            deleteTodaySpeechModelsUseCase()
        }
    }

    fun deleteAllItems() {
        viewModelScope.launch {
            deleteAllSpeechModelsUseCase()
        }
    }

    fun deleteItemById(delId: Long) {
        viewModelScope.launch {
            deleteSpeechModelByIdUseCase(delId)
        }
    }

    /**
     * A null upId skips the update entirely. A null newName is stored as an empty string, while
     * the style arguments are passed through as given, null included.
     */
    fun updateItem(
        upId: Long?,
        newTitle: String,
        newMessage: String,
        newDate: String,
        newName: String? = null,
        newFont: Int? = 0,
        newLineColor: Int? = 0,
        newBgColor: Int? = 0,
        newFontColor: Int? = 0
    ) {
        viewModelScope.launch {
            upId?.let {
                updateSpeechModelUseCase(
                    it,
                    newTitle,
                    newMessage,
                    newDate,
                    newName.orEmpty(),
                    newFont,
                    newLineColor,
                    newBgColor,
                    newFontColor
                )
            }
        }
    }

    // PDF Part
    private suspend fun loadPdfFiles() {
        // The directory listing and file metadata are read on the IO dispatcher. Only the final
        // assignment hops back to Main, because setting value must happen on the main thread.
        withContext(Dispatchers.IO) {
            val downloadsDir = getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val myPdfDir = File(downloadsDir, "MyPDFs")
            // If the folder is missing, _pdfFiles keeps its null value and observers receive
            // nothing.
            if (myPdfDir.exists() && myPdfDir.isDirectory) {
                val files =
                    myPdfDir.listFiles { _, name -> name.endsWith(".pdf") }
                val pdfList = mutableListOf<PdfFile>()

                // listFiles returns null on an I/O error, and in that case an empty list is
                // published.
                files?.forEach {
                    val size = formatFileSize(it.length())
                    // The date is last-modified time in device local time, for example 2024-03-05
                    // 14:07:09.
                    val date = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(it.lastModified())
                    pdfList.add(PdfFile(it.name, it.absolutePath, size, date))
                    Log.e("PDF", "pdfFiles: ${it.name} ")
                    Log.e("PDF", "pdfFiles: ${it.absolutePath} ")
                }
                withContext(Dispatchers.Main) {
                    _pdfFiles.value = pdfList
                }
            }
        }
    }

    /**
     * Runs on the calling thread, and a Toast reports each of three outcomes: deleted, delete
     * failed or not found. The cached list entry is matched by file name inside MyPDFs.
     */
    fun deletePdfFile(fileName: String, context: Activity) {
        val downloadsDir = getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val pdfDir = File(downloadsDir, "MyPDFs")
        val fileToDelete = File(pdfDir, fileName)
        if (fileToDelete.exists()) {
            val isDeleted = fileToDelete.delete()
            if (isDeleted) {
                // Remove the file from the list
                _pdfFiles.value?.removeAll { it.name == fileName }
                // Notify the UI by posting the updated list
                _pdfFiles.postValue(_pdfFiles.value)
                Toast.makeText(
                    context,
                    context.getString(R.string.file_deleted),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.file_not_deleted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows no Toast. Entries are removed from the cached list only for files whose delete
     * succeeded, and the list is posted once after the loop.
     */
    fun deleteAllPdfFiles(context: Activity) {
        val downloadsDir = getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val pdfDir = File(downloadsDir, "MyPDFs")
        if (pdfDir.exists() && pdfDir.isDirectory) {
            val files = pdfDir.listFiles { _, name -> name.endsWith(".pdf") }
            files?.forEach {
                if (it.exists()) {
                    val isDeleted = it.delete()
                    if (isDeleted) {
                        _pdfFiles.value?.removeAll { file -> file.name == it.name }
                    }
                }
            }
            _pdfFiles.postValue(_pdfFiles.value)
        }
    }
    // End PDF Part

    // Text Part
    private suspend fun loadTextFiles() {
        withContext(Dispatchers.IO) {
            val downloadsDir = getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val myTxtDir = File(downloadsDir, "MyTexts")
            if (myTxtDir.exists() && myTxtDir.isDirectory) {
                val files =
                    myTxtDir.listFiles { _, name -> name.endsWith(".txt") }
                val txtList = mutableListOf<TxtFile>()

                files?.forEach {
                    val size = formatFileSize(it.length())
                    val date = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(it.lastModified())
                    txtList.add(TxtFile(it.name, it.absolutePath, size, date))
                    Log.e("Text", "textFiles: ${it.name} ")
                    Log.e("Text", "textFiles: ${it.absolutePath} ")
                }
                withContext(Dispatchers.Main) {
                    _txtFiles.value = txtList
                }
            }
        }
    }

    /**
     * Same flow as deletePdfFile, except the success Toast is shown before the list is reposted.
     */
    fun deleteTxtFile(fileName: String, context: Activity) {
        val downloadsDir = getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val txtDir = File(downloadsDir, "MyTexts")
        val fileToDelete = File(txtDir, fileName)
        if (fileToDelete.exists()) {
            val isDeleted = fileToDelete.delete()
            if (isDeleted) {
                _txtFiles.value?.removeAll { it.name == fileName }
                Toast.makeText(
                    context,
                    context.getString(R.string.txt_file_deleted),
                    Toast.LENGTH_SHORT
                ).show()
                _txtFiles.postValue(_txtFiles.value)
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.file_not_deleted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.txt_file_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun deleteAllTextFiles(context: Activity) {
        val downloadsDir = getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val txtDir = File(downloadsDir, "MyTexts")
        if (txtDir.exists() && txtDir.isDirectory) {
            val files = txtDir.listFiles { _, name -> name.endsWith(".txt") }
            files?.forEach {
                if (it.exists()) {
                    val isDeleted = it.delete()
                    if (isDeleted) {
                        // Cached text entries are matched by path here. The single-file delete
                        // matches them by name.
                        _txtFiles.value?.removeAll { file -> file.path == it.path }
                    }
                }
            }
            _txtFiles.postValue(_txtFiles.value)
        }
    }
    // End Text Part

    private fun formatFileSize(sizeInBytes: Long): String {
        // Units use 1024 steps, and the number is formatted in the default locale, so the
        // separator may be a comma. For example, 512 gives "512 B", 1536 gives "1.50 KB" and
        // 3145728 gives "3.00 MB".
        return when {
            sizeInBytes >= 1024 * 1024 -> String.format("%.2f MB", sizeInBytes.toFloat() / 1048576)
            sizeInBytes >= 1024 -> String.format("%.2f KB", sizeInBytes.toFloat() / 1024)
            else -> "$sizeInBytes B"
        }
    }
}
