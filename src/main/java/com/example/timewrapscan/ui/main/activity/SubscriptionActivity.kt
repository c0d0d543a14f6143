/*
 * Shows a subscription screen with three offers (week, month, year), highlights the chosen one,
 * and starts a purchase through an IapConnector. onCreate sets the locale, inflates the layout and
 * applies insets. It then builds the billing connector and marks the week offer as chosen. The
 * connector must exist before the click handlers are added, because the purchase button uses it.
 * Billing callbacks write the purchase flag to sharePreferences and fill in the price labels. The
 * close icon and the system back button both go through backPress, which picks the next screen
 * from the "from_activity" extra.
 */
package com.example.timewrapscan.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.example.timewrapscan.R
import com.example.timewrapscan.databinding.ActivitySubscriptionBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.utils.billing.BillingClientConnectionListener
import com.example.timewrapscan.utils.billing.DataWrappers
import com.example.timewrapscan.utils.billing.IapConnector
import com.example.timewrapscan.utils.billing.SubscriptionServiceListener
import com.example.timewrapscan.utils.cancelToast
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.setInsets
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.showLog
import com.example.timewrapscan.utils.showToast

class SubscriptionActivity : BaseClass() {
    /**
     * Inflated on first access, which is the setInsets call in onCreate, so the locale set just
     * before it already applies to the inflated layout.
     */
    private val binding: ActivitySubscriptionBinding by lazy {
        ActivitySubscriptionBinding.inflate(layoutInflater)
    }
    /**
     * lateinit: assigned only in initBilling, and read by the purchase button; reading it before
     * initBilling runs throws UninitializedPropertyAccessException.
     */
    private lateinit var billingServiceConnector: IapConnector
    /**
     * Passed to subscribe when the purchase button is tapped; each offer card's click handler
     * assigns it.
     */
    private var productId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before binding is first touched, so the layout's strings are resolved in the saved
        // language.
        setLocale(this, sharePreferences.language)
        enableEdgeToEdge()
        setInsets(binding.root)
        setContentView(binding.root)
        initializeViews()
        // Must come before initializeClickListener, which sets up the purchase button that reads
        // billingServiceConnector.
        initBilling()
        selectOfferByDefault()
        initializeClickListener()
        onBackPress()
    }

    private fun initializeViews() {
        // A selected TextView is what lets marquee ellipsizing scroll, so these titles can scroll
        // horizontally.
        binding.tvCardTitle.isSelected = true
        binding.tvMonthOfferDesc.isSelected = true
        binding.tvYearOfferDesc.isSelected = true
        binding.tvWeekOfferDesc.isSelected = true
    }

    /**
     * The week views come first in every call, so the week offer starts highlighted and the other
     * two get the unselected look.
     */
    private fun selectOfferByDefault() {
        binding.apply {
            //offer selection
            selectUnselectCardView(clWeekOffer, clMonthOffer, clYearOffer)

            //offer description
            selectUnselectOfferTextview(tvWeekOfferDesc, tvMonthOfferDesc, tvYearOfferDesc)

            //offer days
            selectUnselectOfferTextview(tvWeekOffer, tvMonthOffer, tvYearOffer)

            //offer price
            selectUnselectPriceTextview(tvPriceWeekly, tvPriceMonthly, tvPriceYearly)
        }
    }

    private fun initializeClickListener() {
        binding.apply {
            tvPayment.movementMethod = LinkMovementMethod.getInstance()
            // Shares backPress with the system back callback, so both exits lead to the same
            // screen.
            imgCross.onSingleClick(this@SubscriptionActivity) {
                backPress()
            }
            // Each card handler passes its own views as the first argument to all three helpers,
            // which highlights that card and resets the other two.
            clWeekOffer.setOnClickListener {
                //offer selection
                selectUnselectCardView(clWeekOffer, clMonthOffer, clYearOffer)

                //offer days
                selectUnselectOfferTextview(tvWeekOffer, tvMonthOffer, tvYearOffer)

                //offer price
                selectUnselectPriceTextview(tvPriceWeekly, tvPriceMonthly, tvPriceYearly)

                //offer description
                selectUnselectOfferTextview(tvWeekOfferDesc, tvMonthOfferDesc, tvYearOfferDesc)
                productId = ""
            }
            clMonthOffer.setOnClickListener {
                //offer selection
                selectUnselectCardView(clMonthOffer, clWeekOffer, clYearOffer)

                //offer days
                selectUnselectOfferTextview(tvMonthOffer, tvWeekOffer, tvYearOffer)

                //offer price
                selectUnselectPriceTextview(tvPriceMonthly, tvPriceWeekly, tvPriceYearly)

                //offer description
                selectUnselectOfferTextview(tvMonthOfferDesc, tvWeekOfferDesc, tvYearOfferDesc)
                productId = ""
            }
            clYearOffer.setOnClickListener {
                //offer selection
                selectUnselectCardView(clYearOffer, clMonthOffer, clWeekOffer)


                //offer days
                selectUnselectOfferTextview(tvYearOffer, tvMonthOffer, tvWeekOffer)

                //offer price
                selectUnselectPriceTextview(tvPriceYearly, tvPriceWeekly, tvPriceMonthly)

                //offer description
                selectUnselectOfferTextview(tvYearOfferDesc, tvWeekOfferDesc, tvMonthOfferDesc)
                productId = ""
            }
            btnPurchase.onSingleClick(this@SubscriptionActivity) {
                // Starts the purchase flow for productId with this activity as host; the result
                // arrives in the subscription listener set up in initBilling.
                billingServiceConnector.subscribe(this@SubscriptionActivity, productId)
            }
        }
    }

    private fun backPress() {
        // Picks the screen to open from the caller's extra: Settings and Main callers just close
        // this one, "appLanguage" opens MainActivity with from_activity set to "subscription", and
        // null or any other value opens MainActivity with no extras.
        when (intent.getStringExtra("from_activity")) {
            "SettingsActivity" -> {
                finish()
            }

            "MainActivity" -> {
                finish()
            }

            "appLanguage" -> {
                openActivityWithParameters(MainActivity::class.java) {
                    putString("from_activity", "subscription")
                }
            }

            null -> {
                openActivity(MainActivity::class.java)
            }

            else -> {
                openActivity(MainActivity::class.java)
            }
        }
        // Reached after every branch, so this screen always closes on back.
        finish()
    }

    private fun selectUnselectCardView(
        selectedOffer: ConstraintLayout,
        unSelectedOffer1: ConstraintLayout,
        unSelectedOffer2: ConstraintLayout
    ) {
        // Argument order decides which offer is highlighted.
        selectedOffer.background = ContextCompat.getDrawable(this, R.drawable.selected_offer)
        // getDrawable returns a new drawable on each call, so both unselected cards get their own
        // background objects.
        unSelectedOffer1.background = ContextCompat.getDrawable(this, R.drawable.un_selected_offer)
        unSelectedOffer2.background = ContextCompat.getDrawable(this, R.drawable.un_selected_offer)

    }

    private fun selectUnselectOfferTextview(
        selectedOffer: TextView,
        unSelectedOffer1: TextView,
        unSelectedOffer2: TextView
    ) {
        // The chosen offer gets sub_title_color and the other two get black; the call order
        // decides which is which.
        selectedOffer.setTextColor(ContextCompat.getColor(this, R.color.sub_title_color))
        unSelectedOffer1.setTextColor(ContextCompat.getColor(this, R.color.black))
        unSelectedOffer2.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Same body as selectUnselectOfferTextview, used for the price labels.
     */
    private fun selectUnselectPriceTextview(
        selectedOffer: TextView,
        unSelectedOffer1: TextView,
        unSelectedOffer2: TextView
    ) {
        selectedOffer.setTextColor(ContextCompat.getColor(this, R.color.sub_title_color))
        unSelectedOffer1.setTextColor(ContextCompat.getColor(this, R.color.black))
        unSelectedOffer2.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    private fun initBilling() {
        billingServiceConnector =
            IapConnector(
                context = this,
                subscriptionKeys = listOf(
                    "",
                    "",
                    ""
                ),
                key = ""
            )

        billingServiceConnector.addBillingClientConnectionListener(object :
            BillingClientConnectionListener {
            // The connection result is only logged; status and billingResponseCode are not
            // checked.
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                showLog("billing", "onConnected: ")
            }
        })

        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            // A restored subscription does not change ifPurchased here; only a purchase or an
            // empty purchase list does.
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {}

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // On a matching sku, sets the purchase flag, shows a toast and opens MainActivity
                // without finishing this activity.
                when (purchaseInfo.sku) {
                    "", "", "" -> {
                        sharePreferences.ifPurchased = true
                        showToast(
                            getString(R.string.successfully_purchased)
                        )
                        startActivity(Intent(this@SubscriptionActivity, MainActivity::class.java))
                    }
                }
            }

            // The map is keyed by product key; the first ProductDetails for a key becomes
            // "currency price", e.g. priceCurrencyCode "USD" and price "4.99" give "USD 4.99".
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {

                showLog("billing", "onPricesUpdated: $iapKeyPrices")

                // Each key is looked up again inside its branch, so only the keys present in the
                // map set a label, and a label whose key is absent keeps its layout text.
                for (i in iapKeyPrices.keys) {
                    showLog("billing", "onPricesUpdated: $i")
                    when (i) {
                        "" -> binding.tvPriceWeekly.text =
                            iapKeyPrices[""]?.get(0)?.priceCurrencyCode + " " + iapKeyPrices[""]?.get(
                                0
                            )?.price

                        "" -> binding.tvPriceMonthly.text =
                            iapKeyPrices[""]?.get(0)?.priceCurrencyCode + " " + iapKeyPrices[""]?.get(
                                0
                            )?.price

                        "" -> binding.tvPriceYearly.text =
                            iapKeyPrices[""]?.get(0)?.priceCurrencyCode + " " + iapKeyPrices[""]?.get(
                                0
                            )?.price
                    }

                }
            }

            // An empty purchase list clears the flag, so a lapsed subscription shows as not
            // purchased.
            override fun onEmptyPurchasedList() {
                sharePreferences.ifPurchased = false
            }

        })
    }

    private fun onBackPress() {
        // Enabled at once and tied to this activity's lifecycle, so the dispatcher removes it when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@SubscriptionActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPress()
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Runs every time the screen leaves the foreground, including when a successful purchase
        // opens MainActivity.
        cancelToast()
    }
}
