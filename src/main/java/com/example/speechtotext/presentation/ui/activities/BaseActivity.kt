/*
 * Gives every subclass a lazily created Firebase Analytics instance and a base context whose
 * locale is chosen before the activity attaches it.
 */
package com.example.speechtotext.presentation.ui.activities

import android.content.Context
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import com.example.speechtotext.core.utils.ContextUtils
import com.example.speechtotext.core.utils.preferences.Preferences
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

open class BaseActivity: AppCompatActivity() {
    val firebaseInstance: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // The locale comes from the language tag saved in Preferences, else the first system
            // locale, else the JVM default; each branch hands the context returned by
            // ContextUtils.updateLocale to super.
            val prefs = Preferences.initPrefs(it)
            prefs.locale?.let { locale ->
                val l = Locale.forLanguageTag(locale)
                super.attachBaseContext(ContextUtils.updateLocale(newBase,l))
            } ?: run{
                ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]?.let { locale->
                    super.attachBaseContext(ContextUtils.updateLocale(newBase,locale))
                } ?: run{
                    super.attachBaseContext(ContextUtils.updateLocale(newBase,Locale.getDefault()))

                }
            }
        }
    }


}
