/*
 * Shows a notification's title, body and image, which it reads from preferences, and lets the user
 * preview, copy or share them. On creation the one-shot notification flag is read and cleared and
 * the text is taken. A background coroutine then either loads the notification image with Glide or
 * falls back to the app icon. Either way the bitmap is written as a JPEG into the app's external
 * files directory, and its path goes into notificationImagePath or defaultImagePath. The preview
 * and share listeners use the notification path when it is set and the default path otherwise.
 */
package com.example.speechtotext.presentation.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.speechtotext.R
import com.example.speechtotext.core.utils.ConstraintsSpeech
import com.example.speechtotext.core.utils.beVisible
import com.example.speechtotext.core.utils.copyText
import com.example.speechtotext.core.utils.hideSystemNavigationBar
import com.example.speechtotext.core.utils.preferences.Preferences
import com.example.speechtotext.core.utils.setBottomInsets
import com.example.speechtotext.databinding.ActivityNotificationBinding
import com.example.speechtotext.presentation.ui.components.dialogs.ImagePreviewerDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationActivity : AppCompatActivity() {

    private val binding by lazy { ActivityNotificationBinding.inflate(layoutInflater) }
    private var isFromNotification = false
    private var strNotificationTitle = ""
    private var strNotificationBody = ""
    /**
     * Absolute path of the saved notification bitmap; it stays empty until the Glide callback has
     * saved the image, so readers fall back to defaultImagePath.
     */
    private var notificationImagePath: String = ""
    /**
     * Path of the saved app icon, set only when no notification image string was stored.
     */
    private var defaultImagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        hideSystemNavigationBar()
        setBottomInsets(binding.root)
        setContentView(binding.root)
        initializeViews(binding)
        initializeClickListeners(binding)

    }

    private fun initializeViews(binding: ActivityNotificationBinding) {
        binding.icCopy.beVisible()
        binding.icShare.beVisible()
        // The flag is consumed here: it is cleared right after reading, so a later launch does not
        // see it as set.
        isFromNotification = Preferences.getPrefsInstance().ifFromNotification
        Preferences.getPrefsInstance().ifFromNotification = false
        // Retrieve the notification content stored in preferences
        val notificationImage = Preferences.getPrefsInstance().notificationImage
        strNotificationTitle = Preferences.getPrefsInstance().notificationTitle.toString()
        strNotificationBody = Preferences.getPrefsInstance().notificationBody.toString()
        // The image work starts off the main thread, and only the image view is set on the main
        // thread: the Glide callback and saveAppIconImage set path fields that the click listeners
        // read later.
        CoroutineScope(Dispatchers.Default).launch {
            // A null or empty image string means the notification carried no picture, so the app
            // icon is saved instead and becomes the image that is previewed and shared.
            if (notificationImage != null && notificationImage.isNotEmpty()) {
                downloadImage(notificationImage)
            } else {
                getDrawable(R.mipmap.app_icon)?.let { saveAppIconImage(it) }
            }
        }

    }

    private fun initializeClickListeners(binding: ActivityNotificationBinding) {
        with(ConstraintsSpeech) {
            binding.notificationImage.setSafeOnClickListener {
                ImagePreviewerDialog(this@NotificationActivity, notificationImagePath.ifEmpty { defaultImagePath }).show()
            }

            binding.imgBackL.setSafeOnClickListener {
                backPress()
            }

            binding.icCopy.setSafeOnClickListener{
                copyText(binding.txtBody.text.toString())
            }

            binding.icShare.setSafeOnClickListener{
                shareTextWithImage(this@NotificationActivity, binding.txtTitle.text.toString(), binding.txtBody.text.toString(), notificationImagePath.ifEmpty { defaultImagePath })
            }
        }

        // An empty stored title falls back to the string resource, while an empty body leaves
        // whatever text the layout already holds.
        binding.txtTitle.text = strNotificationTitle.ifEmpty { getString(R.string.notification_title) }

        if (strNotificationBody.isNotEmpty()) {
            binding.txtBody.text = strNotificationBody
        }
    }

    /**
     * Requests the image as a Bitmap and hands it to a CustomTarget, which both shows the bitmap
     * and saves it so that preview and share have a file path.
     */
    fun downloadImage(image: String) {
        Glide.with(this)
            .asBitmap()
            .load(image)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Set the loaded bitmap to the ImageView on the main thread (an image in Glide's
                    // memory cache arrives at once, on the worker thread that asked for it)
                    runOnUiThread { binding.notificationImage.setImageBitmap(resource) }
                    // Save the image to the app's external files directory
                    notificationImagePath =  saveImage(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Called when the resource being loaded is cleared
                }
            })
    }

    fun saveAppIconImage(image: Drawable){
        // toBitmap rasterises the icon at its intrinsic size; it is written under the same fixed
        // file name that the notification image uses.
        defaultImagePath = saveImage(image.toBitmap())
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed file name in the app-specific external
     * files directory. The returned absolute path is set before writing, so it comes back even if
     * compression throws. An empty string is returned only when mkdirs fails.
     */
    private fun saveImage(image: Bitmap): String {
        var savedImagePath: String = ""
        val imageFileName = "JPEG_FILE_NAME.jpg"
        val storageDir = File(getExternalFilesDir("").toString())

        var success = true
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        if (success) {
            val imageFile = File(storageDir, imageFileName)
            // Deleting first means each call overwrites the one shared file, so only the most
            // recently saved image stays on disk.
            if (imageFile.exists()) {
                imageFile.delete()
            }
            savedImagePath = imageFile.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return savedImagePath
    }

    private fun backPress() {
        // Only the extra value "splash" opens MainActivityNew before finishing; any other value,
        // or no extra at all, simply finishes.
        when (intent.getStringExtra("from_activity")) {
            "splash" -> {
                startActivity(Intent(this, MainActivityNew::class.java))
                finish()
            }

            else -> {
                finish()
            }
        }

    }
    /**
     * Builds an ACTION_SEND intent with the title as subject and the body as text, adds a content
     * URI for the image when a path is given, and shows a chooser.
     */
    private fun shareTextWithImage(context: Context, title: String, body: String, imagePath: String?) {

        val imageUri: Uri? =
            if (!imagePath.isNullOrEmpty()) {
                val file = File(imagePath)
                // FileProvider maps the file to a content URI under the authority packageName +
                // ".fileprovider", which has to match a provider declared for the app whose paths
                // cover this directory.
                FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                )
            } else {
                null
            }

        // Create a new intent with the ACTION_SEND action
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_STREAM, imageUri)
        }
        // Start the activity with the createChooser to show a share prompt
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    /**
     * The default back handling finishes the activity; backPress then runs as well and may start
     * MainActivityNew.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        backPress()
    }
}
