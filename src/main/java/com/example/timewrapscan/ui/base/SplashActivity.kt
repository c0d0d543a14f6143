/*
 * Runs the launch screen. It applies the saved language, shows a progress bar that is swapped for
 * a start button after a delay, and meanwhile preloads ads and connects billing. Ad loading is
 * driven by the remote config observer, so it happens only for users not marked as purchased and
 * only while online. The start button reads the same config to choose which splash ad to show, and
 * every path ends in navigateToNextActivity. Billing callbacks write the purchased flag back to
 * shared preferences.
 */
package com.example.timewrapscan.ui.base

import android.os.Bundle
import android.util.Log
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.InterstitialAdUpdated
import com.example.timewrapscan.admob.InterstitialMain
import com.example.timewrapscan.admob.OpenAppSplash
import com.example.timewrapscan.databinding.ActivitySplashBinding
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.afterDelay
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.consentFormForEurope
import com.example.timewrapscan.utils.isNetworkConnected
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.selectActivity
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.showLog
import com.example.timewrapscan.utils.billing.BillingClientConnectionListener
import com.example.timewrapscan.utils.billing.DataWrappers
import com.example.timewrapscan.utils.billing.IapConnector
import com.example.timewrapscan.utils.billing.SubscriptionServiceListener
import com.example.timewrapscan.utils.remoteConfig.RemoteAdSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class SplashActivity : BaseClass() {
    private lateinit var billingServiceConnector: IapConnector
    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView, so the lazily created binding is inflated
        // after the language change.
        setLocale(this, (sharePreferences.language))
        setContentView(binding.root)
        initializeRemoteConfig(binding)
        initializeView(binding)
        initializeClickListener(binding)
        initBilling()

        showLog("DEBUG MODE", "false")
        consentFormForEurope()
    }
    private fun initializeClickListener(binding: ActivitySplashBinding) {
        // Back press closes every activity in the task and then ends the process, instead of
        // returning to an earlier screen.
        activityBackPress(onBackPressedDispatcher){
            finishAffinity()
            exitProcess(0)
        }

        binding.btnStartedSplash.onSingleClick(this, 1000L) {
            // The interstitial wins when both splash flags are true, which matches the load order
            // in loadSplashAppOpenAndInter. Each branch reaches the next screen through its
            // completion callback.
            if (remoteViewModel.getRemoteConfig(this).splashInterstitial.value) {
                InterstitialAdUpdated.getInstance().showInterstitialAdSplash(
                    this,
                    remoteViewModel.getRemoteConfig(this).ad_timer.time
                ) {
                    navigateToNextActivity()
                }
            } else if (remoteViewModel.getRemoteConfig(this).splashAppOpenAd.value) {
                OpenAppSplash.getInstance().showOpenAd(this) {
                    navigateToNextActivity()
                }
            } else {
                navigateToNextActivity()
            }
        }
    }

    internal fun navigateToNextActivity() {
        openActivityWithParameters(selectActivity(sharePreferences)){
            putString("from_activity","splash")
        }
        // The flag is set only after selectActivity has run, so the screen chosen on this launch
        // still sees the previous value.
        sharePreferences.ifFirstOpen = true
    }

    private fun initializeView(binding: ActivitySplashBinding) {
        initializeFireBase()
        // Online users wait 8000 ms before the button appears, which leaves time for the ad loads
        // started in initializeRemoteConfig. Offline users wait 2000 ms.
        if (isNetworkConnected()) {
            afterDelay(8000) {
                binding.progressBar.beGone()
                binding.btnStartedSplash.beVisible()
            }

        } else {

            afterDelay(2000) {
                binding.progressBar.beGone()
                binding.btnStartedSplash.beVisible()
            }
        }
    }
    private fun initializeFireBase() {
        // Only logs whether fetching the messaging token succeeded. The token itself is not stored
        // or sent here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("TAG", "onCreate: failed")
                return@OnCompleteListener
            }

            Log.e("TAG", "onCreate: token received")
        })
    }

    private fun initializeRemoteConfig(binding: ActivitySplashBinding) {
        // ifPurchased is read here during onCreate, before initBilling can update it. A change
        // made by the billing callbacks therefore affects the next launch.
        if (!sharePreferences.ifPurchased && isNetworkConnected()) {
                // The observer runs again on each new config value while the activity is active,
                // and each run repeats the ad loads below.
                remoteViewModel.remoteConfig.observe(this) {
                    showLog("remote**", "init")
                    loadSplashAppOpenAndInter(it)
                    if (it.mainInterstitial.value) {
                        InterstitialMain.getInstance().loadInterstitialAd(this)
                    }
                    admobAppOpenAd(it)

                }
        }
    }

    private fun loadSplashAppOpenAndInter(remoteAdSettings: RemoteAdSettings) {
        if (remoteAdSettings.splashInterstitial.value) {
            InterstitialAdUpdated.getInstance().loadInterstitialAd(
                this,
                getString(R.string.splash_inter_id)
            )
        }else if (remoteAdSettings.splashAppOpenAd.value) {
            OpenAppSplash.getInstance().loadAndShowOpenAd(this)
        }
    }

     private fun admobAppOpenAd(remoteAdSettings: RemoteAdSettings) {
        // Connectivity is checked again because the observer may fire some time after the check in
        // initializeRemoteConfig.
        if (isNetworkConnected()) {
            if (remoteAdSettings.appOpen.value) {
                val appOpenAdId = getString(R.string.main_app_open_id)
                if (appOpenAdId.isNotEmpty()) {
                    showLog("openApp**","admobAppOpenAd")
                    // The fetch happens only when MyApp.appOpen is non-null, and its completion
                    // callback is ignored.
                    MyApp.appOpen?.fetchAd { }
                }

            }
        }
    }

    private fun initBilling() {
        // This scope is not tied to the activity lifecycle. billingServiceConnector is assigned on
        // a background thread, so reading it before this block runs would throw an
        // uninitialized-property exception.
        CoroutineScope(Dispatchers.IO).launch {
            billingServiceConnector = IapConnector(
                context = this@SplashActivity,
                consumableIdList = listOf("", "", ""),
                key = ""
            )

            billingServiceConnector.addBillingClientConnectionListener(object :
                BillingClientConnectionListener {
                override fun onConnected(status: Boolean, billingResponseCode: Int) {
                    showLog("billing", "onConnected: ")
                }
            })

            // Subscribe to product purchases
            billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
                override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                    // List of available subscription products

                }

                override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                }

                override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                    // A restored subscription marks the user as purchased, which turns off ad
                    // loading on later launches.
                    sharePreferences.ifPurchased = true
                }

                override fun onEmptyPurchasedList() {
                    // An empty purchase list clears the flag, so ads load again on the next online
                    // launch.
                    sharePreferences.ifPurchased = false
                }

            })
        }

    }

}
