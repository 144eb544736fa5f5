/*
 * Loads and shows a single app-open ad for the whole process whenever the app returns to the
 * foreground. After registerLifecycleObserver, activity callbacks keep track of the current
 * activity, and process ON_START events trigger a show attempt. fetchAd stores the ad unit id,
 * dialog layout, restrictions, purchase flag and revenue settings, then loads the ad.
 * showAdIfAvailable covers the ad with a full-screen loading dialog, shows it, and loads the next
 * ad after dismissal. The companion flags and appAdDismissListener are shared with outside
 * callers, which use them to coordinate with other ads and to wait for the ad to finish.
 */
package com.library.sdk.admob

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

class MainOpenApp : Application.ActivityLifecycleCallbacks, LifecycleObserver, LifecycleEventObserver {

    companion object {
        /**
         * Becomes true when the ad reports it is showing and false when it is dismissed; while
         * true, isAdAvailable refuses to show another ad.
         */
        var isShowingOpenAppAd = false
        /**
         * Only read here, in isAdAvailable, where a true value blocks the app-open ad.
         */
        var isInterstitialShown = false
        /**
         * True while a load is in flight, so overlapping fetchAd calls do not start a second
         * request; both load callbacks reset it.
         */
        var requestGone = false
        /**
         * Invoked after the ad is dismissed or fails to show, and also when nothing is shown and
         * no ad is on screen, so waiting callers can continue.
         */
        var appAdDismissListener: (() -> Unit)? = null

        @Volatile
        private var created: MainOpenApp? = null
        @get:JvmName("instance") val instance: MainOpenApp get() = getInstance()

        fun getInstance(): MainOpenApp =
            created ?: synchronized(this) {
                created ?: MainOpenApp().also { created = it }
            }
    }

    private val tag: String = "openApp**"
    /**
     * Cleared when the ad is dismissed, fails to load or fails to show, which makes isAdAvailable
     * false until the next load succeeds.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Updated on each activity start and resume; it is used both to host the ad and its dialog and
     * to check for AdActivity.
     */
    private var currentActivity: Activity? = null
    private var isAdShowAlways = true
    /**
     * Activity classes on which a foreground event must not show the ad; a null list counts as
     * empty.
     */
    private var adRestrictedActivity: ArrayList<Class<out Activity>>? = ArrayList()
    private var isAdOnRemotely = true
    private var appOpenAdId: String? = null
    var admobLoadingDialog: Dialog? = null
    /**
     * Used for the dialog content, and also required to be non-null before an automatic reload can
     * happen.
     */
    private var admobLoadingDialogLayout: Int? = null
    private var isAlreadyPurchase: Boolean = false
    /**
     * The ad is handed to GetAdRevenueFromServer only when first is true and second is non-null.
     */
    private var adRevenueConfiguration: Pair<Boolean, FirebaseAnalytics?> = Pair(false, null)

    /*
        This method should be called in Application Class
     */
    fun registerLifecycleObserver(appClass: Application) {
        // Activity callbacks keep currentActivity up to date, and the process observer supplies
        // the app-level ON_START that triggers showing.
        appClass.registerActivityLifecycleCallbacks(this@MainOpenApp)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this@MainOpenApp)
    }

    /**
     * A true value stops onStateChanged from showing ads; the next fetchAd call overwrites this
     * value.
     */
    fun setPurchaseStatus(isAlreadyPurchase: Boolean) {
        this.isAlreadyPurchase = isAlreadyPurchase
    }

    /**
     * Replaced on every show attempt and attached to that ad.
     */
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Request an ad. */
    fun fetchAd(
        activity: Activity, appOpenAdId: String, admobLoadingDialogLayout: Int,
        isAdOnRemotely: Boolean = true,
        adRestrictedActivity: ArrayList<Class<out Activity>>? = ArrayList(),
        isAlreadyPurchase: Boolean = false, adRevenueConfig: Pair<Boolean, FirebaseAnalytics?> = Pair(false,null),
        onAdLoaded: ((AppOpenAd) -> Unit)? = null,
        onAdFailToLoad: ((LoadAdError) -> Unit)? = null
    ) {

        // The configuration is stored before the early returns, so later shows and reloads use
        // these settings even if this call loads nothing.
        this.adRestrictedActivity = adRestrictedActivity
        this.appOpenAdId = appOpenAdId
        this.isAdOnRemotely = isAdOnRemotely
        this.isAlreadyPurchase = isAlreadyPurchase
        this.admobLoadingDialogLayout = admobLoadingDialogLayout
        this.adRevenueConfiguration = adRevenueConfig
        if (!this.isAdOnRemotely) {
            return
        }
        if (!activity.isInternetAvailable()) {
            return
        }
        // The check uses the purchase flag passed in, so a loaded, showable ad is not replaced.
        if (isAdAvailable(isAlreadyPurchase)) {
            showLog(tag, "fetchAd ${isAdAvailable(isAlreadyPurchase)}")
            return
        }
        if (requestGone) {
            return
        }
        // Set before the asynchronous load starts, so a second call made before any callback
        // returns at the requestGone check.
        requestGone = true
        AppOpenAd.load(
            activity,
            appOpenAdId,
            getAdRequest(),
            object : AppOpenAd.AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {

                    requestGone = false

                    // Called when an app open ad has loaded.
                    appOpenAd = ad
                    onAdLoaded?.invoke(appOpenAd!!)
                    currentActivity?.let {
                        showLog(tag, "QRS_${it.javaClass.simpleName}_AppOpen_Load")

                    }
                    // Example: Pair(true, analytics) forwards the ad under "app_open_ad";
                    // Pair(true, null) or Pair(false, analytics) forwards nothing.
                    if (this@MainOpenApp.adRevenueConfiguration.first && this@MainOpenApp.adRevenueConfiguration.second!=null){
                        GetAdRevenueFromServer.getInstance().getAdRevenueToServer(ad,"app_open_ad",this@MainOpenApp.adRevenueConfiguration.second!!)
                    }

                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    requestGone = false
                    // Called when an app open ad has failed to load.
                    appOpenAd = null
                    onAdFailToLoad?.invoke(loadAdError)
                    currentActivity?.let {
                        showLog(
                            tag, "QRS_${it.javaClass.simpleName}_AppOpen_Fail_$loadAdError"
                        )

                    }
                }
            })
    }

    /** Shows the ad if one isn't already showing. */
    private fun showAdIfAvailable(activity: Activity, listener: (Boolean) -> Unit) {
            // The elvis branch runs only when no ad is held, because the let block otherwise ends
            // with Unit or returns from the function.
            appOpenAd?.let { openApp ->
                showLog(tag, "QRS_${activity.javaClass.simpleName}" + "showAdIfAvailable")

                // The ad is loaded but blocked, for example while an interstitial is on screen;
                // callers are released unless an app-open ad is already on screen.
                if (!isAdAvailable(isAlreadyPurchase)) {
                    listener(false)
                    if (!isShowingOpenAppAd) {
                        appAdDismissListener?.invoke()
                    }
                    return
                }
                fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        currentActivity?.let {
                            showLog(
                                tag, "QRS_${it.javaClass.simpleName}_AppOpen_AdDismiss"
                            )
                        }
                        currentActivity?.let {
                            dismissLoadingAdmobAdDialog()
                        }
                        isShowingOpenAppAd = false
                        // Because fetchAd rewrites the stored fields, this reload also sets the
                        // stored isAlreadyPurchase to false and isAdOnRemotely to true.
                        if (isAdShowAlways) {
                            admobLoadingDialogLayout?.let { layout ->
                                appOpenAdId?.let { id ->
                                    this@MainOpenApp.fetchAd(
                                        activity,
                                        id,
                                        layout,
                                        true,
                                        adRestrictedActivity,
                                        false,
                                        adRevenueConfiguration
                                    )
                                }
                            }

                        }

                        // Reports success to the caller first, then notifies the shared listener.
                        listener(true)
                        appAdDismissListener?.invoke()

                    }

                    override fun onAdShowedFullScreenContent() {
                        currentActivity?.let {
                            showLog(
                                tag, "QRS_${it.javaClass.simpleName}" + "_AppOpen_onAdShowedFullScreenContent"
                            )

                        }
                        // Set only here; showAdIfAvailable does not set it before calling show.
                        isShowingOpenAppAd = true

                    }

                    // When showing fails, isShowingOpenAppAd is left untouched and appOpenAd is
                    // cleared so a new ad is requested; the loading dialog is closed and waiting
                    // callers are released.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        appOpenAd = null
                        currentActivity?.let {
                            dismissLoadingAdmobAdDialog()
                        }
                        appAdDismissListener?.invoke()

                    }
                }
                openApp.fullScreenContentCallback = fullScreenContentCallback
                // The white loading dialog is shown just before the ad so that the app content is
                // covered; without a current activity, nothing is shown and only the caller hears
                // false.
                currentActivity?.let {
                    showLoadingAdmobAdDialog(it)
                    openApp.show(it)
                } ?: run {
                    listener(false)

                }

            }?:run {
                // No ad loaded: request a new one when ads are always on
                if (isAdShowAlways) {
                    // Only reloads if fetchAd has run at least once, since the layout and ad id
                    // are set there.
                    admobLoadingDialogLayout?.let { layout ->
                        appOpenAdId?.let { id ->
                            this@MainOpenApp.fetchAd(
                                activity,
                                id,
                                layout,
                                true,
                                adRestrictedActivity,
                                false,
                                adRevenueConfiguration
                            )
                        }
                    }

                }
                listener(false)
                if (!isShowingOpenAppAd) {
                    appAdDismissListener?.invoke()
                }

        }

    }

    /** Utility method that checks if ad exists and can be shown. */
    private fun isAdAvailable(isAlreadyPurchase: Boolean): Boolean {
        // Example: with an ad loaded, no purchase, no interstitial and currentActivity set to
        // MainActivity, the result is true; the same state with currentActivity an AdActivity
        // gives false.
        return (!isShowingOpenAppAd && appOpenAd != null && !isAlreadyPurchase && !isInterstitialShown && currentActivity is AdActivity == false)
    }

    private fun getAdRequest(): AdRequest {
        // A plain request with no extras or targeting.
        return AdRequest.Builder().build()
    }

    /**
     * Only start and resume matter, since they set currentActivity; the other callbacks do
     * nothing.
     */
    override fun onActivityCreated(p0: Activity, p1: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(p0: Activity) {
        currentActivity = p0
    }

    override fun onActivityPaused(p0: Activity) = Unit

    override fun onActivityStopped(p0: Activity) = Unit

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) = Unit

    override fun onActivityDestroyed(p0: Activity) = Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START from ProcessLifecycleOwner means the whole app entered the foreground, not that
        // one activity started.
        if (event == Lifecycle.Event.ON_START) {
            currentActivity?.let { activity ->
                if (!adRestrictedActivity.orEmpty().contains(activity.javaClass)) { // Show ad only if the current activity is not in the restricted list
                    if (isAdShowAlways && isAdOnRemotely && !isAlreadyPurchase)
                        // The empty lambda ignores the outcome; only appAdDismissListener reports
                        // it outward.
                        showAdIfAvailable(activity) {}
                }
            }
        }
    }

    private fun showLoadingAdmobAdDialog(activity: Activity) {

        try {
            // A new dialog is built for each show and kept in admobLoadingDialog, so
            // dismissLoadingAdmobAdDialog closes the latest one.
            admobLoadingDialog = Dialog(activity)
            admobLoadingDialogLayout?.let { admobLoadingDialog?.setContentView(it) }
            admobLoadingDialog?.setCancelable(false)
            admobLoadingDialog?.setCancelable(false)
            admobLoadingDialog?.setCanceledOnTouchOutside(false)
            admobLoadingDialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.WHITE
                )
            )
            // Fills the whole window with the white background.
            admobLoadingDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            admobLoadingDialog?.show()
        } catch (e: java.lang.Exception) {
            Log.e(tag, "Exception " + e.message)
            Log.e(tag, "Exception $e")
        }

    }

    private fun dismissLoadingAdmobAdDialog() {
        try {
            // Dismisses only a dialog that is showing, and swallows any exception from dismissing.
            if (admobLoadingDialog != null && admobLoadingDialog!!.isShowing) admobLoadingDialog?.dismiss()
        } catch (e: Exception) {
        }
    }
}
