/*
 * Shows a PDF whose name and path come in as fragment arguments, and lets the user copy its text
 * or share the file. onAttach stores the host activity. onViewCreated then uses it to hide the
 * bottom navigation, and the copy and share actions use it as their context. The on-screen back
 * button and the system back press registered in onResume both navigate up. Copying reads the
 * whole file with PdfReader, joins every page's text, and puts it on the clipboard.
 */
package com.example.speechtotext.presentation.ui.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.speechtotext.core.utils.setBackPress
import com.example.speechtotext.core.utils.shareDocument
import com.example.speechtotext.databinding.FragmentPdfViewBinding
import com.example.speechtotext.presentation.ui.activities.MainActivityNew
import com.example.speechtotext.presentation.viewModel.remote.RemoteViewModel
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class PDFViewFragment : Fragment() {

    /**
     * Set in onAttach. A host that is not MainActivityNew makes the cast throw ClassCastException.
     */
    private lateinit var containerActivity: MainActivityNew
    /**
     * Created once per fragment instance on first access, and returned from onCreateView.
     */
    private val binding: FragmentPdfViewBinding by lazy {
        FragmentPdfViewBinding.inflate(layoutInflater)
    }
    private val remoteViewModel: RemoteViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        containerActivity = context as MainActivityNew
    }

    override fun onResume() {
        super.onResume()
        setBackPress {
            findNavController().navigateUp()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        containerActivity.hideBottomNav()

        // The values are read under the keys fileName, filePath and fileSize. requireArguments
        // throws IllegalStateException if no arguments bundle was set. fileSize is only logged.
        val fileName = requireArguments().getString("fileName")
        val filePath = requireArguments().getString("filePath")
        val fileSize = requireArguments().getString("fileSize")
        Log.e("TAG", "fileName: $fileName")
        Log.e("TAG", "filePath: $filePath")
        Log.e("TAG", "filesize: $fileSize")
        displayFromUri(File(filePath.toString()))

        binding.apply {
            // Every ".pdf" in the name is removed, so "notes.pdf" shows as "notes". A null name
            // sets null text.
            textViewTitle.text = fileName?.replace(".pdf", "")
            backPress.setOnClickListener {
                findNavController().navigateUp()
            }
            ivCopy.setOnClickListener {
                copy(filePath.toString())
            }
            ivShare.setOnClickListener {

                // The share helper gets the raw path string and the activity, which serves as its
                // context.
                containerActivity.shareDocument(
                    filePath.toString(),
                    containerActivity
                )
            }
        }
    }


    private fun displayFromUri(pdfFile: File) {
        // Opens at page 0 with vertical swiping and double-tap enabled. Load errors are only
        // printed, and the load, page and render callbacks do nothing.
        binding.pdfView.fromFile(pdfFile)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .onLoad {  }
            .onPageChange { page, pageCount ->

            }
            .onRender { nbPages ->

            }
            .onError { t ->
                t.printStackTrace()
            }
            .scrollHandle(DefaultScrollHandle(requireContext()))
            .load()
    }

    // Extracts the text of every page and puts it on the clipboard
    private fun copy(pdfPath: String) {
        try {
            var str = ""
            val reader = PdfReader(pdfPath)
            // PdfReader numbers pages from 1, so the loop covers 1 through numberOfPages.
            for (i in 1..reader.numberOfPages) {
                val extractedText = PdfTextExtractor.getTextFromPage(reader, i)
                // Each page's text is trimmed of characters at or below a space, then appended to
                // the running string. trimIndent drops the literal's first and last blank lines,
                // so a line break follows each page.
                str = """
            $str${extractedText.trim { it <= ' ' }}
            
            """.trimIndent()
            }
            Log.e("TAGParsed", "copy: $str")
            // The service is cast as nullable, so setPrimaryClip is skipped when no clipboard
            // comes back.
            val clipboard: ClipboardManager? = containerActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("label", str)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(containerActivity, "Text copied to clipboard" , Toast.LENGTH_SHORT).show()
            reader.close()
        } catch (e: Exception) {
            // Any failure while reading or extracting prints the exception and skips the toast,
            // since the toast comes later in the try.
            println(e)
        }
    }
}
