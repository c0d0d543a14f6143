package com.example.timewrapscan.utils.billing

interface SubscriptionServiceListener : BillingServiceListener {
    /**
     * A new purchase whose signature matched the connector's key.
     */
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    /**
     * A subscription the user already owns, reported once per purchase when the connector starts.
     */
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    /**
     * The store reported that the user owns no subscription.
     */
    fun onEmptyPurchasedList()
}
