package com.example.speechtotext.core.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Undo and redo for one EditText: every change made to its text after this object is created is
 * recorded as the replaced span (where it starts, what was there, what came in), so [undo] can put
 * the old span back and [redo] the new one. A new change after an undo drops the redo steps.
 * [onTextChanged] runs after every change, including the ones undo and redo make.
 */
open class PerformEdit(private val editText: EditText) {

    private class Edit(val start: Int, val removed: CharSequence, val inserted: CharSequence)

    private val undoSteps = ArrayDeque<Edit>()
    private val redoSteps = ArrayDeque<Edit>()

    /** True while undo or redo changes the text, so that change is not recorded as a new edit. */
    private var isRestoring = false

    private var changeStart = 0
    private var removedText: CharSequence = ""
    private var insertedText: CharSequence = ""

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (isRestoring) return
            changeStart = start
            // toString takes a copy, because s changes in place after this callback.
            removedText = s.subSequence(start, start + count).toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (isRestoring) return
            insertedText = s.subSequence(start, start + count).toString()
        }

        override fun afterTextChanged(s: Editable) {
            // A change that leaves the span as it was is not recorded and does not clear the redo
            // steps.
            if (!isRestoring && removedText.toString() != insertedText.toString()) {
                undoSteps.addLast(Edit(changeStart, removedText, insertedText))
                redoSteps.clear()
            }
            // Also runs for undo and redo changes, so subclasses follow those too.
            this@PerformEdit.onTextChanged(s)
        }
    }

    init {
        editText.addTextChangedListener(watcher)
    }

    /** Puts back the text the last recorded change replaced; does nothing when there is none. */
    fun undo() {
        val edit = undoSteps.removeLastOrNull() ?: return
        // The inserted text now fills start to start + inserted.length, and it is swapped back for
        // what it removed.
        replace(edit.start, edit.inserted.length, edit.removed)
        redoSteps.addLast(edit)
    }

    /** Applies again the change the last undo took back; does nothing when there is none. */
    fun redo() {
        val edit = redoSteps.removeLastOrNull() ?: return
        replace(edit.start, edit.removed.length, edit.inserted)
        undoSteps.addLast(edit)
    }

    private fun replace(start: Int, length: Int, with: CharSequence) {
        val text = editText.text ?: return
        // The end is clamped to the current length so replace never runs past the end of the text.
        val end = (start + length).coerceAtMost(text.length)
        isRestoring = true
        try {
            text.replace(start.coerceAtMost(end), end, with)
        } finally {
            isRestoring = false
        }
        // The cursor goes to the end of the restored span.
        editText.setSelection((start + with.length).coerceAtMost(editText.length()))
    }

    /** Called after every change of the text; subclasses override it to follow the edits. */
    open fun onTextChanged(s: Editable?) {
    }
}
