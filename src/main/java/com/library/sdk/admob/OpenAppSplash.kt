package com.library.sdk.admob

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.LinearLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

//*************************
//**OPEN APP SPLASH
//*************************
open class OpenAppSplash {
    /**
     * Holds the last loaded ad until it is dismissed or fails to show; showSplashAppOpenAd reads
     * it to decide whether to show.
     */
    private var splashAppOpen: AppOpenAd? = null
    private var admobLoadingDialog: Dialog? = null

    /**
     * Loads an App Open Ad and invokes the appropriate callbacks based on the result.
     *
     * @param activity The Activity context for the ad.
     * @param appOpenAdId The ad unit ID for the App Open Ad. If empty, the ad load will be skipped.
     * @param isAlreadyPurchase Indicates whether the user has already made a purchase. If true, the ad load will be skipped.
     * @param isAdOnRemotely Indicates whether the ad is available remotely. If false, the ad load will be skipped.
     * @param adRevenueConfig A Pair containing a Boolean to enable ad revenue calculation and a FirebaseAnalytics instance.
     * @param onAdLoaded Callback invoked when the ad is successfully loaded, providing the AppOpenAd instance.
     * @param onAdFailToLoad Callback invoked when the ad fails to load, providing the LoadAdError instance.
     */
    fun loadSplashAppOpenAd(
        activity: Activity,
        appOpenAdId: String,
        isAlreadyPurchase: Boolean = false,
        isAdOnRemotely: Boolean = true,
        adRevenueConfig: Pair<Boolean, FirebaseAnalytics?> = Pair(false, null),
        onAdLoaded: ((AppOpenAd) -> Unit)? = null,
        onAdFailToLoad: ((LoadAdError) -> Unit)? = null
    ) {
        val (enableAdRevenue, firebaseAnalytics) = adRevenueConfig
        // When any precondition fails nothing is called back, unlike NativeAds.loadNativeAd, so
        // callers must not wait for onAdLoaded or onAdFailToLoad in that case.
        if (!isAlreadyPurchase && isInternetAvailable(context = activity) && isAdOnRemotely && appOpenAdId.isNotEmpty()) {
            AppOpenAd.load(
                activity,
                appOpenAdId,
                getAdRequest(),
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        showLog("splashAppOPen**", "onAdLoaded $ad")
                        // Stored before the callback runs, so onAdLoaded may call
                        // showSplashAppOpenAd straight away.
                        splashAppOpen = ad
                        onAdLoaded?.invoke(ad)

                        if (enableAdRevenue && firebaseAnalytics != null) {
                            GetAdRevenueFromServer.getInstance()
                                .getAdRevenueToServer(
                                    ad,
                                    "splash_app_open_ad",
                                    firebaseAnalytics
                                )
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        showLog("splashAppOPen**", "loadAdError $loadAdError")
                        onAdFailToLoad?.invoke(loadAdError)
                    }
                })
        }
    }

    private fun getAdRequest(): AdRequest = AdRequest.Builder().build()


    /**
     * Shows an App Open Ad if it is available; otherwise, executes an alternative action.
     *
     * @param activity The Activity context for showing the ad.
     * @param admobLoadingDialogLayout Layout resource ID for the loading dialog to be shown before the ad is presented.
     * @param actionAfterAdFailedOrShown Callback invoked when the ad fails to show or after the ad is dismissed.
     * @param onAdDismissedFullScreenContent Callback invoked when the ad is dismissed from full-screen content.
     * @param onAdShowedFullScreenContent Callback invoked when the ad is shown in full-screen content.
     * @param onAdFailedToShowFullScreenContent Callback invoked when the ad fails to show in full-screen content, providing the AdError.
     */
    fun showSplashAppOpenAd(
        activity: Activity,
        admobLoadingDialogLayout: Int,
        actionAfterAdFailedOrShown: () -> Unit,
        onAdDismissedFullScreenContent: (() -> Unit)? = null,
        onAdShowedFullScreenContent: (() -> Unit)? = null,
        onAdFailedToShowFullScreenContent: ((com.google.android.gms.ads.AdError) -> Unit)? = null
    ) {
        // With no loaded ad, the caller continues at once through actionAfterAdFailedOrShown and
        // no dialog is shown.
        if (splashAppOpen != null) {
            // A full-screen white dialog is shown under the ad so the app screen is hidden until
            // dismissal.
            showLoadingAdmobAdDialog(activity, admobLoadingDialogLayout)
            splashAppOpen?.show(activity)
            // The callback is set right after show(); events are delivered later on the main
            // thread, so the same call sets it before they arrive.
            splashAppOpen?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        dismissLoadingAdmobAdDialog()
                        showLog("splashAppOPen**", "onAdDismissedFullScreenContent")
                        // The continuation runs before the reference is cleared and before
                        // onAdDismissedFullScreenContent, so it cannot see a fresh ad loaded by
                        // that callback.
                        actionAfterAdFailedOrShown()
                        // Clearing the reference means each loaded ad is shown at most once.
                        splashAppOpen = null  // Reset the ad reference
                        onAdDismissedFullScreenContent?.invoke()
                    }

                    override fun onAdShowedFullScreenContent() {
                        showLog("splashAppOPen**", "onAdShowedFullScreenContent")
                        onAdShowedFullScreenContent?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        dismissLoadingAdmobAdDialog()
                        actionAfterAdFailedOrShown()
                        splashAppOpen = null  // Reset the ad reference
                        onAdFailedToShowFullScreenContent?.invoke(adError)
                    }
                }
        } else {
            actionAfterAdFailedOrShown()
        }
    }

    /**
     * Shows a loading dialog for the AdMob ad.
     *
     * @param activity The Activity context for showing the dialog.
     * @param admobLoadingDialogLayout Layout resource ID for the loading dialog.
     */
    private fun showLoadingAdmobAdDialog(activity: Activity, admobLoadingDialogLayout: Int) {
        // Dialog creation can throw if the activity is finishing; the error is logged and the ad
        // is still shown.
        try {
            admobLoadingDialog = Dialog(activity)
            admobLoadingDialog?.setContentView(admobLoadingDialogLayout)
            admobLoadingDialog?.setCancelable(false)
            admobLoadingDialog?.setCancelable(false)
            admobLoadingDialog?.setCanceledOnTouchOutside(false)
            admobLoadingDialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.WHITE
                )
            )
            admobLoadingDialog?.window?.setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            admobLoadingDialog?.show()
        } catch (e: Exception) {
            Log.e("dialog_inter**", "Exception ${e.message}")
            Log.e("dialog_inter**", "Exception $e")
        }
    }

    /**
     * Dismisses the loading dialog for the AdMob ad, if it is currently showing.
     */
    private fun dismissLoadingAdmobAdDialog() {
        // Dismissal errors, such as a window already detached, are ignored so that
        // actionAfterAdFailedOrShown still runs.
        try {
            admobLoadingDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (_: Exception) {
        }
    }


    /**
     * A single process-wide instance, so the loaded ad and dialog are shared by every caller.
     */
    companion object {
        /**
         * Volatile makes a newly assigned instance visible to threads reading outside the lock.
         */
        @Volatile
        private var instance: OpenAppSplash? = null
        fun getInstance(): OpenAppSplash {
            return instance ?: synchronized(this) {
                instance ?: OpenAppSplash().also { instance = it }
            }
        }
    }


}
