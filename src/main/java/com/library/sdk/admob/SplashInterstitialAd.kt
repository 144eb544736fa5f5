package com.library.sdk.admob

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics

open class SplashInterstitialAd {
    companion object {
        @Volatile
        private var instance: SplashInterstitialAd? = null

        /**
         * Retrieves the singleton instance of the `SplashInterstitialAd` class.
         *
         * This method ensures that only **one instance** of `SplashInterstitialAd` is created,
         * following the **double-checked locking** pattern for thread safety.
         *
         * ## Usage:
         * ```
         * val adInstance = SplashInterstitialAd.getInstance()
         * ```
         *
         * ## Why Use This?
         * - Ensures **only one instance** is created.
         * - Avoids unnecessary synchronization overhead.
         * - Provides a **globally accessible** instance.
         *
         * @return The singleton instance of `SplashInterstitialAd`, initializing it if necessary.
         */
        fun getInstance(): SplashInterstitialAd = instance ?: synchronized(this) {
            instance ?: SplashInterstitialAd().also { instance = it }
        }
    }

    /**
     * Holds at most one ready ad; it is cleared on each new load, on dismissal and on show
     * failure, so a shown ad is never reused.
     */
    var mInterstitialAd: InterstitialAd? = null
        private set

    /**
     * Loads an interstitial ad and optionally provides callbacks for success or failure.
     *
     * @param activity The activity used as context for loading the ad.
     * @param interAdId The ID of the interstitial ad unit to load.
     * @param isAdOnRemotely A flag indicating whether the ad is enabled remotely.
     * @param isAlreadyPurchase A flag indicating whether the user has already made an in-app purchase, in which case the ad will not be loaded.
     * @param adRevenueConfig A pair containing a boolean flag for ad revenue tracking and a `FirebaseAnalytics` instance.
     * @param onAdLoaded A optional callback function that is called when the ad is successfully loaded, providing the `InterstitialAd` instance.
     * @param onAdFailToLoad A optional callback function that is called when the ad fails to load, providing the `LoadAdError` instance.
     *
     * If the conditions for displaying an ad are met, the method loads an interstitial ad with the provided ad ID.
     * If the ad loads successfully, the `mInterstitialAd` property is set, and optional `onAdLoaded` callback is invoked.
     * If the ad fails to load, the error is logged, and the `onAdFailToLoad` callback is invoked (if provided).
     * Ad revenue tracking is performed if enabled.
     */
    fun loadInterstitialAd(
        activity: Activity,
        interAdId: String, isAdOnRemotely: Boolean = true, isAlreadyPurchase: Boolean = false,
        adRevenueConfig: Pair<Boolean, FirebaseAnalytics?> = Pair(false, null),
        onAdLoaded: ((InterstitialAd) -> Unit)? = null,
        onAdFailToLoad: ((LoadAdError) -> Unit)? = null
    ) {

        val (isAdRevenueEnable, firebaseAnalytics) = adRevenueConfig
        // Cleared before the checks, so any early exit below leaves no stale ad and no callback
        // fires.
        mInterstitialAd = null

        val context = activity
        // With no connection, purchase, an empty id or the remote flag off, neither onAdLoaded nor
        // onAdFailToLoad is called, so callers must not wait only on those callbacks.
        if (context.isInternetAvailable()) {
            if (isAlreadyPurchase.not()) {
                if (interAdId.isNotEmpty() && isAdOnRemotely) {
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        context, interAdId,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // A failed load keeps the field null, so a later show call goes
                                // straight to the listener.
                                mInterstitialAd = null
                                showLog("splashInterLoad**", "SplashInterAdFailedToLoad: $adError")
                                onAdFailToLoad?.invoke(adError)
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                mInterstitialAd = interstitialAd
                                showLog("splashInterLoad**", "SplashInterAdLoaded: $interstitialAd")
                                onAdLoaded?.invoke(interstitialAd)
                                // Revenue is reported only when enabled and an analytics instance
                                // was given; a missing instance skips it quietly.
                                if (isAdRevenueEnable && firebaseAnalytics != null) {
                                    GetAdRevenueFromServer.getInstance().getAdRevenueToServer(
                                        interstitialAd,
                                        "splash_interstitial_ad", firebaseAnalytics
                                    )
                                }

                            }
                        })
                }
            }
        }

    }

    /**
     * Shows an interstitial ad and sets up callbacks for ad dismissal, display, and failure to show.
     *
     * @param activity The activity used for rendering the ad.
     * @param clickActionListener The listener for the ad dismissal.
     *
     * When the ad is dismissed, the `clickActionListener` is called and the `mInterstitialAd` property is set to null.
     * If the ad fails to show, the method logs the failure and calls the `clickActionListener`.
     * If the ad is successfully shown, the method logs the success.
     * If no ad is loaded, the `clickActionListener` is called right away.
     */
    fun showInterstitialAdSplash(
        activity: Activity, clickActionListener: () -> Unit
    ) {
        // With no loaded ad the listener runs at once, so the caller's next step always proceeds.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(activity)
            // The callback is set right after show is called on the same thread, so it is in place
            // before any dismissal or failure event is delivered.
            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Cleared before invoking the listener so that a listener which loads or
                        // shows again sees no spent ad.
                        mInterstitialAd = null
                        clickActionListener.invoke()
                        showLog("splashInterLoad**", "SplashInteronAdDismissedFullScreen")
                    }

                    override fun onAdShowedFullScreenContent() {
                        showLog("splashInterLoad**", "SplashInteronAdShowedFullScreen")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        showLog("splashInterLoad**", "SplashInteronAdFailedToShowFullScreenContent")
                        // A failed show also ends the flow through the listener, so the caller
                        // never waits on an ad that will not appear.
                        mInterstitialAd = null
                        clickActionListener.invoke()
                    }
                }
        } else {
            clickActionListener.invoke()
        }
    }
}
