package com.library.sdk.admob

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

/**
 * True when the active network has internet capability. Ad requests are skipped without it, since
 * they could only fail.
 */
fun Context.isInternetAvailable(): Boolean {
    // No ConnectivityManager, no active network or no capabilities all count as offline.
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    // The capability says the network is meant to reach the internet, not that a request will get
    // through.
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * The same check for callers that pass the context as an argument. The JVM name differs because
 * both forms would otherwise compile to the same static method.
 */
@JvmName("isInternetAvailableFor")
fun isInternetAvailable(context: Context): Boolean = context.isInternetAvailable()

/** Debug log of the ad helpers; every message goes out under the caller's tag. */
fun showLog(tag: String, msg: String) {
    Log.d(tag, msg)
}
