/*
 * Connects to the store, publishes product prices, reports owned subscriptions and handles
 * purchases made through the purchase flow. Construction posts the connection start to the main
 * thread, and onBillingSetupFinished then tells the connection listeners, queries details for both
 * id lists and asks for owned subscriptions. Each successful detail query fills the productDetails
 * cache, so subscribe only works for a product once its query has answered. Purchases from the
 * flow must be PURCHASED and pass isSignatureValid, and are acknowledged if needed before every
 * subscription listener hears of each product in them.
 */
package com.example.timewrapscan.utils.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.timewrapscan.utils.showLog
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Connects to Play Billing, reports the prices of its products, restores owned subscriptions and
 * launches purchases. A new purchase counts only when its signature verifies against key, the
 * app's base64 RSA licence key; with no key, none does.
 */
class IapConnector(
    context: Context,
    consumableIdList: List<String> = emptyList(),
    subscriptionKeys: List<String> = emptyList(),
    private val key: String? = null
) : BillingClientStateListener, PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Blank ids are dropped, so if every id of a type is blank its list is empty and
     * queryProductDetails skips that type.
     */
    private val consumableIds = consumableIdList.filter { it.isNotBlank() }
    private val subscriptionIds = subscriptionKeys.filter { it.isNotBlank() }
    /**
     * Listeners are called in the order they were added; nothing here removes them.
     */
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Keyed by product id and filled from both the in-app and the subscription query; a later
     * answer for the same id replaces the entry.
     */
    private val productDetails = mutableMapOf<String, ProductDetails>()

    /**
     * The application context is used, so the client does not keep the passed context itself;
     * pending purchases are allowed for one-time products.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        // Started once the caller, on whatever thread, has added its listeners.
        Handler(Looper.getMainLooper()).post { billingClient.startConnection(this) }
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /**
     * Launches the store's purchase flow for productId; nothing happens while the store has not
     * reported that product.
     */
    fun subscribe(activity: Activity, productId: String) {
        // The cache is empty until a detail query has succeeded, so calls made before setup, or
        // for an id in neither list, only log.
        val details = productDetails[productId] ?: return showLog("billing", "unknown product: $productId")
        val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // A subscription uses its first offer's token; a one-time product has no subscription
        // offers, so no token is set.
        details.subscriptionOfferDetails?.firstOrNull()?.let { params.setOfferToken(it.offerToken) }
        // The result of the launch is not read here; what the user did arrives later in
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params.build())).build()
        )
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        // Listeners hear about failures too, with the store's response code.
        connectionListeners.forEach { it.onConnected(connected, billingResult.responseCode) }
        if (!connected) return
        // The two queries answer on separate callbacks, so onPricesUpdated can fire twice, each
        // time with only that type's products.
        queryProductDetails(BillingClient.ProductType.INAPP, consumableIds)
        queryProductDetails(BillingClient.ProductType.SUBS, subscriptionIds)
        // Only subscriptions are asked for, so owned one-time products are not reported through
        // onQueryPurchasesResponse.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this
        )
    }

    /**
     * Nothing here calls startConnection again after a disconnect.
     */
    override fun onBillingServiceDisconnected() {
        connectionListeners.forEach {
            it.onConnected(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        }
    }

    private fun queryProductDetails(type: String, ids: List<String>) {
        if (ids.isEmpty()) return
        val products = ids.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(products).build()
        ) { result, detailsResult ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            // associate caches each product as a side effect while it builds the id-to-prices map
            // for the listeners.
            val prices = detailsResult.productDetailsList.associate { details ->
                productDetails[details.productId] = details
                details.productId to priceOf(details)
            }
            subscriptionListeners.forEach { it.onPricesUpdated(prices) }
        }
    }

    /**
     * A one-time product gives a one-element list. A subscription gives one entry per pricing
     * phase across all offers in order, so one offer with a trial phase and a monthly phase gives
     * two entries. A product with neither gives an empty list.
     */
    private fun priceOf(details: ProductDetails): List<DataWrappers.ProductDetails> {
        details.oneTimePurchaseOfferDetails?.let {
            return listOf(DataWrappers.ProductDetails(it.formattedPrice, it.priceCurrencyCode))
        }
        return details.subscriptionOfferDetails.orEmpty().flatMap { offer ->
            offer.pricingPhases.pricingPhaseList.map {
                DataWrappers.ProductDetails(it.formattedPrice, it.priceCurrencyCode)
            }
        }
    }

    /**
     * The subscriptions the user already owns.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // On failure no listener is called, not even onEmptyPurchasedList.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        if (purchases.isEmpty()) {
            subscriptionListeners.forEach { it.onEmptyPurchasedList() }
            return
        }
        // One callback per product of each purchase; restored purchases are not filtered by state
        // or signature.
        purchases.forEach { purchase ->
            purchase.products.forEach { sku ->
                subscriptionListeners.forEach { it.onSubscriptionRestored(DataWrappers.PurchaseInfo(sku)) }
            }
        }
    }

    /**
     * Purchases that come back from the store's purchase flow.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK code, a cancelled flow included, reports nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Pending purchases and any that fail the check are left out and not acknowledged.
        purchases.orEmpty()
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(it) }
            .forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    // The acknowledgement result is only logged; the listeners below are told
                    // whatever it turns out to be.
                    billingClient.acknowledgePurchase(
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    ) { showLog("billing", "acknowledged: ${it.responseCode}") }
                }
                purchase.products.forEach { sku ->
                    subscriptionListeners.forEach { it.onSubscriptionPurchased(DataWrappers.PurchaseInfo(sku)) }
                }
            }
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        // With no key every purchase fails the check.
        if (key.isNullOrBlank()) return false
        // A key or signature that is not valid base64, or a key that does not parse, throws and is
        // logged and treated as false.
        return try {
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(publicKey)
                // The signed data is the purchase's original JSON string, encoded as UTF-8 by
                // toByteArray.
                update(purchase.originalJson.toByteArray())
                verify(Base64.decode(purchase.signature, Base64.DEFAULT))
            }
        } catch (e: Exception) {
            showLog("billing", "signature check failed: ${e.message}")
            false
        }
    }
}
