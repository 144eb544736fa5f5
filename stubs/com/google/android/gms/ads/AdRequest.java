// Stand-in for Google Mobile Ads (an ad service not served here): an ad request carries nothing;
// every load made with it ends in "no fill".
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
