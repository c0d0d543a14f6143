/*
 * Loads and shows one interstitial ad through a single shared instance. loadInterstitialAd stores
 * the ad on success and clears it on failure. showInterstitialAdSplash takes the stored ad, so
 * each loaded ad is shown at most once and a new load is needed before the next show. While the ad
 * is up, OpenApp is told an interstitial is showing. On close, the shared
 * InterstitialMain.delayForNextAd deadline is moved forward and the caller's onDone runs.
 */
package com.example.timewrapscan.admob

import android.app.Activity
import com.example.timewrapscan.utils.afterDelay
import com.example.timewrapscan.utils.dismissLoadingAdmobAdDialog
import com.example.timewrapscan.utils.showLoadingAdmobAdDialog
import com.example.timewrapscan.utils.showLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.TimeUnit

/**
 * The splash interstitial.
 */
class InterstitialAdUpdated {
    /**
     * Null until a load succeeds, and null again once showInterstitialAdSplash takes the ad.
     */
    private var mInterstitialAd: InterstitialAd? = null

    companion object {
        @Volatile
        private var instance: InterstitialAdUpdated? = null
        fun getInstance(): InterstitialAdUpdated {
            return instance ?: synchronized(this) {
                instance ?: InterstitialAdUpdated().also { instance = it }
            }
        }
    }

    fun loadInterstitialAd(activity: Activity, adId: String) {
        InterstitialAd.load(activity, adId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showLog("splash_interstitial**", "onAdFailedToLoad ${adError.code}")
                    mInterstitialAd = null
                }
            })
    }

    /**
     * Shows the loaded ad behind the loading dialog; onDone runs when it closes or fails, or at
     * once when none is loaded. The next time-based interstitial then waits `seconds`.
     */
    fun showInterstitialAdSplash(activity: Activity, seconds: Int, onDone: () -> Unit) {
        // Clearing the field before the delayed show means a second call during the wait finds no
        // ad and runs its own onDone at once.
        val ad = mInterstitialAd ?: return onDone()
        mInterstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClosed(seconds, onDone)
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                onAdClosed(seconds, onDone)
            }

            override fun onAdShowedFullScreenContent() {
                // The loading dialog stays up until 200 ms after the ad reports that it is on
                // screen.
                afterDelay(200) { dismissLoadingAdmobAdDialog() }
            }
        }
        showLoadingAdmobAdDialog(activity)
        // The flag is raised before the 700 ms wait, so a return to the foreground in that gap
        // does not also show an app-open ad.
        OpenApp.setInterstitialShown(true)
        afterDelay(700) { ad.show(activity) }
    }

    private fun onAdClosed(seconds: Int, onDone: () -> Unit) {
        dismissLoadingAdmobAdDialog()
        // Dismissal and show failure both clear the flag, so app-open ads can show again after
        // either outcome.
        OpenApp.setInterstitialShown(false)
        // The deadline is in Unix seconds: at 1,000,000 ms with seconds = 30 it becomes 1,000 + 30
        // = 1,030.
        InterstitialMain.delayForNextAd =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + seconds
        onDone()
    }
}
