// Stand-in for Google Mobile Ads (an ad service not served here): the error a failed load
// reports. Every load of this stand-in fails with code 3, "No fill.".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
