/*
 * Loads an app-open ad for the splash screen and shows it as soon as it arrives, through one
 * shared instance. While the ad is up it raises OpenApp.isShowingOpenAppAd, which holds back the
 * foreground app-open ad and makes checkOfAppOpen wait for the ad to close. The stored ad is
 * consumed when shown, so each load gives at most one show. If the splash is gone when the load
 * finishes, the ad stays stored for a later showOpenAd call.
 */
package com.example.timewrapscan.admob

import android.app.Activity
import com.example.timewrapscan.R
import com.example.timewrapscan.ui.base.MyApp
import com.example.timewrapscan.utils.showLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad of the splash screen.
 */
class OpenAppSplash {
    private var splashAd: AppOpenAd? = null

    companion object {
        @Volatile
        private var instance: OpenAppSplash? = null
        fun getInstance(): OpenAppSplash {
            return instance ?: synchronized(this) {
                instance ?: OpenAppSplash().also { instance = it }
            }
        }
    }

    /**
     * Once loaded, the ad is shown at once if the splash is still in front.
     */
    fun loadAndShowOpenAd(activity: Activity) {
        AppOpenAd.load(
            activity,
            activity.getString(R.string.splash_app_open_id),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    splashAd = ad
                    // The ad is shown only if MyApp reports an activity running and this activity
                    // is neither finishing nor destroyed.
                    if (MyApp.isActivityRunning && !activity.isFinishing && !activity.isDestroyed) {
                        // The automatic show passes an empty onDone, so closing this ad triggers
                        // nothing further here.
                        showOpenAd(activity) {}
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog("openAppSplash**", "onAdFailedToLoad ${loadAdError.code}")
                    splashAd = null
                }
            })
    }

    /**
     * onDone runs when the ad closes or fails to show, or at once when none is loaded.
     */
    fun showOpenAd(activity: Activity, onDone: () -> Unit) {
        // The stored ad is cleared before showing so it cannot be shown twice.
        val ad = splashAd ?: return onDone()
        splashAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Both exit paths lower the shared flag so the foreground app-open ad may show
                // again.
                OpenApp.isShowingOpenAppAd = false
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                OpenApp.isShowingOpenAppAd = false
                onDone()
            }

            override fun onAdShowedFullScreenContent() {
                OpenApp.isShowingOpenAppAd = true
            }
        }
        ad.show(activity)
    }
}
