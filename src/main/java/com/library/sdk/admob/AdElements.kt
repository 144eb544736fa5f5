package com.library.sdk.admob

import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView

/**
 * The seven asset views of a native ad layout, in the order the screens pass them: star rating,
 * media, headline, call-to-action, app icon, body and the "Ad" label. NativeAds.populateNativeAdView
 * registers them on the NativeAdView and fills them from the ad.
 */
class AdElements(
    val ratingBar: RatingBar,
    val mediaView: MediaView,
    val headlineView: TextView,
    val callToActionButton: Button,
    val iconView: ImageView,
    val bodyView: TextView,
    val advertisementView: TextView
)
