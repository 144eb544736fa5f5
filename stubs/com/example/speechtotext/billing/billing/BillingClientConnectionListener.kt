// Stand-in for the Play Store billing wrapper (a billing service not served here), answering
// unpaid: told when the (stand-in) billing client has connected.
package com.example.speechtotext.billing.billing

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
