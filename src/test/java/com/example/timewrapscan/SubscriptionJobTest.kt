/*
 * Checks the subscription screen's offer cards, its purchase button without a store, its price
 * text, and its close and back paths. highlighted reads each card's background and price colour
 * and returns the names of the cards that are selected. The billing test pushes prices straight
 * into the listeners found on the activity's connector. Close and back depend on the
 * "from_activity" tag: "SettingsActivity" and "MainActivity" only finish, while "appLanguage" and
 * "permission" start MainActivity.
 */
package com.example.timewrapscan

import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import com.example.timewrapscan.utils.billing.DataWrappers
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest : AppTest() {

    private fun open(from: String?): SubscriptionActivity =
        start(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java).putExtra("from_activity", from)).get()

    /**
     * A card counts as highlighted when its price text has sub_title_color. The assert inside the
     * filter also requires the card background to be selected_offer exactly in that case, so
     * colour and background cannot disagree.
     */
    private fun highlighted(activity: SubscriptionActivity): List<String> {
        val selected = ContextCompat.getColor(app, R.color.sub_title_color)
        return listOf(
            Triple("week", R.id.cl_week_offer, R.id.tv_price_weekly),
            Triple("month", R.id.cl_month_offer, R.id.tv_price_monthly),
            Triple("year", R.id.cl_year_offer, R.id.tv_price_yearly)
        ).filter { (_, card, price) ->
            val background = shadowOf(activity.findViewById<android.view.View>(card).background).createdFromResId
            val priceSelected = activity.findViewById<TextView>(price).currentTextColor == selected
            assertEquals(background == R.drawable.selected_offer, priceSelected)
            priceSelected
        }.map { it.first }
    }

    @Test
    fun weeklyStartsHighlightedAndATappedOfferTakesOver() {
        val activity = open("permission")
        assertEquals(listOf("week"), highlighted(activity))
        tap(activity.findViewById(R.id.cl_month_offer))
        assertEquals(listOf("month"), highlighted(activity))
        tap(activity.findViewById(R.id.cl_year_offer))
        assertEquals(listOf("year"), highlighted(activity))
    }

    @Test
    fun purchaseWithNoStoreLeavesTheUserUnpaidOnTheScreen() {
        val activity = open("permission")
        // Tests have no store connection, so after two seconds the purchase flag is still false
        // and the screen neither finishes nor starts anything.
        tap(activity.findViewById(R.id.btn_purchase))
        idle(2)
        assertFalse(SharePreferences(app).ifPurchased)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pricesThatBillingReportsFillThePriceText() {
        val activity = open("permission")
        // Each listener gets one product detail of 4.99 in USD. The weekly price text must show
        // the currency, a space, then the amount.
        subscriptionListenersOf(connectorOf(activity)).forEach {
            it.onPricesUpdated(mapOf("" to listOf(DataWrappers.ProductDetails("4.99", "USD"))))
        }
        assertEquals("USD 4.99", activity.findViewById<TextView>(R.id.tv_price_weekly).text.toString())
    }

    @Test
    fun closeAndBackGoByWhereTheScreenWasOpenedFrom() {
        // From these two callers, the cross only finishes the screen and starts nothing, leaving
        // the caller beneath it.
        for (from in listOf("SettingsActivity", "MainActivity")) {
            val activity = open(from)
            tap(activity.findViewById(R.id.img_cross))
            assertTrue(activity.isFinishing)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        val fromLanguage = open("appLanguage")
        // From the language screen, back starts MainActivity with the tag "subscription" and
        // finishes.
        fromLanguage.onBackPressedDispatcher.onBackPressed()
        val main = shadowOf(fromLanguage).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("subscription", main.getStringExtra("from_activity"))
        assertTrue(fromLanguage.isFinishing)

        val fromPermission = open("permission")
        // From the permission screen, the cross also starts MainActivity.
        tap(fromPermission.findViewById(R.id.img_cross))
        assertEquals(MainActivity::class.java.name, shadowOf(fromPermission).nextStartedActivity.component!!.className)
    }
}
