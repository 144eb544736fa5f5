/*
 * Handles runtime permission checks and the dialogs around them. The permission sets differ by
 * platform level. From API 33 the storage permissions are left out and notifications join the full
 * set. A rationale dialog requests one permission through its callback, and only if that
 * permission is still missing. The no-rationale dialog sends the user to the app's system settings
 * page instead. Request results arrive in the calling activity's onRequestPermissionsResult with
 * request code 100.
 */
package com.example.speechtotext.core.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat

import com.example.speechtotext.R

object PermissionUtils {

    /**
     * From API 33 this holds only INTERNET, a normal permission that is granted at install, so
     * checks for it pass without a prompt. Below 33 it holds the read and write storage pair.
     */
    private val stoPermission = if (android.os.Build.VERSION.SDK_INT >= 33) {
        arrayOf(Manifest.permission.INTERNET)
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    const val micPermission = Manifest.permission.RECORD_AUDIO
    const val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

    /**
     * RECORD_AUDIO is in both branches. POST_NOTIFICATIONS is a runtime permission only from API
     * 33, so it appears only in that branch.
     */
    private val allPermissions = if (android.os.Build.VERSION.SDK_INT >= 33) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        )
    } else {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * Stops at the first permission that is not granted and returns false. If no permissions are
     * passed, the loop never runs and the result is true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        var hasAllPermissions = true
        for (permission in permissions) {
            hasAllPermissions = ActivityCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasAllPermissions) break
        }
        return hasAllPermissions
    }

    /**
     * Requests only a permission that is missing, so confirming a dialog for a permission that is
     * already granted does nothing.
     */
    private fun requestPermissions(activity: Activity, permission: String) {
        if (!hasPermissions(activity, permission)) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(permission), PERMISSION_REQ_CODE
            )
        }
    }

    fun showRationalAlert(
        activity: Activity,
        permission: String
    ) {
        // The dialog text is the record-audio string whatever permission is passed. The request
        // runs only from the trailing lambda given to Dialogs.showPermissionAlert.
        Dialogs.showPermissionAlert(
            activity,
            activity.getString(R.string.record_audio),
            activity.getString(R.string.allow)
        ) {
            requestPermissions(
                activity,
                permission
            )
        }
    }

    fun showRationalAlertNotification(
        activity: Activity,
        permission: String
    ) {
        Dialogs.showPermissionAlert(
            activity,
            activity.getString(R.string.noti_det),
            activity.getString(R.string.allow)
        ) {
            requestPermissions(
                activity,
                permission
            )
        }
    }

    fun showNoRationalAlert(
        activity: Activity,
        description: String
    ) {
        Dialogs.showPermissionAlert(
            activity,
            description,
            activity.getString(R.string.settings)
        ) {
            openSettings(activity)
        }
    }

    /**
     * Opens this app's details screen in system settings, addressed by a package URI, where the
     * user can grant permissions by hand.
     */
    private fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.setData(uri)
        activity.startActivity(intent)
    }

    /**
     * Returns the shared array itself, so a caller that changes its elements changes the set every
     * caller sees.
     */
    fun getStoPermission(): Array<String> {
        return stoPermission
    }

    fun getAllPermissions(): Array<String> {
        return allPermissions
    }

    private const val PERMISSION_REQ_CODE = 100
}
