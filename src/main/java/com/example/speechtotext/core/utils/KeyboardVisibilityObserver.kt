/*
 * Detects whether the soft keyboard is shown by checking the view's layout on every global layout
 * pass. Each pass compares the bottom of the window's visible frame with the root view height. The
 * listener fires only when the shown or hidden state flips. Call register to start the checks, and
 * unregister removes that same listener instance.
 */
package com.example.speechtotext.core.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityObserver(
    private val rootView: View,
    private val visibilityListener: (Boolean) -> Unit
) {

    var isKeyboardShowing = false

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = rootView.rootView.height
        val keypadHeight = screenHeight - rect.bottom

        // The keyboard counts as shown when the hidden gap is more than 15% of the root height.
        // For example, a 2000px root with a visible bottom of 1200 gives an 800px gap, which is
        // more than 300, so the keyboard is shown.
        if (keypadHeight > screenHeight * 0.15) {
            // Keyboard is visible
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                visibilityListener(true)
            }
        } else {
            // Keyboard is not visible
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                visibilityListener(false)
            }
        }
    }

    fun register() {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unregister() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
