/*
 * Manages the process-wide app-open ad. It registers for activity callbacks to track the activity
 * in front, and for process lifecycle events so that each return to the foreground tries to show a
 * loaded ad. fetchAd loads an ad into appOpenAd. Showing consumes it, and a dismissal or show
 * failure clears it and starts the next load. Companion flags are shared with other ad classes:
 * the splash ad also sets isShowingOpenAppAd, the interstitial sets isInterstitialShown, and
 * appAdDismissListener lets a caller wait until the ad closes.
 */
package com.example.timewrapscan.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.timewrapscan.R
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.example.timewrapscan.utils.showLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad: it is shown when the app comes back to the foreground, if one is loaded, no
 * interstitial is up and the user has not purchased.
 */
class OpenApp(private val myApplication: Application) : Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    /**
     * Public so callers such as checkOfAppOpen can test whether an ad is ready; null when none is
     * loaded or once one has been shown.
     */
    var appOpenAd: AppOpenAd? = null
    /**
     * Stops a second fetchAd from starting a parallel load while one is in flight.
     */
    private var isLoadingAd = false
    /**
     * The last started activity, used to host the ad; null after it is destroyed.
     */
    private var currentActivity: Activity? = null

    companion object {
        var isShowingOpenAppAd = false

        /**
         * Runs when the app-open ad on screen is dismissed.
         */
        var appAdDismissListener: (() -> Unit)? = null

        private var isInterstitialShown = false

        fun setInterstitialShown(shown: Boolean) {
            isInterstitialShown = shown
        }
    }

    init {
        // Registering in init means constructing the object starts the tracking, and the
        // Application keeps a reference to it from then on.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Loads an ad unless one is loaded or loading; onDone runs when the load ends either way.
     */
    fun fetchAd(onDone: () -> Unit) {
        // onDone still runs when the load is skipped, so onDone is called on every path through
        // this method.
        if (isLoadingAd || appOpenAd != null) {
            onDone()
            return
        }
        isLoadingAd = true
        AppOpenAd.load(
            myApplication,
            myApplication.getString(R.string.main_app_open_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                    onDone()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog("openApp**", "onAdFailedToLoad ${loadAdError.code}")
                    isLoadingAd = false
                    onDone()
                }
            })
    }

    /**
     * The process lifecycle calls onStart when the app as a whole moves to the foreground, not for
     * each activity.
     */
    override fun onStart(owner: LifecycleOwner) {
        showAdIfAvailable()
    }

    private fun showAdIfAvailable() {
        val activity = currentActivity ?: return
        val ad = appOpenAd ?: return
        // Nothing shows while another app-open ad or an interstitial is up, or for purchased
        // users; the loaded ad is kept for a later start.
        if (isShowingOpenAppAd || isInterstitialShown || SharePreferences(myApplication).ifPurchased) return

        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                onAdClosed()
            }

            override fun onAdShowedFullScreenContent() {
                isShowingOpenAppAd = true
            }
        }
        // Raised before show() as well as in onAdShowedFullScreenContent, so the flag is already
        // set while the show is starting.
        isShowingOpenAppAd = true
        ad.show(activity)
    }

    private fun onAdClosed() {
        appOpenAd = null
        isShowingOpenAppAd = false
        // The listener is invoked but not cleared here; the one set in checkOfAppOpen clears
        // itself.
        appAdDismissListener?.invoke()
        // The used ad is dropped above, so this starts a load for the next foreground; its
        // callback has nothing to do.
        fetchAd { }
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity started while the ad is up is not recorded, so the previous host stays
        // current.
        if (!isShowingOpenAppAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing the reference on destroy stops showAdIfAvailable from using a dead activity.
        if (currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
