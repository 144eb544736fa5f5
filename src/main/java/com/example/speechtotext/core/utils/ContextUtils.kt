/*
 * Builds context wrappers whose resources use a chosen locale, and reads the app's supported
 * locales from two parallel string arrays. Both helpers are stateless companion functions; the
 * class itself only wraps the context that updateLocale creates.
 */
package com.example.speechtotext.core.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.example.speechtotext.R
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {

        fun updateLocale(ctx: Context, localeToSwitchTo: Locale): ContextWrapper {
            val resources = ctx.resources
            val locale = localeToSwitchTo
            val configuration = resources.configuration
            val localeList = LocaleList(locale)
            // This sets the process-wide default locale list as well, so later default-locale
            // formatting anywhere in the app follows the new locale.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            val context = ctx.createConfigurationContext(configuration)
            return ContextUtils(context)
        }

        fun getLocalesList(resources: Resources): Map<String, String> {
            val locales = resources.getStringArray(R.array.supported_locales)
            val localesNames = resources.getStringArray(R.array.supported_locales_names)

            // Codes and names are paired by index, and the longer array is cut to the length of
            // the shorter one. If a code appears twice, the later name wins. For example,
            // ["en","fr"] with ["English","French"] gives {en=English, fr=French}.
            return locales.zip(localesNames).toMap()
        }

    }
}
