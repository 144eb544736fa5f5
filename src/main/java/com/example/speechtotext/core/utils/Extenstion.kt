/*
 * Collects app-wide helpers as top-level Kotlin extension functions: view visibility and insets,
 * permission prompts, file copies into an app media or cache folder, time and date formatting,
 * sharing and clipboard, a Cloud Storage upload that returns an object URL, a custom snackbar,
 * network callbacks, and ad and premium gating. Two top-level vars hold shared state. The current
 * snackbar is replaced by each showSnackBar after cancelSnackBar dismisses the old one, and
 * registerNetworkCallbacks must set the network callback before unregisterNetworkCallbacks reads
 * it. Several helpers have a plain-function twin under a @JvmName that takes the receiver first
 * and delegates. All file helpers resolve their folder through outputDirectoryInCache, and the
 * Preferences purchase flag decides premium button, native ad and interstitial behavior.
 */
package com.example.speechtotext.core.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.speechtotext.BuildConfig
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech.setSafeOnClickListener
import com.example.speechtotext.core.utils.ConstraintsSpeech.showToast
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.domain.model.Languages
import com.example.speechtotext.domain.model.recording.AudioNameAndExtension
import com.example.speechtotext.presentation.ui.activities.PremiumActivityNew
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.auth.oauth2.GoogleCredentials
import com.google.cloud.storage.BlobId
import com.google.cloud.storage.BlobInfo
import com.google.cloud.storage.Storage
import com.google.cloud.storage.StorageOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.library.sdk.admob.InterstitialMain
import com.library.sdk.admob.isInternetAvailable
import com.permissionx.guolindev.PermissionMediator
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared between registerNetworkCallbacks, which overwrites it, and unregisterNetworkCallbacks,
 * which force-unwraps it; registering twice leaves only the latest callback reachable for
 * unregistering.
 */
var networkCallback: ConnectivityManager.NetworkCallback? = null

/**
 * Holds the one snackbar on screen so that a new showSnackBar or cancelSnackBar can dismiss it; it
 * stays set after dismissal.
 */
var snackbar: Snackbar? = null

/**
 * Only logs the messaging token or a failure message; nothing is returned or stored, so callers
 * get no value from it.
 */
fun getFirebaseDeviceToken() {

    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Log.e("Token", "Token failed to retrieve!")
            // Returns from the listener lambda only, so task.result is never read for a failed
            // task.
            return@addOnCompleteListener
        }
        Log.e("Token", "Token: ${task.result}")
    }

}

/**
 * Assigns the whole flag set, replacing any visibility flags set earlier; IMMERSIVE_STICKY lets a
 * swipe reveal the bars briefly before they hide again.
 */
fun Activity.hideSystemNavigationBar() {
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

/**
 * Replaces only the bottom padding with the system-bar inset and keeps the other three sides. For
 * example, a 48-pixel navigation bar makes the bottom padding 48, whatever it was in the layout.
 */
fun Activity.setBottomInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = v.paddingLeft,
            top = v.paddingTop,
            right = v.paddingRight,
            bottom = systemBars.bottom
        )
        // Returns the insets unconsumed, so child views still receive them.
        insets
    }
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // False means light bar icons, suited to a dark background behind the status and navigation
    // bars.
    windowInsetsController.isAppearanceLightStatusBars = false
    windowInsetsController.isAppearanceLightNavigationBars = false
}

fun Activity.checkPremiumStatus(premiumBtn: View) {
    // The purchase flag is read once, at call time; a purchase made later does not hide the button
    // until this runs again.
    premiumBtn.visibility = if (!Preferences.prefsInstance.isPurchased) View.VISIBLE else View.GONE
    premiumBtn.setSafeOnClickListener {
        startActivity(Intent(this, PremiumActivityNew::class.java))
    }
}

/** The plain form that several callers use. */
@JvmName("checkPremiumStatusOf")
fun checkPremiumStatus(activity: Activity, premiumBtn: View) = activity.checkPremiumStatus(premiumBtn)

/**
 * The result is a new list filled from the raw languages resource, in the order the JSON array
 * gives.
 */
fun Activity.getLanguageListFromJson(): ArrayList<Languages> {
    val languagesList: ArrayList<Languages> = arrayListOf()
    val listData: ArrayList<Languages> = getJsonFromRawResource(R.raw.languages)
    if (languagesList.isNotEmpty()) {
        languagesList.clear()
    }
    languagesList.addAll(listData)
    return languagesList
}

@JvmName("getLanguageListFromJsonOf")
fun getLanguageListFromJson(activity: Activity): ArrayList<Languages> = activity.getLanguageListFromJson()

/**
 * Reads the whole raw resource as text, then has Gson map a JSON array of Languages objects;
 * malformed JSON makes Gson throw, and nothing here catches it.
 */
fun Activity.getJsonFromRawResource(resourceId: Int): ArrayList<Languages> {
    resources.openRawResource(resourceId).use { inputStream ->
        val jsonString = inputStream.bufferedReader().use { it.readText() }
        return Gson().fromJson(jsonString, Array<Languages>::class.java).toList() as ArrayList<Languages>
    }
}

fun Fragment.setBackPress(listener: () -> Unit) {
    // The root view must be focusable and focused, or it receives no key events and the listener
    // never fires.
    requireView().isFocusableInTouchMode = true
    requireView().requestFocus()
    // Only the ACTION_UP of the back key is consumed; returning false on the DOWN event and on
    // other keys leaves them to normal handling.
    requireView().setOnKeyListener { v, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP
            && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            listener()
            true
        } else {
            false
        }
    }
}

fun Activity.showMicPermissionsDialogIfNotGranted() {
    // The rationale check is false both before the first request and after a permanent denial. The
    // flag tells these apart: the first pass only sets it, and every later pass with the check
    // still false shows the settings alert.
    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
        if (Preferences.prefsInstance.rationaleDialogMic) {
            PermissionUtils.showNoRationalAlert(this, getString(R.string.enable_microphone_permission))
        }
        Preferences.prefsInstance.rationaleDialogMic = true
    }
}

/**
 * The listener receives allGranted from the request; on permanent denial the settings dialog is
 * offered only when the first denied entry is the permission asked for.
 */
fun PermissionMediator.getPermission(permission: String, isPermissionGrantedListener: (Boolean) -> Any) {
    this.permissions(permission)
        .onForwardToSettings { scope, deniedList ->
            if (deniedList[0] == permission) {
                // Any permission whose name contains "record", ignoring case (such as
                // RECORD_AUDIO), is labeled simply "record" in the dialog text.
                val requestedPermission = if (deniedList[0].contains("record", true)) {
                    "record"
                } else {
                    // Keeps the text after the second underscore. For example,
                    // "android.permission.READ_MEDIA_AUDIO" becomes "MEDIA_AUDIO" and then
                    // "AUDIO".
                    deniedList[0].substringAfter("_").substringAfter("_")
                }

                scope.showForwardToSettingsDialog(
                    deniedList,
                    "Allow $requestedPermission permission.",
                    "OK",
                    "Cancel"
                )
            }
        }
        .request { allGranted, _, _ ->
            isPermissionGrantedListener.invoke(allGranted)
        }
}

/**
 * True only for PERMISSION_GRANTED; any other result, including a denied permission, gives false.
 */
fun Context.checkPermissionIfGranted(permission: String): Boolean {
    return if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        true
    } else {
        false
    }
}

/**
 * Handler() binds to the looper of the calling thread, so the task runs later on that same thread;
 * nothing can cancel it once posted.
 */
fun afterDelay(delayMillis: Long, task: () -> Unit) {
    Handler().postDelayed(
        {
            task()
        },
        delayMillis
    )
}

/**
 * The new file stays in the old file's parent folder; only its name changes.
 */
fun renameFile(oldPath: String, newFileName: String, listener: (Boolean, File?) -> Unit) {
    var file = File(oldPath)
    if (!file.exists()) {
        listener(false, null)
        return
    }

    val newFile = File(file.parent, newFileName)

    val isRenamed = file.renameTo(newFile)
    // newFile is passed even when renameTo returns false, so listeners must check the Boolean
    // before using it.
    listener(isRenamed, newFile)
}

/**
 * A null path or a missing file does nothing and skips the listener; otherwise the listener runs
 * whatever delete returned.
 */
fun deleteFileNow(filePath: String?, listener: () -> Unit) {
    val file = filePath?.let { File(it) }
    if ((file?.exists() == true)) {
        file.delete()
        listener()
    }
}


/**
 * An existing file is reused and not truncated here; callers that write into it open their own
 * stream.
 */
fun Context.createWavFile(folderName: String, fileName: String): File {
    // Create the directory if it doesn't exist
    val dir = this.outputDirectoryInCache(folderName)

    // Create the file in that directory
    val wavFile = File(dir, fileName)
    // createNewFile throws IOException if the folder could not be made, and nothing here catches
    // it.
    if (!wavFile.exists()) {
        wavFile.createNewFile()
    }

    return wavFile
}

/**
 * Prefers the first external media directory, creating the sub-folder in it, and falls back to a
 * same-named folder under cacheDir when no media dir exists or mkdirs failed there.
 */
fun Context.outputDirectoryInCache(folderName: String): File {
    val rootDir = this.externalMediaDirs.firstOrNull()?.let {
        File(it, folderName).apply {
            mkdirs()
        }
    }
    // A folderName with slashes, such as "X/Transcribe Audio", gives nested folders, because
    // mkdirs creates every missing level.
    return if (rootDir != null && rootDir.exists()) rootDir else File(this.cacheDir, folderName).apply {
        mkdirs()
    }
}

/**
 * The path is parsed as a content URI. The function returns null when the resolver gives no stream
 * or when any step throws, and a File in "<folderName>/Transcribe Audio" otherwise.
 */
fun Context.createDuplicateFileInCache(path: String, folderName: String, fileName: String): File? {
    try {
        val contentUri = Uri.parse(path)
        val inputStream = this.contentResolver.openInputStream(contentUri) ?: return null

        val newFile = this.createWavFile("$folderName/Transcribe Audio", fileName)
        val outputStream = FileOutputStream(newFile)
        // Both streams are closed by use, including when copyTo throws partway through.
        inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }
        return newFile
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Same copy as createDuplicateFileInCache, but it reads a plain filesystem path and checks first
 * that the source exists.
 */
fun Context.createDuplicateRecordFileInCache(path: String, folderName: String, fileName: String): File? {
    try {
        val sourceFile = File(path)
        if (!sourceFile.exists()) {
            Log.e("FileCopy", "Input file does not exist: $path")
            return null
        }

        val newFile = this.createWavFile("$folderName/Transcribe Audio", fileName)
        FileInputStream(sourceFile).use { inputStream ->
            FileOutputStream(newFile).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return newFile
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * outputDirectoryInCache calls mkdirs, so this call creates the folder; it is false only when the
 * fallback mkdirs also fails.
 */
fun Activity.isFolderExists(folderName: String): Boolean {
    val file = outputDirectoryInCache(folderName)
    return file.exists()
}

fun getCurrentTime(): String {
    // Epoch milliseconds as a decimal string.
    return Calendar.getInstance().timeInMillis.toString()
}

/**
 * Minutes are not wrapped at 60. For example, 125000 ms gives 2 minutes and 125 − 120 = 5 seconds,
 * so "02:05", while 3725000 ms gives "62:05".
 */
fun Long.convertToMintSecond(): String {
    val startMinSec = String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this),
        TimeUnit.MILLISECONDS.toSeconds(this) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
    )
    return startMinSec
}

/**
 * Treats the Int as milliseconds, the same as the Long form.
 */
fun Int.convertToMintSecond(): String = toLong().convertToMintSecond()

/**
 * Input must match "yyyy-MM-dd HH:mm:ss"; unparsable text makes parse throw. Output adds the
 * weekday and the full month name in the default locale.
 */
fun String.convertTimestamp(): String {
    // Parse the timestamp string into a Date object
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val date = inputFormat.parse(this) ?: throw IllegalArgumentException("Invalid date format")

    // Convert the Date object to the desired format
    val outputFormat = SimpleDateFormat("EEE dd MMMM yyyy, HH:mm:ss", Locale.getDefault())
    return outputFormat.format(date)
}

/**
 * A null receiver or any parse failure gives 0 instead of throwing; otherwise the result is epoch
 * milliseconds in the default time zone.
 */
fun String?.covertTimestampToLong(): Long {
    return try {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        this?.let { inputFormat.parse(it)?.time } ?: 0
    } catch (e: Exception) {
        0
    }
}

/**
 * Hours wrap at 24. For example, 3725000 ms gives sec 3725 % 60 = 5, min 62 % 60 = 2 and hours 1,
 * so "01:02:05", while 25 hours shows as "01:00:00".
 */
fun Long.formatTime(): String {
    val sec = (this / 1000 % 60)
    val min = (this / (1000 * 60) % 60)
    val hours = (this / (1000 * 60 * 60) % 24)
    return String.format("%02d:%02d:%02d", hours, min, sec)
}

fun View.beVisible() {
    this.visibility = View.VISIBLE
}

/** The plain form that several callers use. */
@JvmName("beVisibleView")
fun beVisible(view: View) = view.beVisible()


/**
 * INVISIBLE keeps the view's layout space, unlike beGone.
 */
fun View.beInVisible() {
    this.visibility = View.INVISIBLE
}

fun View.beGone() {
    this.visibility = View.GONE
}

/** The plain form that several callers use. */
@JvmName("beGoneView")
fun beGone(view: View) = view.beGone()

/**
 * Same result as checkPermissionIfGranted.
 */
fun Context.checkPremissionIfGranted(permission: String): Boolean {
    return if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
        true
    } else {
        false
    }
}

/**
 * showToast runs before the picker opens; the caller must launch the returned chooser itself.
 */
fun Activity.pickAudioFormDevice(): Intent {
    showToast("Select Audio")
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "audio/*"
    return Intent.createChooser(intent, "Open folder")
}

fun Activity.pickVideoFormDevice(): Intent {
    showToast("Select Video")
    val intent = Intent(Intent.ACTION_GET_CONTENT)
    intent.type = "video/*"
    return Intent.createChooser(intent, "Open folder")
}

/**
 * Takes the first entry of the name list. The substringAfterLast("/") strips folders when the name
 * came from a URI path. For example, "/x/a.wav" gives audioName "/x/a" and extension "wav", so the
 * result is "a.wav".
 */
fun Context.getCompleteAudioName(audioPath: String?): String {
    val fileNameDetail = getAudioFileNameIfContentProvider(audioPath)[0]
    return fileNameDetail.audioName.substringAfterLast("/").substringBeforeLast(".") + "." + fileNameDetail.extension
}

@JvmName("getCompleteAudioNameOf")
fun getCompleteAudioName(context: Context, audioPath: String?): String = context.getCompleteAudioName(audioPath)


/**
 * The name comes from the DISPLAY_NAME column. When the resolver returns no cursor, the URI path
 * is used; a failed query leaves fileName empty. A URI without a path skips the lookup.
 */
fun Context.getAudioFileNameIfContentProvider(data: String?): List<AudioNameAndExtension> {
    val absolutePath = data?.let { Uri.parse(it) }?.path?.let { File(it).absolutePath }
    var fileName = ""
    if (absolutePath != null) {
        try {
            val cursor = this.contentResolver.query(Uri.parse(data), null, null, null, null)
            if (cursor == null) {
                fileName = Uri.parse(data).path.toString()
            } else {
                // Reads the first row only; the column is taken as DISPLAY_NAME from
                // MediaStore.Audio.
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                if (cursor.getString(columnIndex) != null) {
                    fileName = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        } catch (e: Exception) {
            Log.e("Exception**", e.message.toString())
        }
    }

    // Splits at the last dot, so "song.mp3" gives "song" and "mp3".
    return listOf(
        AudioNameAndExtension(
            fileName.substringBeforeLast("."),
            fileName.substringAfterLast(".")
        )
    )
}

/**
 * Returns dd-MM-yyyy text from the resolver's "last_modified" column, or from the file's own
 * timestamp when no cursor comes back. It gives "N/A" when nothing is found.
 */
fun Activity.getAudioLastModifiedDate(data: String?): String {
    val uri = data?.let {
        Uri.parse(it)
    }
    val localFile = uri?.path?.let { File(it) }

    var lastModified: Long = 0

    if (uri != null && localFile != null) {
        try {
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor == null) {
                lastModified = localFile.lastModified()
            } else {
                cursor.use { c ->
                    if (c.moveToFirst()) {
                        // A "last_modified" value is taken as milliseconds as it stands, unlike
                        // the fallback below.
                        val i = (c.getColumnIndex("last_modified"))
                        i.let { c.getLong(it) }
                        if (i != -1) {
                            lastModified = i.let { c.getLong(it) }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // fall back to date_modified, which is stored in seconds
            contentResolver.query(uri, arrayOf("date_modified"), null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val i = (c.getColumnIndex("date_modified"))
                    // For example, a stored 90 becomes 90000 ms, so formatDate gets the same unit
                    // as the main path.
                    if (i != -1) lastModified = i.let { c.getLong(it) } * 1000
                }
            }
        }
    }

    return lastModified.formatDate()
}

/**
 * Zero marks "no timestamp found" and becomes "N/A"; any other value is epoch milliseconds
 * formatted in the default locale.
 */
private fun Long.formatDate(): String {
    return if (this == 0L) {
        "N/A"
    } else {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val date = Date(this)
        return sdf.format(date)
    }
}

fun formatTimestamp(timestamp: Long): String {
    // 12-hour clock with an AM/PM marker, in the default locale and time zone.
    val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    return simpleDateFormat.format(Date(timestamp))
}

/**
 * Equal to the minute in the default time zone; seconds and milliseconds are ignored, and year
 * plus day-of-year keeps the same clock time on different days apart.
 */
fun isSameTime(timestamp1: Long, timestamp2: Long): Boolean {
    val calendar1 = Calendar.getInstance().apply { timeInMillis = timestamp1 }
    val calendar2 = Calendar.getInstance().apply { timeInMillis = timestamp2 }

    return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
            calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
            calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY) &&
            calendar1.get(Calendar.MINUTE) == calendar2.get(Calendar.MINUTE))
}

/**
 * color is a color resource id resolved through ContextCompat, not an ARGB value.
 */
fun ImageView.imageTint(context: Context, color: Int) {
    this.setColorFilter(
        ContextCompat.getColor(context, color)
    )

}

fun Context.hideKeyboardNow(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The view only supplies a window token; any view attached to the focused window works.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}


@Throws(IOException::class)
fun getGoogleCredentialsFromString(credentialsJson: String): GoogleCredentials {
    // The JSON is read as UTF-8 and the stream is closed after parsing; malformed JSON makes
    // fromStream throw IOException to the caller.
    return ByteArrayInputStream(credentialsJson.toByteArray(Charsets.UTF_8)).use { inputStream ->
        GoogleCredentials.fromStream(inputStream)
    }
}

/**
 * Runs on Dispatchers.IO. It builds a client from the credentials, streams the URI content into
 * bucketName/fileName, and returns an object URL. Any exception anywhere, including a failed
 * upload, gives null.
 */
suspend fun Context.uploadFileToCloudBucketToGetLink(bucketName: String, fileName: String, filePath: Uri?, credentialsJson: String): String? {
    return withContext(Dispatchers.IO) {
        try {
            val credentials = getGoogleCredentialsFromString(credentialsJson)

            // The first builder is only used to take the project id from the credentials, which
            // the second builder then sets.
            val projectId = StorageOptions.newBuilder()
                .setCredentials(credentials)
                .build()
                .projectId

            // The host comes from the "speech.storage.host" system property, defaulting to the
            // public storage endpoint.
            val storage = StorageOptions.newBuilder()
                .setCredentials(credentials)
                .setProjectId(projectId)
                .setHost(System.getProperty("speech.storage.host", "https://storage.googleapis.com"))
                .build()
                .service

            val blobId = BlobId.of(bucketName, fileName)
            val blobInfo = BlobInfo.newBuilder(blobId).build()

            val inputStream: InputStream? = filePath?.let {
                try {
                    contentResolver.openInputStream(it)
                } catch (e: Exception) {
                    Log.e("uploadObject**", "Error opening file: ${e.message}")
                    // When the content resolver cannot open the URI, its string form is tried as a
                    // plain file path.
                    FileInputStream(filePath.toString())
                }
            }

            // An absent object is written with doesNotExist, and an existing one with a
            // generationMatch on its current generation. Either precondition makes the write fail
            // if the object changes between this check and the upload.
            val blobWriteOption: Storage.BlobWriteOption = if (storage.get(bucketName, fileName) == null) {
                Storage.BlobWriteOption.doesNotExist()
            } else {
                Storage.BlobWriteOption.generationMatch(storage[bucketName, fileName].generation)
            }

            storage.createFrom(blobInfo, inputStream, blobWriteOption)

            // The URL is built from bucket and name, not read from the upload result, and it
            // always uses the public host even when the property overrides the client host.
            val publicUrl = "https://storage.googleapis.com/$bucketName/$fileName"
            Log.d("uploadObject**", publicUrl)

            publicUrl
        } catch (e: Exception) {
            Log.d("uploadObject**", e.toString())
            null
        }
    }
}


fun Context.copyText(text: String) {
    // Text that is only whitespace counts as empty and shows the nothing-to-copy toast, leaving
    // the clipboard untouched.
    if (text.trim().isNotEmpty()) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clipData = ClipData.newPlainText("label", text)
        clipboardManager?.setPrimaryClip(clipData)
        showToast(getString(R.string.copied_to_clip))
    } else {
        showToast(getString(R.string.nothing_to_copy))
    }
}

/** Plain form of [copyText] that the callers use, with the context first. */
@JvmName("copyTextOf")
fun copyText(context: Context, text: String) = context.copyText(text)

/**
 * Only the first clip item is read, and its text is appended at the end of the field, not at the
 * cursor; an empty clipboard or non-text item shows the toast.
 */
fun EditText.pasteFromClipboard(context: Context, noDataMessage: String) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData = clipboardManager?.primaryClip
    val item = clipData?.getItemAt(0)
    val clipboardText = item?.text

    if (!clipboardText.isNullOrEmpty()) {
        val existingText = this.text.toString()
        val combinedText = existingText + clipboardText
        this.setText(combinedText, TextView.BufferType.EDITABLE)
    } else {
        Toast.makeText(context, noDataMessage, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Starts the activity directly, without a chooser; if no app handles the intent, startActivity
 * throws ActivityNotFoundException.
 */
fun Context.shareIntent(extras: (Intent) -> Unit) {
    val shareIntent = Intent().apply {
        action = Intent.ACTION_SEND
        extras(this)
    }
    startActivity(shareIntent)
}
/**
 * Blank text shows a toast and shares nothing. When targetPackage is left at its default, no
 * package is set and any matching app may receive the text.
 */
fun Context.shareText(text: String, targetPackage: String = "") {

    if (text.trim().isEmpty()) {
        showToast(getString(R.string.nothing_to_show))
        return
    }
    shareIntent { intent ->
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        if (targetPackage.isNotEmpty()) {
            intent.setPackage(targetPackage)
        }
    }
}

/**
 * Subject and body travel as EXTRA_SUBJECT and EXTRA_TEXT, and the user always picks the target
 * app through the chooser.
 */
fun Activity.shareNoteText(body: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"

    intent.putExtra(Intent.EXTRA_SUBJECT, title)

    intent.putExtra(Intent.EXTRA_TEXT, body)

    startActivity(Intent.createChooser(intent, "Share using..."))
}

/** Plain form of [shareNoteText] that the callers use, with the activity first. */
@JvmName("shareNoteTextOf")
fun shareNoteText(activity: Activity, body: String, title: String) = activity.shareNoteText(body, title)

/**
 * Pins the intent to one package and starts it only if the package manager finds a matching
 * activity; otherwise it shows a toast.
 */
fun Activity.shareTextOnWhatsApp(text: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
    shareIntent.type = "text/plain"
    shareIntent.setPackage("com.whatsapp")

    val activityInfo = packageManager.queryIntentActivities(shareIntent, 0)

    if (activityInfo.isNotEmpty()) {
        startActivity(shareIntent)
    } else {
        Toast.makeText(this, "WhatsApp is not installed", Toast.LENGTH_SHORT).show()
    }
}

fun Activity.shareTextOnGmail(subject: String, body: String) {
    val intent = Intent(Intent.ACTION_SEND)
    // The rfc822 type keeps the intent to mail-handling apps.
    intent.type = "message/rfc822"  // ensures it's only for email apps

    // Email subject
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)

    // Email body
    intent.putExtra(Intent.EXTRA_TEXT, body)

    // Checked in list order, and the first installed package wins.
    val possibleGmailPackages = listOf(
        "com.google.android.gm",          // Gmail
        "com.google.android.apps.inbox",  // Google Inbox (if still installed)
        "com.google.android.gm.lite"      // Gmail Go
    )

    var gmailFound = false
    for (pkg in possibleGmailPackages) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which sends the
            // loop to the next entry.
            packageManager.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES)
            intent.setPackage(pkg)
            gmailFound = true
            break
        } catch (e: PackageManager.NameNotFoundException) {
            // continue checking other packages
        }
    }
    if (gmailFound) {
        startActivity(intent)
    } else {
        Toast.makeText(this, "No Gmail app found", Toast.LENGTH_SHORT).show()
    }
}



/**
 * Turns the URI's path into a FileProvider content URI under "<packageName>.fileprovider" and
 * grants read access. Any failure, such as a path outside the provider's configured paths, is
 * swallowed and nothing is shared.
 */
fun Activity.shareAudio(audioUri: Uri?) {
    try {
        val audioFileUri = audioUri?.let { uri ->
            audioUri.path?.let {
                File(it)
            }?.let {
                FileProvider.getUriForFile(
                    this,
                    "$packageName.fileprovider",
                    it
                )
            }
        }
        // If audioUri or its path is null, the stream extra is null and only the store link text
        // is shared.
        val i = Intent(Intent.ACTION_SEND)
        i.type = "audio/*"
        i.putExtra(Intent.EXTRA_STREAM, audioFileUri)
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        i.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=$packageName"
        )
        startActivity(
            Intent.createChooser(
                i,
                resources.getString(R.string.app_name)
            )
        )
    } catch (e: Exception) {
    }
}

/**
 * Returns a new array of 64 flag drawables on each call. The position is the only link between an
 * index and a drawable, so reordering entries changes what each index shows.
 */
fun createFlagsList(): IntArray{
    val flagList = intArrayOf(
        R.drawable.africans,
        R.drawable.amharic,
        R.drawable.arabic,
        R.drawable.armenian,
        R.drawable.azerbaijan,
        R.drawable.basque,
        R.drawable.bengali,
        R.drawable.bulgerian,
        R.drawable.catalan,
        R.drawable.croation,
        R.drawable.czech,
        R.drawable.cantonese,
        R.drawable.china,
        R.drawable.danish,
        R.drawable.dutch,
        R.drawable.english,
        R.drawable.flilpino,
        R.drawable.french,
        R.drawable.finnish,
        R.drawable.galician,
        R.drawable.georgian,
        R.drawable.gujrati,
        R.drawable.german,
        R.drawable.greek,
        R.drawable.hebrew,
        R.drawable.hindi,
        R.drawable.hungarian,
        R.drawable.indonesia,
        R.drawable.icelandic,
        R.drawable.italy,
        R.drawable.javanese,
        R.drawable.japan,
        R.drawable.kannada,
        R.drawable.khmer,
        R.drawable.korean,
        R.drawable.lativian,
        R.drawable.lao,
        R.drawable.lithuanian,
        R.drawable.malay,
        R.drawable.malayalam,
        R.drawable.marathi,
        R.drawable.nepali,
        R.drawable.norwegian,
        R.drawable.persian,
        R.drawable.polish,
        R.drawable.portuguese,
        R.drawable.romanian,
        R.drawable.russian,
        R.drawable.sinhala,
        R.drawable.slovak,
        R.drawable.slovenian,
        R.drawable.spanish,
        R.drawable.sundanese,
        R.drawable.swahili,
        R.drawable.swedish,
        R.drawable.serbian,
        R.drawable.tamil,
        R.drawable.telugu,
        R.drawable.thai,
        R.drawable.turkish,
        R.drawable.ukrainian,
        R.drawable.urdu,
        R.drawable.vietnamese,
        R.drawable.zulu
    )

    return flagList
}

fun isFirstLetterCapitalized(text: String): Boolean {
    // Empty text gives false rather than throwing on text[0].
    return text.isNotEmpty() && text[0].isUpperCase()
}

/**
 * Only a lowercase first character is changed, using titlecase. For example, "hello" becomes
 * "Hello", while "" and "Hello" come back unchanged.
 */
fun String.capitalizedString(): String {

    var suggestionFromCorrection = this
    if (suggestionFromCorrection.isNotEmpty()) {
        suggestionFromCorrection = suggestionFromCorrection[0].let { if (it.isLowerCase()) it.titlecase() else it.toString() } + suggestionFromCorrection.substring(1)
    }
    return suggestionFromCorrection
}


/**
 * Dismisses any earlier bar, then puts a custom toast_layout view inside a transparent, empty-text
 * LENGTH_LONG snackbar and stores it in the shared snackbar var.
 */
fun Context.showSnackBar(msg: String?, warningSrc: Int, rootView: View) {
    cancelSnackBar()
    snackbar = Snackbar.make(
        rootView, "", Snackbar.LENGTH_LONG
    )
    snackbar?.view?.setBackgroundColor(Color.TRANSPARENT)
    val inflater = LayoutInflater.from(this)
    val toast_layout: View = inflater.inflate(R.layout.toast_layout, null)
    val toast_message = toast_layout.findViewById<TextView>(R.id.toast_message)
    toast_message.text = msg //Set text here
    val icWarning = toast_layout.findViewById<ImageView>(R.id.icWarning)
    icWarning.setImageResource(warningSrc) //Set image here

    val snackBarView = snackbar!!.view
    snackBarView.setPadding(5, 0, 5, 0)
    val snackBarLayout = snackBarView as ViewGroup
    // Index 0 puts the custom view before the snackbar's own text view, whose text is empty.
    snackBarLayout.addView(toast_layout, 0)
    // The cast assumes the bar's parent gives FrameLayout.LayoutParams; other param types throw
    // ClassCastException.
    val parentParams = snackBarLayout.layoutParams as FrameLayout.LayoutParams
    parentParams.width = FrameLayout.LayoutParams.MATCH_PARENT
    parentParams.gravity = Gravity.BOTTOM
    // Margins are set in raw pixels, so the visual gap changes with screen density.
    parentParams.bottomMargin = 100
    parentParams.leftMargin = 5
    parentParams.rightMargin = 5

    snackBarLayout.layoutParams = parentParams
    snackbar?.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
    snackbar?.show()
}

@JvmName("showSnackBarOf")
fun showSnackBar(context: Context, msg: String?, warningSrc: Int, rootView: View) = context.showSnackBar(msg, warningSrc, rootView)

/**
 * Dismisses only the bar held in the shared var; a bar already gone makes this do nothing.
 */
fun cancelSnackBar() {
    snackbar?.dismiss()
}

fun Activity.loadAnimation(animationResId: Int, view: View) {
    view.startAnimation(AnimationUtils.loadAnimation(this, animationResId))
}
inline fun launchWithCoroutineDispatcher(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    noinline block: suspend CoroutineScope.() -> Unit,
) {
    // The scope is made per call and not kept, so no lifecycle cancels the launched work; the
    // block runs until it finishes.
    CoroutineScope(dispatcher).launch {
        block()
    }
}
/**
 * Launches only when the fragment has a view. repeatOnLifecycle restarts block each time the view
 * lifecycle reaches states and cancels it when the lifecycle drops below.
 */
fun Fragment.launchWithState(
    states: Lifecycle.State = Lifecycle.State.STARTED,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit,
) {
    val owner = viewLifecycleOwnerOrNull() ?: return

    owner.lifecycleScope.launch(dispatcher) {
        owner.lifecycle.repeatOnLifecycle(
            states
        ) {
            block()
        }
    }
}
/**
 * Checks the view first because viewLifecycleOwner throws when the fragment has no view.
 */
fun Fragment.viewLifecycleOwnerOrNull(): LifecycleOwner? = if (this.view != null) {
    viewLifecycleOwner
} else {
    null
}
/**
 * Needs a created view: viewLifecycleOwner throws IllegalStateException before onCreateView or
 * after onDestroyView.
 */
fun Fragment.checkIfLifeCycleState(state: Lifecycle.State): Boolean = viewLifecycleOwner.lifecycle.currentState.isAtLeast(state
)

/**
 * The callback is registered on the manager obtained from the context argument, not on the
 * receiver. It fires for networks with the INTERNET capability, and only onAvailable and onLost
 * reach the listeners.
 */
fun ConnectivityManager.registerNetworkCallbacks(
    activity: Context,
    onNetworkAvailableListener: (() -> Unit)? = null,
    onNetworkLostListener: (() -> Unit)? = null,
) {
    networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Log.e("internet**", "onAvailable")
            onNetworkAvailableListener?.invoke()
        }
        override fun onLost(network: Network) {
            Log.e("internet**", "onLost")
            onNetworkLostListener?.invoke()
        }
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            Log.e("internet**", "onCapabilitiesChanged")
        }
        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties,
        ) {
            Log.e("internet**", "onLinkPropertiesChanged")
        }
    }

    val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkRequest =
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
    // The force-unwrap holds, because networkCallback was assigned just above.
    connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
}
/**
 * Must follow registerNetworkCallbacks; calling it first makes the force-unwrap throw a
 * NullPointerException.
 */
fun ConnectivityManager.unregisterNetworkCallbacks() {
    unregisterNetworkCallback(networkCallback!!)
}
/**
 * Reads the DATA column from the first row. It returns null when there is no cursor, no row or no
 * such column, and the cursor is closed on each path.
 */
fun Context.getRealPathFromURI(uri: Uri): String? {
    // Query the contentResolver to get the actual file path
    val cursor = this.contentResolver.query(uri, null, null, null, null)
    cursor?.let {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
            if (columnIndex >= 0) {
                val filePath = it.getString(columnIndex)
                it.close()
                return filePath
            }
        }
        it.close()
    }
    return null
}
fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Matches by fully qualified class name against every running service the ActivityManager
    // reports.
    for (service in manager.getRunningServices(Int.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

fun String.isSummaryValid(): Boolean {
    // Strips everything except ASCII letters, digits and whitespace. For example, "!!! ??" leaves
    // " ", which is blank, so false, while "a!" is valid.
    val cleanText = "[^a-zA-Z0-9\\s]".toRegex().replace(this, "")
    return !cleanText.isBlank()
}
fun View.setVerticalBias(bias: Float) {
    // The view must sit in a ConstraintLayout, or the cast throws; assigning the params back
    // triggers a new layout.
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.verticalBias = bias
    layoutParams = params
}


fun Activity.displayTimeBasedOrOddInterstitial(
    isAdOn: Boolean,
    isTimeBase: Boolean,
    timer: Int,
    toDoAction: () -> Unit
) {
    InterstitialMain.getInstance().showMainInterAd(
        activity = this,
        R.layout.layout_app_open_loading,
        isPurchased = Preferences.prefsInstance.isPurchased,
        isOpenInterOn = isAdOn,
        isTimeBase = isTimeBase,
        defaultTime = 900,
        intervalSeconds = timer,
        listener = {
            toDoAction()
        }
    )
}

/** The form with the activity first that several callers use. */
@JvmName("displayTimeBasedOrOddInterstitialFor")
fun displayTimeBasedOrOddInterstitial(
    activity: Activity,
    isFeatureRemoteEnabled: Boolean,
    isTimeBasedEnabled: Boolean,
    frequency: Int,
    toDoAction: () -> Unit
) = activity.displayTimeBasedOrOddInterstitial(isFeatureRemoteEnabled, isTimeBasedEnabled, frequency, toDoAction)

/**
 * The view is shown only when the user has not purchased, the device is online and remoteId is
 * true, and populateOnlyNativeAd runs before it is shown; every other case hides it.
 */
fun Context.showNativeLayout(
    view: View,
    remoteId: Boolean,
    populateOnlyNativeAd: (()-> Unit)? = null
) {
    if (!Preferences.prefsInstance.isPurchased) {
        if (this.isInternetAvailable()) {
            if (remoteId) {
               populateOnlyNativeAd?.invoke()

                view.beVisible()


            } else {
                view.beGone()
            }
        } else {
            view.beGone()
        }

    } else {
        view.beGone()
    }
}

/**
 * The first character is black and the rest grey. For example, 1.5f gives "x1.5", with the black
 * span covering 0..1 and the grey span 1..4.
 */
fun TextView.setSpeedText(currentSpeed: Float) {
    val speedText = "x$currentSpeed"
    val spannableString = SpannableString(speedText)

    val xColor = Color.BLACK
    val speedColor = Color.parseColor("#A8A8A8")


    // Set color for 'x'
    spannableString.setSpan(ForegroundColorSpan(xColor), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Set color for speedText
    spannableString.setSpan(ForegroundColorSpan(speedColor), 1, speedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannableString
}

/**
 * Does nothing unless the fragment is added and has a view; post delays the listener until after
 * the current main-thread message.
 */
fun Fragment.navigateAfterAttached(navigateListener: () -> Unit) {
    if(this.isAdded && view != null) {
        view?.post { navigateListener() }
    }
}
fun showLogInDebug(tag: String, message: String) {
    // Logs at error level, and only in debug builds.
    if (BuildConfig.DEBUG) {
        Log.e(tag, message)
    }
}
