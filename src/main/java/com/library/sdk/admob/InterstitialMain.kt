/*
 * A singleton that runs one interstitial flow at a time for the whole app. showMainInterAd checks
 * purchase, the switch, the network and whether another flow or an app open ad is on screen, then
 * asks isAdDue. When an ad is due, startFlow raises the loading dialog and sets the shared flags,
 * the ad loads, and after defaultTime it is shown if the requesting activity is still resumed.
 * Every outcome passes through endFlow and the once-only finish, so the flags and dialog are reset
 * and the caller continues. The resumed activity is tracked by the lifecycle callbacks once
 * registerLifecycleObserver has been called.
 */
package com.library.sdk.admob

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial shown between the app's screens. Each request loads an ad behind a loading
 * dialog and shows it, either when enough time has passed since the last one (time-based) or on
 * every other request (odd requests); the caller's listener runs once the ad flow has ended.
 */
class InterstitialMain : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * AdMob's sample interstitial unit. The app's resources hold no interstitial id, so
         * showMainInterAd uses this unless its caller passes one.
         */
        const val DEFAULT_INTER_AD_ID = "ca-app-pub-3940256099942544/1033173712"

        @Volatile
        private var instance: InterstitialMain? = null

        /**
         * Double-checked locking on the volatile instance: the lock is taken only until the first
         * instance exists.
         */
        fun getInstance(): InterstitialMain =
            instance ?: synchronized(this) {
                instance ?: InterstitialMain().also { instance = it }
            }
    }

    private val tag: String = "mainInter**"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Without registration, canShowOn cannot know the resumed activity and checks only that the
     * activity is alive.
     */
    private var isRegistered = false
    /**
     * Set on resume and cleared on pause or destroy of that same activity.
     */
    private var resumedActivity: Activity? = null
    private var admobLoadingDialog: Dialog? = null

    /** True from the start of a flow (loading dialog) until its listener has run. */
    private var isFlowInProgress = false

    /** Counts the requests of the odd-request mode; an ad is due on the 1st, 3rd, 5th... */
    private var requestCount = 0

    /** When the last interstitial was dismissed (elapsedRealtime ms), 0 before the first one. */
    private var lastAdDismissedAt = 0L

    /*
        This method should be called in Application Class
     */
    fun registerLifecycleObserver(appClass: Application) {
        // The resumed activity is tracked so a loaded ad is shown only on the screen that asked
        // for it while that screen is still in front.
        appClass.registerActivityLifecycleCallbacks(this@InterstitialMain)
        isRegistered = true
    }

    /**
     * Shows an interstitial if one is due, then runs [listener] exactly once: at once when the
     * user has purchased, the ad is off, the device is offline, another full-screen ad is on
     * screen or no ad is due; otherwise when the load fails, the ad cannot be shown, or the ad is
     * dismissed.
     *
     * @param admobLoadingDialogLayout layout of the full-screen dialog shown while the ad loads.
     * @param isTimeBase true: an ad is due when [intervalSeconds] seconds have passed since the last
     * one was dismissed; false: an ad is due on every other request.
     * @param defaultTime how long (ms) the loading dialog stays after the ad has loaded, before
     * the ad is shown.
     */
    fun showMainInterAd(
        activity: Activity,
        @LayoutRes admobLoadingDialogLayout: Int,
        isPurchased: Boolean,
        isOpenInterOn: Boolean,
        isTimeBase: Boolean,
        defaultTime: Long = 900,
        intervalSeconds: Int,
        interAdId: String = DEFAULT_INTER_AD_ID,
        listener: () -> Unit
    ) {
        // Local to this call, so each request has its own once-only guard across failure,
        // dismissal and the delayed check.
        var listenerCalled = false
        val finish = {
            if (!listenerCalled) {
                listenerCalled = true
                listener()
            }
        }

        // A flow already running, or an app open ad on screen, is not interrupted by a second ad.
        if (isPurchased || !isOpenInterOn || interAdId.isEmpty() || isFlowInProgress ||
            MainOpenApp.isShowingOpenAppAd || !activity.isInternetAvailable()
        ) {
            // Skipped requests never reach isAdDue, so they leave requestCount unchanged.
            finish()
            return
        }
        // Checked after the guards, so the odd-request counter counts only requests that could
        // have shown an ad.
        if (!isAdDue(isTimeBase, intervalSeconds)) {
            finish()
            return
        }

        // The dialog and flags are up before loading starts, so the wait for the network is
        // covered too.
        startFlow(activity, admobLoadingDialogLayout)
        InterstitialAd.load(
            activity,
            interAdId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showLog(tag, "MainInterAdFailedToLoad: $adError")
                    // endFlow runs before finish, so the caller's listener runs with the dialog
                    // gone and the flags cleared.
                    endFlow()
                    finish()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    showLog(tag, "MainInterAdLoaded: $interstitialAd")
                    // The callbacks are set before show, so neither a dismissal nor a show failure
                    // is missed.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdShowedFullScreenContent() {
                            showLog(tag, "MainInterOnAdShowedFullScreenContent")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            showLog(tag, "MainInterOnAdDismissedFullScreenContent")
                            // In time-based mode the interval is counted from dismissal, not from
                            // load or show.
                            lastAdDismissedAt = SystemClock.elapsedRealtime()
                            endFlow()
                            finish()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            showLog(tag, "MainInterOnAdFailedToShowFullScreenContent: $adError")
                            endFlow()
                            finish()
                        }
                    }
                    // The loading dialog stays for defaultTime so the ad does not cut in abruptly;
                    // a screen that has left the front by then gets no ad.
                    mainHandler.postDelayed({
                        // The check runs after the delay, when the screen may already have
                        // changed.
                        if (canShowOn(activity)) {
                            interstitialAd.show(activity)
                        } else {
                            endFlow()
                            finish()
                        }
                    }, defaultTime)
                }
            })
    }

    private fun isAdDue(isTimeBase: Boolean, intervalSeconds: Int): Boolean {
        // Time-based example with intervalSeconds 30: after a dismissal at 100 000 ms, a request
        // at 125 000 ms is not due (25 000 < 30 000) and one at 130 000 ms is. In counting mode,
        // requests 1, 3 and 5 leave an odd count and get an ad, while 2 and 4 do not.
        return if (isTimeBase) {
            lastAdDismissedAt == 0L ||
                    SystemClock.elapsedRealtime() - lastAdDismissedAt >= intervalSeconds * 1000L
        } else {
            requestCount++
            requestCount % 2 == 1
        }
    }

    /**
     * The activity must be alive and, when the callbacks are registered, must be the one currently
     * resumed.
     */
    private fun canShowOn(activity: Activity): Boolean =
        !activity.isFinishing && !activity.isDestroyed && (!isRegistered || resumedActivity === activity)

    /**
     * The neighbours are told an interstitial is up for the whole flow, so returning to the app
     * meanwhile neither shows an app open ad nor relaunches the premium screen over it.
     */
    private fun startFlow(activity: Activity, admobLoadingDialogLayout: Int) {
        // Set first, so a second request arriving during this flow is turned away by the guard in
        // showMainInterAd.
        isFlowInProgress = true
        MainOpenApp.isInterstitialShown = true
        ShowAdAfterPremium.getInstance().checkInterAdShown(true)
        showLoadingAdmobAdDialog(activity, admobLoadingDialogLayout)
    }

    /**
     * Dismisses the dialog and then clears what startFlow set.
     */
    private fun endFlow() {
        dismissLoadingAdmobAdDialog()
        MainOpenApp.isInterstitialShown = false
        ShowAdAfterPremium.getInstance().checkInterAdShown(false)
        isFlowInProgress = false
    }

    private fun showLoadingAdmobAdDialog(activity: Activity, admobLoadingDialogLayout: Int) {
        try {
            // A full-screen, non-cancelable white dialog covers the screen while the ad loads.
            admobLoadingDialog = Dialog(activity)
            admobLoadingDialog?.setContentView(admobLoadingDialogLayout)
            admobLoadingDialog?.setCancelable(false)
            admobLoadingDialog?.setCanceledOnTouchOutside(false)
            admobLoadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            admobLoadingDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            admobLoadingDialog?.show()
        } catch (e: Exception) {
            Log.e(tag, "Exception $e")
        }
    }

    private fun dismissLoadingAdmobAdDialog() {
        try {
            // Errors from dismissing are ignored and the reference is dropped either way, so the
            // next flow builds a fresh dialog.
            if (admobLoadingDialog?.isShowing == true) admobLoadingDialog?.dismiss()
        } catch (_: Exception) {
        }
        admobLoadingDialog = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    /**
     * Used by canShowOn; only the most recently resumed activity is kept.
     */
    override fun onActivityResumed(activity: Activity) {
        resumedActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only when the paused activity is the tracked one, so a late pause cannot erase a
        // newer activity.
        if (resumedActivity === activity) resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivity === activity) resumedActivity = null
    }
}
