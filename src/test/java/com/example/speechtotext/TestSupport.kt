package com.example.speechtotext

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (Room and coroutines finish on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // runs what is due and moves the looper's clock on, so delayed posts come due as well
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs} ms" }
        Thread.sleep(20)
    }
}

/** Observes [liveData] and waits for a value that satisfies [accept]. */
fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean): T {
    var latest: T? = null
    val observer = androidx.lifecycle.Observer<T> { latest = it }
    observeForever(observer)
    try {
        waitUntil { latest?.let(accept) == true }
        return latest!!
    } finally {
        removeObserver(observer)
    }
}

/**
 * The app keeps its Preferences and both Room databases in process-wide singletons, built from the
 * first test's context: forget them so that each test starts from a fresh install.
 */
fun resetAppSingletons() {
    for (owner in listOf(
        com.example.speechtotext.core.utils.preferences.Preferences::class.java to "instance",
        com.example.speechtotext.data.local.speechDatabase.db.SpeechDb::class.java to "INSTANCE",
        com.example.speechtotext.data.local.transcriptionDatabase.db.TranscriptionAudioDatabase::class.java to "INSTANCE"
    )) {
        owner.first.getDeclaredField(owner.second).apply { isAccessible = true }.set(null, null)
    }
    // so does androidx's FileProvider, with the data folders of the first test that shared a file
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    com.example.speechtotext.billing.billing.IapConnector.clearPurchasesForTest()
}

/** Clicks as a user does: the app's safe-click listeners lock out clicks for a second after one. */
fun android.view.View.userClick() {
    performClick()
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
}

/** Starts the activity [from] asked for last, as the system would. */
fun startNext(from: android.app.Activity): android.app.Activity {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started no activity")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * With the microphone allowed, taps [mic] so a new recognizer starts listening, goes back to the
 * More tab, and tells whether that recognizer was released.
 */
fun releasesRecognizerOnLeaving(activity: androidx.activity.ComponentActivity, nav: androidx.navigation.NavController, mic: android.view.View): Boolean {
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
    val before = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()
    mic.performClick()
    advanceUntil { org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer().let { it != null && it !== before } }
    val listening = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()
    activity.onBackPressedDispatcher.onBackPressed()
    advanceUntil { nav.currentDestination?.id == R.id.moreFragment }
    return shadowOf(listening).isDestroyed
}
