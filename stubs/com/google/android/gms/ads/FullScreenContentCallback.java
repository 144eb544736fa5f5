// Stand-in for Google Mobile Ads (an ad service not served here): events of a full-screen ad.
// No ad is ever shown by this stand-in, so none of them is called.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
