package com.library.sdk.admob

import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports what a loaded ad earns to Firebase Analytics as an ad_impression event. The ad network
 * tells the value through the ad's paid-event listener, so nothing is logged until an ad is paid
 * for.
 */
class GetAdRevenueFromServer {

    companion object {
        @Volatile
        private var instance: GetAdRevenueFromServer? = null

        /**
         * Double-checked creation, as in the other ad singletons: one shared instance.
         */
        fun getInstance(): GetAdRevenueFromServer =
            instance ?: synchronized(this) {
                instance ?: GetAdRevenueFromServer().also { instance = it }
            }
    }

    private val tag: String = "adRevenue**"

    /**
     * Attaches the paid-event listener to [ad] (a NativeAd, AppOpenAd, InterstitialAd or AdView);
     * [type] names the ad format in the logged event. Any other object is only logged.
     */
    fun getAdRevenueToServer(ad: Any, type: String, analytics: FirebaseAnalytics) {
        // Setting the listener again on the same ad replaces the earlier one, so each paid event
        // is logged once.
        val paidListener = OnPaidEventListener { adValue -> logAdRevenue(adValue, type, analytics) }
        when (ad) {
            is NativeAd -> ad.setOnPaidEventListener(paidListener)
            is AppOpenAd -> ad.setOnPaidEventListener(paidListener)
            is InterstitialAd -> ad.setOnPaidEventListener(paidListener)
            is AdView -> ad.setOnPaidEventListener(paidListener)
            else -> showLog(tag, "No revenue tracking for $type: $ad")
        }
    }

    private fun logAdRevenue(adValue: AdValue, type: String, analytics: FirebaseAnalytics) {
        // The network reports micros of the currency; the event carries whole units.
        val revenue = adValue.valueMicros / 1_000_000.0
        showLog(tag, "$type paid $revenue ${adValue.currencyCode}")
        val params = Bundle().apply {
            // The platform is always "admob"; type tells the formats apart.
            putString(FirebaseAnalytics.Param.AD_PLATFORM, "admob")
            putString(FirebaseAnalytics.Param.AD_FORMAT, type)
            // A whole-unit double: 1_250_000 micros becomes 1.25, paired with the reported
            // currency code.
            putDouble(FirebaseAnalytics.Param.VALUE, revenue)
            putString(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
        }
        // ad_impression is the standard Firebase Analytics event for ad revenue, so the value
        // lands in its revenue reports.
        analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
    }
}
