/*
 * Receives lists of product details keyed by string when prices are updated.
 */
package com.example.timewrapscan.utils.billing

interface BillingServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)
}
