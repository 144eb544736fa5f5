package com.evtavo.office.ads;

/**
 * Process-wide ad switches read by the office reader screens. They start in the "no purchase"
 * state and are changed by the billing listeners (SplashActivity, PremiumActivityNew).
 */
public class Const {

    /** Whether the office reader may show its native ad; cleared once a purchase is restored. */
    public static boolean showWordNative = true;

    /** Whether the user has purchased; ads are hidden when it is true. */
    public static boolean purchased = false;

    /**
     * This is only an assignment and tells no one, so each screen sees the new value the next time
     * it reads purchased.
     */
    public static void setPurchased(boolean purchased) {
        Const.purchased = purchased;
    }
}
