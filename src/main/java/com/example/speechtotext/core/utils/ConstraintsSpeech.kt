/*
 * A single object of app-wide helpers. A tap guard shares one singleClick flag across all views,
 * and it is cleared on the main looper after a delay that shrinks to 800 ms when the device has no
 * Wi-Fi or cellular network. The remaining helpers cover flag images, rating rows, color and font
 * lists, speech error text, guarded navigation, clipboard, sharing and starting activities. Each
 * Context or View extension has a plain form that takes the receiver as its first argument, and
 * most of those carry their own JVM names so both can be compiled.
 */
package com.example.speechtotext.core.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import com.example.speechtotext.R
import com.example.speechtotext.domain.model.ColorItem
import com.example.speechtotext.domain.model.FontItem
import com.example.speechtotext.domain.model.RateUsModel

object ConstraintsSpeech {
    /**
     * Native ad background color, kept here to be accessible all over the app.
     */
    var nativeAdColor = "#2D9EA6"

    /**
     * The setter below needs a different JVM name because this property's own setter already
     * compiles to setState(String).
     */
    var state = "home"

    /** Setter form of [state] that the callers use. */
    @JvmName("setStateOf")
    fun setState(value: String) { state = value }


    // Timer method
    // helping method for 2 click worker.
    // provide flag single click after delayMillis.
    fun isSingleClick(delayMillis: Long) {

        // enable single click after delayMillis
        singleClick = true
        // The reset runs on the main thread after delayMillis. Until then every view using
        // setSafeOnClickListener ignores taps, not only the one that was tapped.
        Handler(Looper.getMainLooper()).postDelayed({
            singleClick = false
        }, delayMillis)

    }

    /**
     * The delay is chosen at each click. With the default 1000 ms, a device on Wi-Fi or cellular
     * waits 1000 ms, while one with neither waits 800 ms whatever value was passed.
     */
    fun Context.getDelayTime(clickDelayMillis: Long): Long {
        return if (this.getChecksForTimer()) 800
        else clickDelayMillis
    }

    /**
     * Returns true when isNetworkConnected is false, so the shorter fixed delay applies only while
     * offline.
     */
    fun Context.getChecksForTimer(): Boolean {
        return !isNetworkConnected()
    }

    /**
     * 2 Clicks Worker
     * Helpful to prevent some issues like fast clicking a button and destroying activity with 2 clicks
     * @param clickDelayMillis time for which you don't want to get multiple clicks.

     */
    var singleClick: Boolean = false
    /**
     * The guard reads the one singleClick flag on this object, so a tap on any guarded view locks
     * out taps on all the others until the delay ends.
     */
    fun View.setSafeOnClickListener(
        clickDelayMillis: Long = 1000L, onSafeClick: (View) -> Unit
    ) {
        setOnClickListener {
            if (singleClick.not()) {
                // The delay is read before the handler runs, so it reflects the network state at
                // the moment of the tap.
                val delayTime: Long = this.context.getDelayTime(clickDelayMillis)
                // The flag is set after onSafeClick runs, so a click the handler passes on with
                // performClick() still runs; a second tap is ignored until the delay passes.
                onSafeClick(it)
                isSingleClick(delayTime)
            }

        }
    }


    /** Plain form of [setSafeOnClickListener] that the callers use, with the view first. */
    @JvmName("setSafeOnClickListenerOf")
    fun setSafeOnClickListener(view: View, clickDelayMillis: Long = 1000L, onSafeClick: (View) -> Unit) =
        view.setSafeOnClickListener(clickDelayMillis, onSafeClick)

    /**
     * This extension compiles to the same JVM signature as the plain getColorCompat(Context, Int)
     * below, which is why that one is renamed.
     */
    fun Context.getColorCompat(@ColorRes colorResId: Int) =
        ContextCompat.getColor(this, colorResId)

    /** Plain form of [getColorCompat] that the callers use, with the context first. */
    @JvmName("getColorCompatOf")
    fun getColorCompat(context: Context, @ColorRes colorResId: Int) = context.getColorCompat(colorResId)

    /**
     * Multiplies by the screen density with no rounding. For example, 16 dp at density 2.0 gives
     * 32.0 px, and callers must convert that to Int themselves.
     */
    fun Context.dpToPx(dp: Float): Float =
        (dp * resources.displayMetrics.density)

    fun closeKeyBoard(editText: EditText, context: Context) {
        val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // Uses the window token of the given field, so the field must be attached to a window for
        // the keyboard to be hidden.
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)

    }


    /** The plain form that most callers use. */
    @JvmName("setImageOf")
    fun setImage(imageView: ImageView, flagName: String) = imageView.setImage(flagName)

    fun ImageView.setImage(flagName: String) {
        // Names are matched exactly and case-sensitively. A name that matches no branch leaves the
        // image the view already shows.
        when (flagName) {
            "English" -> {
                setImageResource(R.drawable.english)
            }

            "French" -> {
                setImageResource(R.drawable.french)
            }

            "German" -> {
                setImageResource(R.drawable.german)
            }

            "Spanish" -> {
                setImageResource(R.drawable.spanish)
            }

            "Portuguese" -> {
                setImageResource(R.drawable.portuguese)
            }

            "Hindi" -> {
                setImageResource(R.drawable.hindi)
            }
            "Arabic" -> {
                setImageResource(R.drawable.arabic)
            }

            "Urdu" -> {
                setImageResource(R.drawable.urdu)
            }

            "Bengali" -> {
                setImageResource(R.drawable.bengali)
            }

            "Korean" -> {
                setImageResource(R.drawable.korean)
            }

            "Russian" -> {
                setImageResource(R.drawable.russian)
            }

            "Turkish" -> {
                setImageResource(R.drawable.turkish)
            }

            "Japanese" -> {
                setImageResource(R.drawable.japan)
            }

            "Thai" -> {
                setImageResource(R.drawable.thai)
            }

            "Indonesian" -> {
                setImageResource(R.drawable.indonesia)
            }

            "Filipino" -> {
                setImageResource(R.drawable.flilpino)
            }
        }
    }

    /**
     * Builds a new list on each call with five rows, ordered from the lowest rating at index 0 to
     * the highest at index 4. Each row holds an unselected drawable, a selected drawable and a
     * label read from this context's string resources, so the labels follow its locale.
     */
    fun Context.getRateUsList() = arrayListOf(
        RateUsModel(
            R.drawable.very_poor_unselected,
            R.drawable.very_poor_selected,
            getString(R.string.very_poor)
        ),
        RateUsModel(
            R.drawable.poor_unselected, R.drawable.poor_selected, getString(R.string.poor)
        ),
        RateUsModel(
            R.drawable.average_unselected,
            R.drawable.average_selected,
            getString(R.string.average)
        ),
        RateUsModel(
            R.drawable.good_unselected, R.drawable.good_selected, getString(R.string.good)
        ),
        RateUsModel(
            R.drawable.excellent_unselected,
            R.drawable.excellent_selected,
            getString(R.string.excellent)
        )
    )

    /**
     * Each call returns a new Editable holding a copy of the string, suitable for EditText.text.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)


    //old method
    fun Context.isNetworkConnectedOld(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the method returns false at once, before any capability lookup.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)!!
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    // updated method
    fun Context.isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Returns false when there is no active network or no capabilities for it. Otherwise it
        // returns true only if the network has a Wi-Fi or cellular transport; Ethernet or other
        // transports count as offline here.
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

    }

    /** The plain form that most callers use. */
    @JvmName("isNetworkConnectedOf")
    fun isNetworkConnected(context: Context): Boolean = context.isNetworkConnected()


    fun NavController.navigateSafely(
        direction: NavDirections
    ) {
        // If the current destination has no action with this id, for example because an earlier
        // tap already moved away from it, nothing happens and no exception is raised.
        currentDestination?.getAction(direction.actionId)?.let { action ->
            val actionDestinationId = action.destinationId.orEmpty()
            // The graph searched is the current destination itself when it is a graph, and
            // otherwise the graph that contains it.
            val destinationFromCurrent = when (currentDestination) {
                is NavGraph -> (currentDestination as NavGraph)
                else -> currentDestination?.parent
            }

            // Navigation happens only when the action has a non-zero target and that target node
            // is found from the chosen graph; otherwise the call does nothing.
            if (actionDestinationId != 0 && destinationFromCurrent?.findNode(actionDestinationId) != null) {
                navigate(direction) // navigate action to destination id
            }
        }
    }


    /**
     * Maps null to the given default, 0 unless another value is passed.
     */
    fun Int?.orEmpty(defaultValue: Int = 0): Int = this ?: defaultValue
    /**
     * Maps SpeechRecognizer error codes to fixed English text that is not read from resources. Any
     * code not listed falls back to the same text as ERROR_NO_MATCH.
     */
    fun getSpeechErrorText(errorCode: Int): String {
        val message: String
        when (errorCode) {
            SpeechRecognizer.ERROR_AUDIO -> message = "Audio recording error"
            SpeechRecognizer.ERROR_CLIENT -> message = "Client side error"
            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> message = "Insufficient permissions"
            SpeechRecognizer.ERROR_NETWORK -> message = "Network error"
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> message = "Network timeout"
            SpeechRecognizer.ERROR_NO_MATCH -> message = "Didn't understand, please try again."
            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> message = "RecognitionService busy"
            SpeechRecognizer.ERROR_SERVER -> message = "Error from server"
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> message = "No speech input"
            SpeechRecognizer.ERROR_TOO_MANY_REQUESTS -> message = "Too many requests"
            SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED -> message = "Language not supported"
            SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> message = "Language Unavailable"
            else -> message = "Didn't understand, please try again."
        }
        return message
    }

    /**
     * Always uses the short duration; the message is shown as given.
     */
    fun Context.showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Plain form of [showToast] that the callers use, with the context first. */
    @JvmName("showToastOf")
    fun showToast(context: Context, message: String) = context.showToast(message)

    fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }


    /** Property forms of getColorList(), getColorListBg() and getFontList() that the callers read. */
    val colorList: List<ColorItem> @JvmName("colorList") get() = getColorList()
    /**
     * Each read of these properties calls the builder again, so two reads give equal but separate
     * lists.
     */
    val colorListBg: List<ColorItem> @JvmName("colorListBg") get() = getColorListBg()
    val fontList: List<FontItem> @JvmName("fontList") get() = getFontList()

    /**
     * Entries are told apart by their color resource. The names repeat in a cycle of four, so each
     * of the twenty entries shares its name with four others.
     */
    fun getColorList(): List<ColorItem> {
        return listOf(
            ColorItem("Yellow", R.color.blaki),
            ColorItem("Red", R.color.orange),
            ColorItem("Green", R.color.pink),
            ColorItem("Blue", R.color.purple),
            ColorItem("Yellow", R.color.purple_dark),
            ColorItem("Red", R.color.blueish),
            ColorItem("Green", R.color.blue1),
            ColorItem("Blue", R.color.blue2),
            ColorItem("Yellow", R.color.blue3),
            ColorItem("Red", R.color.green1),
            ColorItem("Green", R.color.green2),
            ColorItem("Blue", R.color.green3),
            ColorItem("Yellow", R.color.green4),
            ColorItem("Red", R.color.yellow1),
            ColorItem("Green", R.color.yellow2),
            ColorItem("Blue", R.color.yellow3),
            ColorItem("Yellow", R.color.yellow4),
            ColorItem("Red", R.color.brown),
            ColorItem("Green", R.color.silver),
            ColorItem("Blue", R.color.sil_dark)

        )
    }

    /**
     * Returns the same twenty entries in the same order as getColorList, built as a separate list
     * on each call.
     */
    fun getColorListBg(): List<ColorItem> {
        return listOf(
            ColorItem("Yellow", R.color.blaki),
            ColorItem("Red", R.color.orange),
            ColorItem("Green", R.color.pink),
            ColorItem("Blue", R.color.purple),
            ColorItem("Yellow", R.color.purple_dark),
            ColorItem("Red", R.color.blueish),
            ColorItem("Green", R.color.blue1),
            ColorItem("Blue", R.color.blue2),
            ColorItem("Yellow", R.color.blue3),
            ColorItem("Red", R.color.green1),
            ColorItem("Green", R.color.green2),
            ColorItem("Blue", R.color.green3),
            ColorItem("Yellow", R.color.green4),
            ColorItem("Red", R.color.yellow1),
            ColorItem("Green", R.color.yellow2),
            ColorItem("Blue", R.color.yellow3),
            ColorItem("Yellow", R.color.yellow4),
            ColorItem("Red", R.color.brown),
            ColorItem("Green", R.color.silver),
            ColorItem("Blue", R.color.sil_dark)

        )
    }


    /**
     * Ten display names, each paired with a font resource; each call builds a new list.
     */
    fun getFontList(): List<FontItem> {
        return listOf(
            FontItem("Andromeda", R.font.andromeda_bold),
            FontItem("Galada", R.font.galada_regular),
            FontItem("Georama", R.font.georama_condensed_regular),
            FontItem("LimeLight", R.font.limelight_regular),
            FontItem("Mermaid", R.font.mermaid_swash_caps),
            FontItem("Michroma", R.font.michroma_regular),
            FontItem("NovaSquare", R.font.novasquare_regular),
            FontItem("Poppins", R.font.poppins_medium),
            FontItem("PoppinsRegular", R.font.poppins_regular),
            FontItem("Montserrat", R.font.poppins_semibold),
        )
    }


    /**
     * The activity supplies only the confirmation text, while the context supplies the clipboard
     * service and the toast. If any step throws, the stack trace is printed, no toast is shown and
     * the call returns normally.
     */
    fun copyToClipboard(
        activity: Activity,
        context: Context,
        label: String,
        text: String
    ) {
        try {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context,
                activity.getString(R.string.copied_clip),
                Toast.LENGTH_SHORT
            ).show()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Sends plain text through a chooser whose title is a fixed English string. Any exception,
     * including one from startActivity, is printed and swallowed, so the caller gets no sign of
     * failure.
     */
    fun shareText(context: Context, subject: String, text: String) {
        try {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.putExtra(Intent.EXTRA_SUBJECT, subject)
            share.putExtra(Intent.EXTRA_TEXT, text)
            share.type = "text/plain"
            context.startActivity(Intent.createChooser(share, "Share via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T> Context.openActivityWithParameters(
        targetClass: Class<T>,
        extras: (Bundle.() -> Unit) = {},  //optional extras
    ) {
        // an intent for opening target class
        val intent = Intent(this, targetClass)
        val bundle = Bundle()
        // The lambda fills a new Bundle that is then attached to the intent. With the default
        // empty lambda, the intent carries an empty extras bundle.
        extras.invoke(bundle)
        intent.putExtras(bundle)

        // start activity
        startActivity(intent)
    }

    /** Plain form of [openActivityWithParameters] that the callers use, with the context first. */
    @JvmName("openActivityWithParametersOf")
    fun <T> openActivityWithParameters(context: Context, targetClass: Class<T>, extras: (Bundle.() -> Unit) = {}) =
        context.openActivityWithParameters(targetClass, extras)
}
