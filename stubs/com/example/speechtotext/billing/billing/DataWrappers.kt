// Stand-in for the Play Store billing wrapper (a billing service not served here), answering
// unpaid: the values its listeners receive.
package com.example.speechtotext.billing.billing

class DataWrappers {

    /** A bought product, named by its sku. */
    data class PurchaseInfo(val sku: String)

    /** A product offered for sale; the stand-in offers none, so it is never created. */
    data class ProductDetails(val price: Double?)
}
