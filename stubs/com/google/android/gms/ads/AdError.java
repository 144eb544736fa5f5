// Stand-in for Google Mobile Ads (an ad service not served here): an error with a code, a
// message and a domain, as the ad callbacks report it.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's AdError, this has no getCode, getMessage or getDomain.
 */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message='" + message
                + "', domain='" + domain + "'}";
    }
}
