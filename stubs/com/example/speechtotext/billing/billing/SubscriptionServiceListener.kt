// Stand-in for the Play Store billing wrapper (a billing service not served here), answering
// unpaid: the purchase state of subscriptions. With nothing bought, only onEmptyPurchasedList is
// called; onPricesUpdated is never called.
package com.example.speechtotext.billing.billing

interface SubscriptionServiceListener {
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)
    fun onEmptyPurchasedList()
}
