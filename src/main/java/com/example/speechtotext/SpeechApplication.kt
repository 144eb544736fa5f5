/*
 * Sets up the app process when it starts. It installs an ANR watchdog that reports the first
 * app-package frame of the main-thread trace as an analytics event. It also forces light mode,
 * starts Koin with the listed modules, and registers this same instance with the process
 * lifecycle, with the activity callbacks and with three ad singletons. Activity pause and resume
 * keep one shared static flag up to date.
 */
package com.example.speechtotext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.speechtotext.core.di.audioTranscriptionRoomModule
import com.example.speechtotext.core.di.chatApiConversionApiModule
import com.example.speechtotext.core.di.chatStartSessionApiModule
import com.example.speechtotext.core.di.deleteChatSessionApiModule
import com.example.speechtotext.core.di.notesModel
import com.example.speechtotext.core.di.recordingModule
import com.example.speechtotext.core.di.repositoryModule
import com.example.speechtotext.core.di.summaryApiModule
import com.example.speechtotext.core.di.transcribeApiModule
import com.example.speechtotext.core.di.transcriptionViewModelModule
import com.example.speechtotext.core.di.useCaseModule
import com.example.speechtotext.core.di.viewModelModule
import com.github.anrwatchdog.ANRError
import com.github.anrwatchdog.ANRWatchDog
import com.google.firebase.analytics.FirebaseAnalytics
import com.library.sdk.admob.InterstitialMain
import com.library.sdk.admob.MainOpenApp
import com.library.sdk.admob.ShowAdAfterPremium
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class SpeechApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks
{
    companion object
    {
        // One flag shared by all activities. It is set true on any resume and false on any pause,
        // so it reflects only the most recent of those two transitions.
        var isActivityRunning = false

        // Sends a single "value" string parameter under the given event name. With a null context
        // no event is sent, but the name is still logged.
        fun firebaseAnalytics(eventName: String, logEvent: String, context: Context?)
        {
            val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
            val params = Bundle()
            params.putString("value", logEvent)
            firebaseAnalytics?.logEvent(eventName, params)
            Log.e("customfirebaseAnalytics**", eventName)

        }
    }

    override fun onCreate()
    {
        super.onCreate()

        // The listener is called when the watchdog judges the main thread blocked, and start()
        // begins the monitoring.
        ANRWatchDog().setANRListener(object : ANRWatchDog.ANRListener
        {
            override fun onAppNotResponding(error: ANRError)
            {
                // Walks the cause chain and takes the first throwable whose message mentions
                // "main", ignoring case, as the main-thread trace. A null message becomes "Unknown
                // Thread", which never matches, so that throwable is skipped; if no cause matches,
                // nothing is reported.
                var cause: Throwable? = error
                while(cause != null)
                {
                    val causeMessage = cause.message ?: "Unknown Thread"
                    if (causeMessage.contains("main", ignoreCase = true))
                    {
                        // Reports the first app frame of the main thread trace, then stops
                        for (stackTrace in cause.stackTrace)
                        {
                            val classNames = stackTrace.className
                            val methodName = stackTrace.methodName
                            val fileName = stackTrace.fileName
                            val lineNumber = stackTrace.lineNumber
                            if (classNames.startsWith("com.example.speechtotext"))
                            {
                                Log.e(
                                    "ANRWatchDog**", "ANR detected in class: $classNames, " +
                                            "method: $methodName, " +
                                            "file: $fileName, " +
                                            "line: $lineNumber"
                                )
                                val getClassName =
                                    classNames.substringAfterLast(".").lowercase()
                                val logEventAnr = "AV_47_C_${getClassName}_L_$lineNumber"
                                val formattedFileName =
                                    "F_(${fileName.replace(".", "_").lowercase()})"
                                firebaseAnalytics(logEventAnr, formattedFileName, this@SpeechApplication)
                                return
                            }
                        }
                        // A matching trace with no app frame ends the search here, and later
                        // causes are not examined.
                        return
                    }
                    cause = cause.cause
                }
            }
        }).start()

        // The app stays in light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Koin can be started only once per process, so this belongs in Application.onCreate and
        // nowhere else.
        startKoin {
            androidContext(this@SpeechApplication)
            modules(
                listOf(
                    notesModel,
                    repositoryModule,
                    viewModelModule,
                    recordingModule,
                    audioTranscriptionRoomModule,
                    transcribeApiModule,
                    summaryApiModule,
                    chatStartSessionApiModule,
                    chatApiConversionApiModule,
                    deleteChatSessionApiModule,
                    transcriptionViewModelModule,
                    useCaseModule
                )
            )
        }
        // The same instance is handed to every registration below, so each of them observes the
        // whole process rather than one screen.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
        MainOpenApp.getInstance().registerLifecycleObserver(this)
        InterstitialMain.getInstance().registerLifecycleObserver(this)
        ShowAdAfterPremium.getInstance().registerLifecycleObserver(this)

    }


    // Pausing any activity clears the shared flag.
    override fun onActivityPaused(activity: Activity) {
        isActivityRunning = false
    }

    // Resuming any activity sets the shared flag.
    override fun onActivityResumed(activity: Activity) {
        isActivityRunning = true
    }

    // The remaining callbacks are empty but must be present to satisfy ActivityLifecycleCallbacks.
    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

}
