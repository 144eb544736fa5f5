/*
 * Loads AdMob native ads and binds them into an inflated NativeAdView inside a caller's
 * FrameLayout. A shared NativeAds instance does the work in three steps: loadNativeAd gates and
 * requests an ad, createNativeAdView inflates the layout, and populateNativeAdView fills it in.
 * Results go only through callbacks, so the caller must hold on to the loaded NativeAd and pass it
 * on to be bound. showLoadedNativeAdLayout decides, apart from loading, whether a placeholder view
 * is visible.
 */
package com.library.sdk.admob

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.example.speechtotext.core.utils.beGone
import com.example.speechtotext.core.utils.beVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics

open class NativeAds {
    companion object {
        private var created: NativeAds? = null
        @get:JvmName("instance") val instance: NativeAds get() = getInstance()

        /**
         * Lazy singleton: the first caller creates the instance under the companion's lock, and
         * the second null check stops a racing thread from creating another one.
         */
        fun getInstance(): NativeAds {
            return created ?: synchronized(this) {
                created ?: NativeAds().also {
                    created = it
                }
            }
        }
    }

    /**
     * Loads a native ad; invokes onFailure when the ad is not requested or fails to load.
     *
     * @param adRevenueConfig (Boolean) determines whether to calculate ad revenue based on ad content.
     * (FirebaseAnalytics?) Firebase Analytics instance used to log the calculated ad revenue.
     */

    fun loadNativeAd(
        activity: Activity,
        nativeId: String,
        isAlreadyPurchased: Boolean = false,
        isAdOnRemotely: Boolean? = true,
        adRevenueConfig: Pair<Boolean, FirebaseAnalytics?> = Pair(false, null),  // Pair for (enableAdRevenue, firebaseAnalytics)
        toDoBeforeAdRequest: (() -> Unit)? = null,
        onAdLoaded: (NativeAd) -> Unit,
        onFailure: () -> Unit = {},
        onAdClicked: (() -> Unit)? = null
    ) {
        val (enableAdRevenue, firebaseAnalytics) = adRevenueConfig
        // Any single condition skips the request and calls onFailure synchronously. A null
        // isAdOnRemotely counts as off: !(null == true) is true, so no ad is requested.
        if (isAlreadyPurchased || !(isAdOnRemotely == true) || !isInternetAvailable(context = activity) || nativeId.isEmpty()) {
            onFailure()
            return
        }

        // Runs only when the gate passes, just before the loader is built, so the caller can
        // prepare the UI for an incoming ad.
        toDoBeforeAdRequest?.invoke()

        val adLoaderBuilder = AdLoader.Builder(activity, nativeId)
            .forNativeAd { ad ->
                onAdLoaded(ad)
                // The caller's onAdLoaded runs first, so the log and any revenue report follow
                // whatever the caller does with the ad.
                showLog("NativeAd**", "onAdLoaded: $ad")

                // Revenue is reported only when the flag is true and an analytics instance was
                // supplied; either alone does nothing.
                if (enableAdRevenue && firebaseAnalytics != null) {
                    GetAdRevenueFromServer.getInstance().getAdRevenueToServer(ad, "native_ad", firebaseAnalytics)
                }
            }
            .withAdListener(object : AdListener() {
                // Together with the gate above, this is the second path to onFailure, so the
                // caller sees one failure callback whether the ad was skipped or failed.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    showLog("NativeAd**", "Failed to load: $error")
                    onFailure()
                }

                override fun onAdClicked() {
                    showLog("NativeAd**", "onAdClicked: ")
                    onAdClicked?.invoke()
                }
            })

        val adLoader = adLoaderBuilder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }


    /**
     * Inflates and returns a NativeAdView with the specified layout.
     */
    fun createNativeAdView(activity: Activity, @LayoutRes adLayout: Int): NativeAdView {
        // The inflated root has no parent, and the layout's root element must be a NativeAdView or
        // the cast throws ClassCastException.
        return activity.layoutInflater.inflate(adLayout, null) as NativeAdView
    }

    fun populateNativeAdView(
        frameLayout: FrameLayout,
        nativeColor: String?,
        nativeAd: NativeAd,
        adView: NativeAdView,
        adElements: AdElements
    ) {
        showLog("NativeAd**", "Ready To Populate: $nativeAd")

        adView.apply {
            // The asset views are registered on the NativeAdView before the ad is attached, so the
            // SDK knows which views belong to which assets.
            mediaView = adElements.mediaView
            starRatingView = adElements.ratingBar
            headlineView = adElements.headlineView
            callToActionView = adElements.callToActionButton
            iconView = adElements.iconView
            bodyView = adElements.bodyView
            (headlineView as TextView).text = nativeAd.headline
            setNativeAd(nativeAd)

            // Set the color for buttons and backgrounds
            if (nativeColor != null) {
                // The same parsed color tints the call-to-action button, the advertisement badge
                // and the rating bar progress.
                callToActionView?.backgroundTintList = getCallActionBtnColor(nativeColor)
                // Color.parseColor throws on a malformed string, so a non-null nativeColor must be
                // a valid color such as "#FF0000".
                adElements.advertisementView.backgroundTintList = getCallActionBtnColor(nativeColor)
                adElements.ratingBar.progressTintList = getCallActionBtnColor(nativeColor)
            }
        }

        // Handle Star Rating
        if (nativeAd.starRating == null) {
            // Each asset below follows one rule: if the ad lacks the value, its view is hidden;
            // otherwise it is shown and filled.
            adView.starRatingView?.beGone()
        } else {
            adView.starRatingView?.beVisible()
            // The rating is written only if the registered view really is a RatingBar; otherwise
            // it is just made visible.
            if (adView.starRatingView is RatingBar) {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            }
        }

        // Handle Body Text
        if (nativeAd.body == null) {
            adView.bodyView?.beGone()
        } else {
            adView.bodyView?.isSelected = true
            adView.bodyView?.beVisible()
            (adView.bodyView as TextView).text = nativeAd.body
        }

        // Handle Call to Action
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.beGone()
        } else {
            adView.callToActionView?.beVisible()
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Handle Icon
        if (nativeAd.icon == null) {
            adView.iconView?.beGone()
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.beVisible()
        }

        adView.setNativeAd(nativeAd)
        frameLayout.apply {
            // Clearing the container first means a repeat call replaces the previous ad view
            // instead of stacking a second one.
            removeAllViews()
            addView(adView)
        }
    }


    fun showLoadedNativeAdLayout(
        activity: Activity,
        view: View,
        remoteId: Boolean?,
        isAlreadyPurchased: Boolean
    ) {
        // The branches are checked in order: a purchase always hides the view, and being offline
        // shows it whatever remoteId is. For example, purchased=false, offline and remoteId=false
        // gives visible, while online with remoteId=null gives gone.
        when {
            isAlreadyPurchased -> view.beGone()
            !isInternetAvailable(context = activity) -> view.beVisible()
            remoteId == true -> view.beVisible()
            else -> view.beGone()
        }
    }

    private fun getCallActionBtnColor(nativeColor: String?): ColorStateList {
        // A null or unparsable string makes Color.parseColor throw, so callers pass only non-null
        // colors.
        return ColorStateList.valueOf(Color.parseColor(nativeColor))
    }

}
