package com.example.timewrapscan.utils.billing

class DataWrappers {
    /**
     * price is the store's formatted price, e.g. "4.99"; priceCurrencyCode is ISO 4217, e.g. "USD".
     */
    data class ProductDetails(val price: String?, val priceCurrencyCode: String?)

    /**
     * sku is the product id that was bought.
     */
    data class PurchaseInfo(val sku: String)
}
