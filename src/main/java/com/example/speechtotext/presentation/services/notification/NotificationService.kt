/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived ensures the
 * channel exists, builds a PendingIntent that starts SplashActivity in a fresh task, and posts a
 * notification with the message's title and body under a fixed id, so each new notification
 * replaces the previous one. onNewToken only logs the token.
 */
package com.example.speechtotext.presentation.services.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.example.speechtotext.R
import com.example.speechtotext.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NotificationService : FirebaseMessagingService() {
    
    companion object {
        const val NOTIFICATION_CHANNEL_ID = "notification_channel_id"
        const val NOTIFICATION_REQUEST_CODE = 1100
        private const val TAG = "MyFirebaseInstanceIdService"
    }
    
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e(TAG, "onNewToken: $token")
    }
    
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        
        
        val nManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every message; re-creating a channel with an existing id leaves the user's
        // changed settings in place.
        createNotificationChannel(nManager, NOTIFICATION_CHANNEL_ID)
        
        val intent = Intent(this, SplashActivity::class.java)
        // Together with FLAG_ACTIVITY_NEW_TASK this clears any existing task, so tapping always
        // opens the splash screen at the root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        
        // The fixed request code reuses one PendingIntent slot; above SDK 29 it is immutable,
        // otherwise FLAG_UPDATE_CURRENT refreshes the stored intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            NOTIFICATION_REQUEST_CODE,
            intent,
            if (Build.VERSION.SDK_INT > 29) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        
        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        // notification is null for data-only messages, leaving both title and text null.
        builder.setContentTitle(remoteMessage.notification?.title)
        builder.setContentText(remoteMessage.notification?.body)
        builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        builder.setWhen(
            System.currentTimeMillis()
        )
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setColor(Color.BLACK)
        
        
        // A constant id of 1000 means each message overwrites the notification currently shown.
        nManager.notify(1000, builder.build())
        
        
    }
    
    
    private fun createNotificationChannel(
        notificationManager: NotificationManager,
        notificationChannelId: String
    ) {
        val notificationChannel = NotificationChannel(
            notificationChannelId,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationChannel.description = ""
        notificationChannel.enableLights(true)
        // Waits 0 ms, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms again.
        notificationChannel.vibrationPattern =
            longArrayOf(0, 1000, 500, 1000)
        notificationChannel.enableVibration(true)
        notificationManager.createNotificationChannel(notificationChannel)
    }
    
}
