/*
 * Opens a configured activity whenever the app as a whole comes back to the foreground, with one
 * shared instance driving the decision. Activity callbacks record the last started or resumed
 * activity, and the process-wide ON_START event launches the target on top of it. The launch only
 * happens when the user has not purchased, the feature is enabled and no interstitial is marked as
 * showing. It is also skipped when the current activity's class is in the restricted list.
 * registerLifecycleObserver must be called with the Application first, and
 * enableActivityAfterBackground must run before any launch can happen.
 */
package com.library.sdk.admob

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class ShowAdAfterPremium : Application.ActivityLifecycleCallbacks, LifecycleObserver,
    LifecycleEventObserver {

    companion object {
        @Volatile
        private var created: ShowAdAfterPremium? = null
        @get:JvmName("instance") val instance: ShowAdAfterPremium get() = getInstance()

        /**
         * Retrieves the singleton instance of the `ShowAdAfterPremium` class.
         *
         * This method ensures that only **one instance** of `ShowAdAfterPremium` is created,
         * following the **double-checked locking** pattern for thread safety.
         *
         * ## Usage:
         * ```
         * val adInstance = ShowAdAfterPremium.getInstance()
         * ```
         *
         * ## Why Use This?
         * - Ensures **only one instance** is created.
         * - Avoids unnecessary synchronization overhead.
         * - Provides a **globally accessible** instance.
         *
         * @return The singleton instance of `ShowAdAfterPremium`, initializing it if necessary.
         */
        fun getInstance(): ShowAdAfterPremium = created ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            created ?: ShowAdAfterPremium().also { created = it }
        }
    }


    private var isInterstitialAlreadyShowing: Boolean = false
    private var enableAdAfterActivity: Boolean = false
    private var currentActivity: Activity? = null
    private var isAlreadyPurchase: Boolean = false
    private var activityName: Class<*>? = null
    /**
     * Null and an empty list behave the same, because the check in onStateChanged reads it through
     * orEmpty().
     */
    private var adRestrictedActivity: ArrayList<Class<out Activity>>? = arrayListOf()


    fun registerLifecycleObserver(appClass: Application) {
        appClass.registerActivityLifecycleCallbacks(this)
        // The process lifecycle reports ON_START once for the whole app, not once for each
        // activity, so switching screens inside the app does not trigger a launch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun setPurchaseStatus(isAlreadyPurchase: Boolean) {
        this.isAlreadyPurchase = isAlreadyPurchase
    }

    /**
     * While this stays true, every foreground return is ignored, so callers must set it back to
     * false when the interstitial closes.
     */
    fun checkInterAdShown(isInterAdShown: Boolean) {
        this.isInterstitialAlreadyShowing = isInterAdShown
    }

    fun enableActivityAfterBackground(
        enableAdAfterActivity: Boolean,
        activityName: Class<*>,
        adRestrictedActivity: ArrayList<Class<out Activity>>? = arrayListOf()
    ) {
        this.enableAdAfterActivity = enableAdAfterActivity
        this.activityName = activityName
        this.adRestrictedActivity = adRestrictedActivity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Both started and resumed update this, so it points at whichever activity became visible
        // most recently.
        this.currentActivity = activity
    }


    override fun onActivityResumed(activity: Activity) {
        this.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // App came back to the foreground
            if (!isAlreadyPurchase && enableAdAfterActivity) {
                if (!isInterstitialAlreadyShowing) {
                    currentActivity?.let { activity ->
                        val activityClass = activity::class.java
                        // Matching is by exact class, so a subclass of a restricted activity is
                        // not excluded.
                        if (!adRestrictedActivity.orEmpty().contains(activityClass)) {
                            // The boolean extra lets the launched activity tell this
                            // return-from-background launch apart from an ordinary start.
                            activity.startActivity(
                                Intent(activity, activityName)
                                    .putExtra("isFromOutSideApp", true)
                            )
                        }
                    }
                }
            }

        }
    }
}
