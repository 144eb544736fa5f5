package com.example.speechtotext

import android.os.Looper
import androidx.lifecycle.LiveData
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds (Room and coroutines finish on other threads). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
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
