/*
 * Loads and shows one AdMob interstitial at a time, and does nothing with ads when the user has
 * purchased or there is no network. showMainInterAd uses remote config to choose between
 * click-based pacing (odd/even sequence) and time-based pacing (cooldown) before calling
 * showInterstitialAdNew. That method shows a loading dialog, waits 700 ms, sets isAdmobReady to
 * "ready" and passes through the showAd gate into showADNow, which attaches the full-screen
 * callback and shows the ad. The companion object holds state shared by every caller: the cooldown
 * deadline, retry count, readiness flag and pending action.
 */
package com.example.timewrapscan.admob

import android.app.Activity
import android.content.Context
import com.example.timewrapscan.R
import com.example.timewrapscan.ui.base.MyApp
import com.example.timewrapscan.utils.afterDelay
import com.example.timewrapscan.utils.dismissLoadingAdmobAdDialog
import com.example.timewrapscan.utils.isNetworkConnected
import com.example.timewrapscan.utils.remoteConfig.RemoteViewModel
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.example.timewrapscan.utils.showLoadingAdmobAdDialog
import com.example.timewrapscan.utils.showLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.TimeUnit

class InterstitialMain {
    /**
     * Holds at most one loaded ad; null means none is ready. It is set in onAdLoaded and cleared
     * once the ad has shown or failed to show.
     */
    var mInterstitialAd: InterstitialAd? = null

    companion object {
        /**
         * Counts automatic reload attempts after load failures; nothing shown here resets it.
         */
        var counter: Int = 0

        @Volatile
        private var instance: InterstitialMain? = null
        fun getInstance(): InterstitialMain {
            return instance ?: synchronized(this) {
                instance ?: InterstitialMain().also { instance = it }
            }
        }

        var adShown: Boolean = false
        /**
         * Epoch seconds before which time-based mode skips ads; the starting value 0 lets the
         * first request show. Example: an ad is dismissed at 1000 s with ad_timer.time 30, giving
         * 1030, so a request at 1020 only runs the listener.
         */
        var delayForNextAd: Long = 0L
        var mainInterAdCounterOdd: Int = 0
        var myCreationActivityInterAdCounterEven: Int = 0
        var resultScreenInterAdCounterEven: Int = 0

        /**
         * Holds the pending action for showAdAfterOnResume, and clears itself once it has run.
         */
        var onActionAfterAd: (() -> Unit)? = null

        /**
         * Invoked on every load failure, whether or not another attempt follows.
         */
        var onCloseCallback: (() -> Unit)? = null

        // One of "", "ready" or "alreadyShown"; guards against showing the same ad twice
        private var isAdmobReady: String = ""

    }

    /**
     * Loading is asynchronous, and the result arrives only through the callback below.
     */
    fun loadInterstitialAd(context: Context) {
        val sharePreferences = SharePreferences(context)
        if (context.isNetworkConnected() && !sharePreferences.ifPurchased) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                context.getString(R.string.main_inter_id),
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        OpenApp.setInterstitialShown(false)

                        // Trace: counter 0 and 1 each trigger a reload, and the third failure at
                        // counter 2 stops. That makes at most two retries over the life of the
                        // companion object.
                        if (counter == 2) {
                            onCloseCallback?.invoke()
                        } else {
                            counter++
                            onCloseCallback?.invoke()
                            loadInterstitialAd(context)
                            showLog("loaded_interstitial**", "onAdFailedToLoad ${adError.code}")

                        }
                        adShown = false
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        mInterstitialAd = interstitialAd
                        showLog("loaded_interstitial**", "onAdLoaded")
                    }
                },
            )
        }
    }

    fun showMainInterAd(
        activity: Activity,
        remoteViewModel: RemoteViewModel,
        sequenceType: String = "",
        sequenceNumber: Int = 0,
        listener: () -> Unit
    ): Int {

        // The caller must save the returned value and pass it back next time. Odd mode with 0
        // shows an ad and returns 1, then 1 skips and returns 0. Even mode with 1 shows and
        // returns 0, then 0 skips and returns 1.
        var modifiedCounter = sequenceNumber
        val sharePreferences = SharePreferences(activity)
        if (!sharePreferences.ifPurchased) {
            if (remoteViewModel.getRemoteConfig(activity).mainInterstitial.value) {
                if (remoteViewModel.getRemoteConfig(activity).click_base.value) {
                    if (sequenceType == "odd") {
                        if (modifiedCounter == 0){
                            modifiedCounter++
                            showInterstitialAdNew(activity,remoteViewModel){
                                listener()
                            }


                        }else{
                            modifiedCounter--
                            listener()
                        }
                    } else if (sequenceType == "even") {
                        if (modifiedCounter == 1){
                            modifiedCounter--
                            showInterstitialAdNew(activity,remoteViewModel){
                                listener()
                            }

                        }else{
                            modifiedCounter++
                            listener()
                        }
                    } else {
                        // With no sequence type, click-based mode tries an ad on every call.
                        showInterstitialAdNew(activity,remoteViewModel){
                            listener()
                        }
                    }
                }


                else if (remoteViewModel.getRemoteConfig(activity).time_base.value) {
                    // Compared in seconds, matching how delayForNextAd is stored.
                    val currentTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())


                    showLog("adtimmer**", delayForNextAd.toString())
                    showLog("adtimmer**", currentTimeSeconds.toString())


                    if (currentTimeSeconds >= delayForNextAd) {
                        showInterstitialAdNew(activity,remoteViewModel){
                            listener()
                        }                    } else{
                        listener()
                    }
                }else{
                    // Remote config enables the interstitial but neither pacing mode is on, so no
                    // ad is shown.
                    listener()
                }
            } else {
                listener()
            }
        } else {
            listener()
        }
        return modifiedCounter
    }


    private fun showInterstitialAdNew(
        context: Activity,
        remoteViewModel: RemoteViewModel,
        onAction: (() -> Unit)? = null,
    ) {
        val sharePreferences = SharePreferences(context)

        // Without a loaded ad the action runs at once, so the caller's flow never waits on an ad.
        if (mInterstitialAd != null && context.isNetworkConnected() && !sharePreferences.ifPurchased) {
            showLog("loadingScreen", "loading shown")

            // Kept so showAdAfterOnResume can still run the caller's action if the show is
            // postponed.
            onActionAfterAd = {
                onAction?.invoke()
                onActionAfterAd = null
            }


            showLoadingAdmobAdDialog(context)
            OpenApp.setInterstitialShown(true)
            // The 700 ms delay keeps the loading dialog up before the ad covers the screen. The
            // "ready" flag is set inside the delay so that showAd consumes it exactly once.
            afterDelay(delayMillis = 700) {
                isAdmobReady = "ready"
                showAd {
                    showADNow(context, remoteViewModel,onAction)

                }
            }
        } else {
            showLog("loaded_interstitial**","showInterstitialAdNew: ")
            onAction?.invoke()
        }
    }


    fun showADNow(
        context: Activity,
        remoteViewModel: RemoteViewModel,
        onAction: (() -> Unit)? = null,
    ) {
        // When no ad is present the action still runs, so a stale call cannot block navigation.
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        dismissLoadingAdmobAdDialog()
                        onAction?.invoke()
                        OpenApp.setInterstitialShown(false)
                        adShown = false
                        // The cooldown restarts on dismissal, adding ad_timer.time seconds to the
                        // current time.
                        delayForNextAd =
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                                    remoteViewModel.getRemoteConfig(context).ad_timer.time
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        OpenApp.setInterstitialShown(false)
                        adShown = false
                        super.onAdFailedToShowFullScreenContent(p0)
                        dismissLoadingAdmobAdDialog()
                        // Drops the failed ad and requests a new one, then lets the caller
                        // continue and restarts the cooldown.
                        mInterstitialAd = null
                        loadInterstitialAd(context)
                        onAction?.invoke()
                        delayForNextAd =
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) +
                                    remoteViewModel.getRemoteConfig(context).ad_timer.time
                    }

                    override fun onAdShowedFullScreenContent() {
                        OpenApp.setInterstitialShown(true)
                        super.onAdShowedFullScreenContent()
                        // An ad shows only once, so it is dropped, and the next one is preloaded
                        // as soon as this one is on screen.
                        mInterstitialAd = null
                        loadInterstitialAd(context)
                        showLog("loaded_interstitial**","onAdShowedFullScreenContent: ")
                        showLog("loaded_interstitial**","Reloaded___")

                        adShown = true
                        // The dialog is dismissed 200 ms after the ad appears, so it stays hidden
                        // behind the ad while it closes.
                        afterDelay(200) {
                            dismissLoadingAdmobAdDialog()
                        }
                    }
                }

            showLog("Interstitial____", "AdLoaded____")

            mInterstitialAd?.show(context)

        } else {
            onAction?.invoke()
        }
    }

    fun showAd(onAction: (() -> Unit)? = null) {
        showLog("AdInterstitial", "showAd")
        showLog("isActivityRunning","isAdmobReady ***  $isAdmobReady")
        showLog("loaded_interstitial**","showAd  ${MyApp.isActivityRunning},  $isAdmobReady ")

        // If the activity is not running, isAdmobReady stays "ready" and the action is not run;
        // showAdAfterOnResume can show the ad later.
        if (MyApp.isActivityRunning) {
            if (isAdmobReady == "ready") {
                onAction?.invoke()
                // Marking it "alreadyShown" makes later showAd calls no-ops until
                // showInterstitialAdNew sets "ready" again.
                isAdmobReady = "alreadyShown"
            } else if (isAdmobReady == "alreadyShown") {
                showLog("AdInterstitial", "alreadyShown")
            } else {
                showLog("AdInterstitial", "else")
            }

        }

    }

    /**
     * This has effect only while isAdmobReady is still "ready", which happens when the delayed
     * show found the activity not running. It then shows the ad and runs onActionAfterAd
     * afterwards.
     */
    fun showAdAfterOnResume(
        context: Activity,
        remoteViewModel: RemoteViewModel,
    ) {
        showAd() {
            showADNow(context, remoteViewModel) {
                onActionAfterAd?.invoke()
            }
        }
    }


}
