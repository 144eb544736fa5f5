/*
 * Keeps the app's settings in one private SharedPreferences file: display flags, language choices,
 * text styling, a recording time limit, purchase and first-run flags, permission-rationale flags
 * and the last notification's contents. Each property reads its key with a fixed default and
 * writes through an editor committed with apply(). The companion object holds one shared instance,
 * so initPrefs must run before getPrefsInstance or prefsInstance, which throw
 * IllegalStateException until then. The Java-style functions near the end forward to the same
 * properties under their own JVM names.
 */
package com.example.speechtotext.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.example.speechtotext.R
import java.util.concurrent.TimeUnit

class Preferences(context: Context) {

    /**
     * Every property below reads and writes this one file, "MyPrefsSpeech". Changing the file name
     * or a key string makes existing stored values unreachable, and the getters fall back to their
     * defaults.
     */
    private val mPrefs: SharedPreferences = context.getSharedPreferences("MyPrefsSpeech", Context.MODE_PRIVATE)

    var isShowLines: Boolean
        get() = mPrefs.getBoolean("lines", true)
        set(isShow) {
            val mEditor = mPrefs.edit()
            // apply() updates the in-memory map at once and writes to disk in the background, so a
            // getter called right after the setter already sees the new value.
            mEditor.putBoolean("lines", isShow).apply()
        }

    var isDark: Boolean
        get() = mPrefs.getBoolean("dark", false)
        set(isDark) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("dark", isDark).apply()
        }

    /**
     * Passing null to putString removes the key, so the next read returns the default "en" again.
     */
    var locale: String?
        get() = mPrefs.getString("lan", "en")
        set(locale) {
            val mEditor = mPrefs.edit()
            mEditor.putString("lan", locale).apply()
        }

    /**
     * Stored in milliseconds, and the default is TimeUnit.MINUTES.toMillis(10) = 600000.
     */
    var proRecordTime: Long
        get() = mPrefs.getLong("pro_count_timer", TimeUnit.MINUTES.toMillis(10))
        set(time) {
            val mEditor = mPrefs.edit()
            mEditor.putLong("pro_count_timer", time).apply()
        }

    var languageName: String?
        get() = mPrefs.getString("lanName", "English")
        set(name) {
            val mEditor = mPrefs.edit()
            mEditor.putString("lanName", name).apply()
        }

    /**
     * The elvis fallback makes the type non-null even though getString is declared to return a
     * nullable String.
     */
    var languageOne: String
        get() = mPrefs.getString("lanOne", "English") ?: "English"
        set(language1) {
            val mEditor = mPrefs.edit()
            mEditor.putString("lanOne", language1).apply()
        }

    var speakToTextLanguage: String
        get() = mPrefs.getString("speak_to_text", "English") ?: "English"
        set(language1) {
            val mEditor = mPrefs.edit()
            mEditor.putString("speak_to_text", language1).apply()
        }

    var languageForTranscription: String
        get() = mPrefs.getString("languageForTranscription", "English") ?: "English"
        set(language1) {
            val mEditor = mPrefs.edit()
            mEditor.putString("languageForTranscription", language1).apply()
        }
    /**
     * Unlike languageOne, this getter passes through getString's nullable result without a
     * fallback.
     */
    var languageTwo: String?
        get() = mPrefs.getString("lanTwo", "Spanish")
        set(language2) {
            val mEditor = mPrefs.edit()
            mEditor.putString("lanTwo", language2).apply()
        }

    var languageOneVoice: String?
        get() = mPrefs.getString("lanOneVoice", "English")
        set(language1) {
            val mEditor = mPrefs.edit()
            mEditor.putString("lanOneVoice", language1).apply()
        }
    var languageTwoVoice: String?
        get() = mPrefs.getString("lanTwoVoice", "Spanish")
        set(language2) {
            val mEditor = mPrefs.edit()
            mEditor.putString("lanTwoVoice", language2).apply()
        }
    var languagePosition: Int
        get() = mPrefs.getInt("lang_position", 0)
        set(position) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("lang_position", position).apply()
        }
    var textSize: Float
        get() = mPrefs.getFloat("text_size", 18f)
        set(textSize) {
            val mEditor = mPrefs.edit()
            mEditor.putFloat("text_size", textSize).apply()
        }
    var fontPosition: Int
        get() = mPrefs.getInt("font_position", 0)
        set(fontPosition) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("font_position", fontPosition).apply()
        }
    var isGoogleDialog: Boolean
        get() = mPrefs.getBoolean("is_google_dialog", true)
        set(isGoogleDialog) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("is_google_dialog", isGoogleDialog).apply()
        }
    /**
     * Uses the same "pro_count" key as prMood, so both properties read and write one stored value,
     * and a write through either is seen by the other.
     */
    var proCounterMood: Int
        get() = mPrefs.getInt("pro_count", 1)
        set(proCounter) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("pro_count", proCounter).apply()
        }

    var isFirstTimeWrite: Boolean
        get() = mPrefs.getBoolean("is_first_time_write", true)
        set(firstTimeWrite) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("is_first_time_write", firstTimeWrite).apply()
        }
    var isPurchased: Boolean
        get() = mPrefs.getBoolean("is_purchased", false)
        set(premium) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("is_purchased", premium).apply()
        }

    var isFirstTime: Boolean
        get() = mPrefs.getBoolean("is_first_time", true)
        set(isFirstTime) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("is_first_time", isFirstTime).apply()
        }

    /**
     * The stored key "rational_dg_not" differs from the property name, so the key string is what
     * matters for data already saved.
     */
    var rationaleDialogShown: Boolean
        get() = mPrefs.getBoolean("rational_dg_not", false)
        set(rationalDg) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("rational_dg_not", rationalDg).apply()
        }

    var rationaleDialogMic: Boolean
        get() = mPrefs.getBoolean("rational_dg_mic", false)
        set(rationalDg) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("rational_dg_mic", rationalDg).apply()
        }

    var rationaleDialogStorage: Boolean
        get() = mPrefs.getBoolean("rational_dg_storage", false)
        set(rationalDg) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("rational_dg_storage", rationalDg).apply()
        }

    /**
     * The default is the resource identifier R.color.blaki, not an ARGB value, and the same holds
     * for bgColor and lineColor.
     */
    var textColor: Int
        get() = mPrefs.getInt("text_color", R.color.blaki)
        set(textColor) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("text_color", textColor).apply()
        }

    var bgColor: Int
        get() = mPrefs.getInt("bg_color", R.color.defBgNote)
        set(bgColor) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("bg_color", bgColor).apply()
        }

    var lineColor: Int
        get() = mPrefs.getInt("line_color", R.color.blaki)
        set(lineColor) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("line_color", lineColor).apply()
        }

    /**
     * Shares the "pro_count" key and its default of 1 with proCounterMood.
     */
    var prMood: Int
        get() = mPrefs.getInt("pro_count", 1)
        set(proCounter) {
            val mEditor = mPrefs.edit()
            mEditor.putInt("pro_count", proCounter).apply()
        }

    var ifFromNotification: Boolean
        get() = mPrefs.getBoolean("IfFromNotification", false)
        set(fromNotification) {
            val mEditor = mPrefs.edit()
            mEditor.putBoolean("IfFromNotification", fromNotification).apply()
        }

    /**
     * Title, body and image are three separate keys, each written with its own apply(), so they
     * are not saved as one unit.
     */
    var notificationTitle: String?
        get() = mPrefs.getString("notificationTitle", "")
        set(title) {
            val mEditor = mPrefs.edit()
            mEditor.putString("notificationTitle", title).apply()
        }

    var notificationBody: String?
        get() = mPrefs.getString("notificationBody", "")
        set(body) {
            val mEditor = mPrefs.edit()
            mEditor.putString("notificationBody", body).apply()
        }

    var notificationImage: String?
        get() = mPrefs.getString("notificationImage", "")
        set(img) {
            val mEditor = mPrefs.edit()
            mEditor.putString("notificationImage", img).apply()
        }


    // Java-style accessor forms that the callers use
    @JvmName("isPurchasedCall") fun isPurchased() = isPurchased
    @JvmName("setPurchasedCall") fun setPurchased(value: Boolean) { isPurchased = value }
    @JvmName("isGoogleDialogCall") fun isGoogleDialog() = isGoogleDialog
    @JvmName("setGoogleDialogCall") fun setGoogleDialog(value: Boolean) { isGoogleDialog = value }
    /**
     * Returns the shared "pro_count" value, the same one prMood holds.
     */
    @JvmName("getProCounterMoodCall") fun getProCounterMood() = proCounterMood
    @JvmName("getTextSizeCall") fun getTextSize() = textSize
    @JvmName("setTextSizeCall") fun setTextSize(value: Float) { textSize = value }
    @JvmName("setLanguageForTranscriptionCall") fun setLanguageForTranscription(value: String) { languageForTranscription = value }
    @JvmName("setLocaleCall") fun setLocale(value: String?) { locale = value }

    companion object {
        @Volatile
        private var instance: Preferences? = null

        fun initPrefs(context: Context): Preferences {
            // Once an instance exists, it is returned and the context argument is ignored. The
            // instance keeps only the SharedPreferences obtained from the first context, not the
            // context itself.
            return instance ?: synchronized(this) {
                val prefs = Preferences(context)
                instance = prefs
                prefs
            }
        }

        fun getPrefsInstance(): Preferences {
            // Throws until initPrefs has run at least once in the process.
            return instance ?: throw IllegalStateException("Preferences not initialized!")
        }

        /** Property form of getPrefsInstance() that the callers use. */
        val prefsInstance: Preferences
            /**
             * The JVM name prefsInstance keeps this getter from clashing with the
             * getPrefsInstance() function, which already has that signature.
             */
            @JvmName("prefsInstance") get() = getPrefsInstance()
    }
}
