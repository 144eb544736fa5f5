/*
 * Stores the title, body and image extras of a received broadcast in the shared Preferences and
 * sets ifFromNotification. onReceive takes a pending result, then on an IO coroutine initialises
 * Preferences, writes the extras and releases the broadcast in a finally block.
 */
package com.example.speechtotext.presentation.services.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.speechtotext.core.utils.preferences.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FireBaseBroadcastReceiver : BroadcastReceiver() {
    
    private val titleParam = "title"
    private val bodyParam = "body"
    private val imageParam = "image"
    
    override fun onReceive(context: Context?, intent: Intent?) {
        
        // goAsync keeps the broadcast active after onReceive returns, so the coroutine can write
        // preferences off the main thread until finish is called.
        val pendingResult = goAsync()
        
        if (context != null) {
            
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    
                    Preferences.initPrefs(context)
                    
                    val prefs = Preferences.prefsInstance
                    
                    intent?.extras?.let {
                        prefs.ifFromNotification = true
                        it.getString(titleParam)?.let { title -> prefs.notificationTitle = title }
                        it.getString(bodyParam)?.let { body -> prefs.notificationBody = body }
                        
                        // ifFromNotification ends true only when an image extra exists: with title
                        // and body but no image, both are stored and the flag is reset to false.
                        it.getString(imageParam)?.let { image ->
                            prefs.notificationImage = image
                        } ?: kotlin.run {
                            prefs.ifFromNotification = false
                        }
                        
                    } ?: kotlin.run {
                        prefs.ifFromNotification = false
                        
                    }
                    
                    
                } finally {
                    // Called in finally so the broadcast is released even when initialising or
                    // writing preferences throws.
                    pendingResult.finish()
                }
            }
            
        }
    }
    
}
