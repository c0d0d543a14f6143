/*
 * Reports whether a billing connection succeeded, along with its response code.
 */
package com.example.timewrapscan.utils.billing

interface BillingClientConnectionListener {
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
