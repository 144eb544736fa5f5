// Stand-in for Google Mobile Ads (an ad service not served here): the result of an interstitial
// load. With this stand-in only onAdFailedToLoad (no fill) is ever called.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
