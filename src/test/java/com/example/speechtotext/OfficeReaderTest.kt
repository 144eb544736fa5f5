/*
 * Writes a real text file into the public Downloads/MyTexts folder and opens it in AppActivity. It
 * then checks the header, the Word text and the full-screen toggle, and that a path with no file
 * behind it closes the activity.
 */
package com.example.speechtotext

import android.content.Intent
import android.os.Environment
import android.view.View
import com.evtavo.office.officereader.AppActivity
import com.evtavo.office.wp.control.Word
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The office reader opening a saved text note. */
@RunWith(RobolectricTestRunner::class)
class OfficeReaderTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * AppActivity is handed the path under filePath and the shown name under FileName; extra keys
     * are case-sensitive.
     */
    private fun reader(path: String, name: String) = Intent(RuntimeEnvironment.getApplication(), AppActivity::class.java)
        .putExtra("filePath", path).putExtra("FileName", name)

    @Test
    fun appActivity_showsTextNoteAndName_fullScreen_missingFileCloses() {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "MyTexts")
        dir.mkdirs()
        // The umlauts check that non-ASCII text survives the read, and the newline checks that
        // line breaks are kept.
        val note = File(dir, "Shopping.txt").apply { writeText("Milk, bread\nÄpfel und Öl") }

        val activity = Robolectric.buildActivity(AppActivity::class.java, reader(note.path, note.name)).setup().get()
        val header = activity.findViewById<android.widget.TextView>(R.id.headerText)
        // The document view is expected as the first child of appFrame.
        val word = activity.findViewById<android.widget.FrameLayout>(R.id.appFrame).getChildAt(0) as Word
        assertEquals("Shopping.txt", header.text.toString())
        assertEquals("Milk, bread\nÄpfel und Öl", word.text.toString())

        // Entering full screen hides the toolbar as GONE, and leaving it restores VISIBLE.
        activity.findViewById<View>(R.id.enterFullScreen).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbarApp).visibility)
        activity.findViewById<View>(R.id.exitFullScreen).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbarApp).visibility)

        val missing = Robolectric.buildActivity(AppActivity::class.java, reader(File(dir, "gone.txt").path, "gone.txt")).setup().get()
        // No file is ever written for gone.txt, so the activity is expected to finish itself
        // during setup.
        assertTrue(missing.isFinishing)
    }
}
