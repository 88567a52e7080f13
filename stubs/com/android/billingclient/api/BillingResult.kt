// Stand-in for com.android.billingclient.api.BillingResult (Google Play Billing Library, not on the class path
// here). Only the members the app reads.
package com.android.billingclient.api

/**
 * Built by its constructor here; the library also builds it through BillingResult.newBuilder(),
 * which this stub lacks.
 */
class BillingResult(val responseCode: Int, val debugMessage: String) {
    override fun toString() = "BillingResult(responseCode=$responseCode, debugMessage=$debugMessage)"
}
