package com.library.sdk.admob

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Loads the small (320x50) banners shown at the foot of some screens.
 */
class AdmobBannerAd {

    /**
     * Double-checked: the volatile read skips the lock once an instance exists; the second check
     * inside the lock keeps two threads from each creating one.
     */
    companion object {
        @Volatile
        private var instance: AdmobBannerAd? = null

        fun getInstance(): AdmobBannerAd =
            instance ?: synchronized(this) {
                instance ?: AdmobBannerAd().also { instance = it }
            }
    }

    private val tag: String = "bannerAd**"

    /**
     * Loads a banner and hands the loaded AdView to [onAdLoaded]; the caller puts it in its
     * container. [onLoading] runs once the request is sent, [onFailedtoLoad] when no request is
     * made (purchased, banner off, offline, no id) or the load fails, so the caller can hide the
     * banner area.
     *
     * @param isAnalyticsEnabled (Boolean) whether to report the banner's revenue,
     * (FirebaseAnalytics?) the instance it is reported to.
     */
    fun loadSmallAdBanner(
        context: Activity,
        adId: String,
        isPurchased: Boolean,
        isBannerEnabled: Boolean,
        isAnalyticsEnabled: Pair<Boolean, FirebaseAnalytics?> = Pair(false, null),
        onLoading: () -> Unit = {},
        onAdLoaded: (AdView) -> Unit,
        onFailedtoLoad: () -> Unit = {}
    ) {
        val (enableAdRevenue, firebaseAnalytics) = isAnalyticsEnabled
        // These checks run before any AdView is made: onFailedtoLoad runs at once and onLoading
        // never runs.
        if (isPurchased || !isBannerEnabled || !context.isInternetAvailable() || adId.isEmpty()) {
            onFailedtoLoad()
            return
        }

        onLoading()
        val adView = AdView(context)
        adView.setAdUnitId(adId)
        // AdSize.BANNER is the fixed 320x50 dp size.
        adView.setAdSize(AdSize.BANNER)
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                showLog(tag, "onAdLoaded: $adId")
                // The caller gets this same AdView and must add it to its own container; nothing
                // here attaches it.
                onAdLoaded.invoke(adView)
                // Revenue is reported only when enabled and an analytics instance is given.
                if (enableAdRevenue && firebaseAnalytics != null) {
                    GetAdRevenueFromServer.getInstance().getAdRevenueToServer(adView, "banner_ad", firebaseAnalytics)
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                showLog(tag, "Failed to load: $error")
                // No retry is made; the caller decides what to do with the empty area.
                onFailedtoLoad()
            }
        })
        adView.loadAd(AdRequest.Builder().build())
    }
}
