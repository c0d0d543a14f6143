/*
 * Loads one banner ad into a given frame and sets the visibility of its container and the frame
 * from the result. A single lazily created instance is shared through getInstance; it keeps no
 * state, so each call builds a fresh ad view and replaces whatever the frame held. When disabled,
 * the container is hidden and nothing loads. When enabled, the container stays visible unless the
 * load fails, and the frame is made visible when an ad arrives.
 */
package com.example.timewrapscan.admob

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.example.timewrapscan.R
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.showLog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdmobBannerAd {

    companion object {
        @Volatile
        private var instance: AdmobBannerAd? = null
        fun getInstance(): AdmobBannerAd {
            // The volatile read skips the lock once the instance exists, and the second check
            // inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: AdmobBannerAd().also { instance = it }
            }
        }
    }

    /**
     * The placeholder shows while the banner loads; a failed load hides the whole container.
     */
    fun loadSmallAdBanner(
        activity: Activity,
        container: View,
        placeholder: View,
        enabled: Boolean,
        bannerAdView: FrameLayout
    ) {
        if (!enabled) {
            container.beGone()
            return
        }
        container.beVisible()
        placeholder.beVisible()
        val adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.small_banner_id)
        adView.setAdSize(AdSize.BANNER)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                bannerAdView.beVisible()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                showLog("banner**", "onAdFailedToLoad ${loadAdError.code}")
                container.beGone()
            }
        }
        // Clearing the frame first means repeated calls leave one ad view in it, not a growing
        // stack.
        bannerAdView.removeAllViews()
        bannerAdView.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
