/*
 * Plays the store's part against the billing connector: purchases are signed with an RSA key pair
 * made per test, and the connector gets the Base64 public half as its key. connectorOf and
 * subscriptionListenersOf use reflection to reach private fields, so a test can feed an activity's
 * own connector and call its own listeners. Recorder turns listener callbacks into strings that
 * tests compare with expected lists. The tests check the real Play Billing connection answer,
 * which purchase updates are reported, how a purchase query sets and clears the purchased flag,
 * and how the subscription screen reacts to a verified purchase.
 */
package com.example.timewrapscan

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.timewrapscan.ui.base.SplashActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import com.example.timewrapscan.utils.billing.BillingClientConnectionListener
import com.example.timewrapscan.utils.billing.DataWrappers
import com.example.timewrapscan.utils.billing.IapConnector
import com.example.timewrapscan.utils.billing.SubscriptionServiceListener
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature

/**
 * Polls the activity's private billingServiceConnector field up to 100 times, 20 ms apart, which
 * is about two seconds in all. It returns the first non-null value and throws through error if the
 * field stays null.
 */
fun connectorOf(activity: Activity): IapConnector {
    val field = activity.javaClass.getDeclaredField("billingServiceConnector").apply { isAccessible = true }
    repeat(100) {
        (field.get(activity) as IapConnector?)?.let { return it }
        Thread.sleep(20)
    }
    error("no billing connector on $activity")
}

/**
 * Reads the connector's private subscriptionListeners list by reflection. The cast is unchecked,
 * so a wrong element type only fails when an element is used.
 */
@Suppress("UNCHECKED_CAST")
fun subscriptionListenersOf(connector: IapConnector) =
    IapConnector::class.java.getDeclaredField("subscriptionListeners")
        .apply { isAccessible = true }.get(connector) as List<SubscriptionServiceListener>

/** Plays the store's part: purchases signed with a key pair made here. */
@RunWith(RobolectricTestRunner::class)
class BillingTest : AppTest() {
    // JUnit makes a new test instance for each test method, so each test signs with its own
    // 1024-bit pair.
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    // The encoded public key as single-line Base64, in the form passed as key to IapConnector.
    private val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    // The JSON uses the sku as productId and token-<sku> as the token, and the signature is
    // SHA1withRSA over exactly those bytes. With a different signer the signature no longer
    // matches publicKey. For example, purchase("weekly") has state 0 and is signed by
    // keys.private.
    private fun purchase(sku: String, state: Int = 0, signer: PrivateKey = keys.private): Purchase {
        val json = """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"$sku",""" +
            """"purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$sku","acknowledged":true}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(signer)
            update(json.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        return Purchase(json, signature)
    }

    // Keeps purchase, restore and empty-list events in call order and ignores price updates.
    private class Recorder : SubscriptionServiceListener {
        val events = mutableListOf<String>()
        override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {}
        override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) { events += "purchased ${purchaseInfo.sku}" }
        override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) { events += "restored ${purchaseInfo.sku}" }
        override fun onEmptyPurchasedList() { events += "empty" }
    }

    @Test
    fun theConnectorReachesPlayBillingWhichReportsUnavailable() {
        val connector = IapConnector(app, subscriptionKeys = listOf("weekly"), key = publicKey)
        var answer: Pair<Boolean, Int>? = null
        connector.addBillingClientConnectionListener(object : BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) { answer = status to billingResponseCode }
        })
        // Each round idles the main looper so that a connection callback posted there can run. The
        // test expects false with BILLING_UNAVAILABLE on the Robolectric device.
        repeat(100) { if (answer == null) { Thread.sleep(20); idle() } }
        assertEquals(false to BillingResponseCode.BILLING_UNAVAILABLE, answer)
    }

    @Test
    fun onlyPurchasesSignedForTheKeyAndCompletedCount() {
        val recorder = Recorder()
        val connector = IapConnector(app, subscriptionKeys = listOf("weekly"), key = publicKey)
        connector.addSubscriptionListener(recorder)
        val stranger = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair().private
        // Neither a purchase signed by a stranger's key nor one with state 4 produces an event.
        connector.onPurchasesUpdated(ok, listOf(purchase("weekly", signer = stranger), purchase("pending", state = 4)))
        // A USER_CANCELED result with a null list must also record nothing.
        connector.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build(), null)
        assertEquals(emptyList<String>(), recorder.events)
        // Only a purchase with state 0, signed by keys.private, yields exactly one purchased
        // event.
        connector.onPurchasesUpdated(ok, listOf(purchase("weekly")))
        assertEquals(listOf("purchased weekly"), recorder.events)

        // Same valid purchase, but the connector holds an empty key, and the test expects no event
        // at all.
        val noKey = IapConnector(app, subscriptionKeys = listOf("weekly"), key = "")
        val refused = Recorder().also { noKey.addSubscriptionListener(it) }
        noKey.onPurchasesUpdated(ok, listOf(purchase("weekly")))
        assertEquals(emptyList<String>(), refused.events)
    }

    @Test
    fun theSplashConnectorRestoresOwnedSubscriptionsAndClearsOnAnEmptyList() {
        // Uses the connector the splash screen built for itself, so the flag it writes is the
        // app's shared preference.
        val connector = connectorOf(start(SplashActivity::class.java).get())
        connector.onQueryPurchasesResponse(ok, listOf(purchase("weekly")))
        assertTrue(SharePreferences(app).ifPurchased)
        // An empty query answer after the owned one clears ifPurchased again.
        connector.onQueryPurchasesResponse(ok, emptyList())
        assertFalse(SharePreferences(app).ifPurchased)
    }

    @Test
    fun aPurchaseOnTheSubscriptionScreenNeedsTheAppsKeyThenOpensMain() {
        // Starts the screen with from_activity set to permission. After a purchase the test
        // expects MainActivity to open next.
        val activity = start(SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("from_activity", "permission")).get()
        val connector = connectorOf(activity)
        // This purchase is signed with the test's key, which the screen's connector is expected to
        // refuse. The flag stays false and no activity starts.
        connector.onPurchasesUpdated(ok, listOf(purchase("")))
        assertFalse(SharePreferences(app).ifPurchased)
        assertNull(shadowOf(activity).nextStartedActivity)

        // The store's verified answer, handed to the screen's own listener.
        subscriptionListenersOf(connector).forEach { it.onSubscriptionPurchased(DataWrappers.PurchaseInfo("")) }
        // Calling each registered listener directly sets ifPurchased and starts MainActivity.
        assertTrue(SharePreferences(app).ifPurchased)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
