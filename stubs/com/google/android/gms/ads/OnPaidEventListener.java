// Stand-in for Google Mobile Ads (an ad service not served here): told when an ad earns money.
// No ad is ever loaded here, so it is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
