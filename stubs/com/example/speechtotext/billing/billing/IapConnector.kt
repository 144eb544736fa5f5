// Stand-in for the Play Store billing wrapper (a billing service not served here), answering
// unpaid. A connector "connects" at once and reports onConnected(true, 0), then the purchase
// state: with nothing bought, onEmptyPurchasedList(). subscribe() buys nothing. The only way to
// have a sku count as bought is a test's own call to markPurchasedForTest; no key, setting or
// start does it. Every callback is posted to the main thread.
package com.example.speechtotext.billing.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting

class IapConnector private constructor(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val productKeys: List<String>
) {

    /** The form SplashActivity uses: subscription skus and the app's licence key. */
    constructor(context: Context, subscriptionKeys: List<String>, key: String) :
            this(context, subscriptionKeys)

    /** The form PremiumActivityNew uses: the licence key and the skus on sale. */
    constructor(context: Context, subscriptionBase64EncodedPublicKey: String, iapKeys: List<String>) :
            this(context, iapKeys)

    private val mainHandler = Handler(Looper.getMainLooper())
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    private var connected = false

    init {
        // Connecting is asynchronous, as with the real service, so listeners added right after
        // construction hear the connection and the purchase state.
        mainHandler.post {
            connected = true
            connectionListeners.toList().forEach { it.onConnected(true, BILLING_RESPONSE_OK) }
            subscriptionListeners.toList().forEach { reportPurchaseState(it) }
        }
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
        if (connected) mainHandler.post { listener.onConnected(true, BILLING_RESPONSE_OK) }
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
        if (connected) mainHandler.post { reportPurchaseState(listener) }
    }

    /**
     * Buys nothing: there is no store to pay. Only one of this connector's skus that a test has
     * marked with [markPurchasedForTest] is reported as purchased.
     */
    fun subscribe(activity: Activity, productId: String) {
        if (productId !in productKeys || !isMarkedForTest(productId)) return
        mainHandler.post {
            subscriptionListeners.toList().forEach {
                it.onSubscriptionPurchased(DataWrappers.PurchaseInfo(productId))
            }
        }
    }

    private fun reportPurchaseState(listener: SubscriptionServiceListener) {
        val owned = synchronized(purchasedForTest) { purchasedForTest.toList() }
        if (owned.isEmpty()) {
            listener.onEmptyPurchasedList()
        } else {
            owned.forEach { listener.onSubscriptionRestored(DataWrappers.PurchaseInfo(it)) }
        }
    }

    companion object {
        private const val BILLING_RESPONSE_OK = 0

        /** Skus a test has declared bought; empty unless a test fills it. */
        private val purchasedForTest = mutableSetOf<String>()

        private fun isMarkedForTest(sku: String): Boolean =
            synchronized(purchasedForTest) { sku in purchasedForTest }

        /**
         * TEST ONLY. Marks [sku] as bought: after this, subscribe(activity, sku) reports
         * onSubscriptionPurchased, and connectors created later report onSubscriptionRestored for
         * it instead of onEmptyPurchasedList.
         */
        @VisibleForTesting
        @JvmStatic
        fun markPurchasedForTest(sku: String) {
            synchronized(purchasedForTest) { purchasedForTest.add(sku) }
        }

        /** TEST ONLY. Forgets every sku marked with [markPurchasedForTest]. */
        @VisibleForTesting
        @JvmStatic
        fun clearPurchasesForTest() {
            synchronized(purchasedForTest) { purchasedForTest.clear() }
        }
    }
}
