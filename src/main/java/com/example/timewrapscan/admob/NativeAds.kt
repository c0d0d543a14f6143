/*
 * Loads a Google Mobile Ads native ad into a host screen's views and fills a NativeAdView with the
 * ad's assets. The binding extension loadNativeAdNow checks the purchase flag, the network and a
 * remote switch, reveals the ad containers, then passes views found under the binding root to
 * loadNativeAd. loadNativeAd builds an AdLoader. On success it inflates the given layout, fills it
 * through populateUnifiedNativeAdView and swaps it into the frame; on failure it hides the
 * containers and calls the caller's failure listener. The call-to-action and star tints come from
 * the remote config colour.
 */
package com.example.timewrapscan.admob

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import com.example.timewrapscan.R
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beInVisible
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.getCallActionBtnColor
import com.example.timewrapscan.utils.isNetworkConnected
import com.example.timewrapscan.utils.showLog
import com.example.timewrapscan.utils.remoteConfig.RemoteViewModel
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAds {
    /**
     * Sends a request only when the network is connected and nativeId is non-empty. Otherwise it
     * reports failure at once, before returning. In the request case, both callbacks run later,
     * when the SDK delivers a result.
     */
    fun loadNativeAd(
        context: Activity,
        remoteViewModel: RemoteViewModel,
        frameLayout: FrameLayout,
        cardView: CardView,
        layout: Int,
        nativeId: String,
        constraint: ConstraintLayout,
        hideConstraintLayout: ConstraintLayout? = null,
        shimmerFrameLayout: ShimmerFrameLayout? = null,
        failureListener: () -> Unit,
        returnAd: (nAd: NativeAd) -> Unit
    ) {

        if (context.isNetworkConnected() && nativeId.isNotEmpty()) {
            val builder = AdLoader.Builder(context, nativeId)
                .forNativeAd { nativeAd ->
                    returnAd(nativeAd)
                    // returnAd has already received the ad before this view exists. The layout's
                    // root must be a NativeAdView or this cast throws. It is inflated without a
                    // parent and attached to frameLayout at the end.
                    val adView = context.layoutInflater
                        .inflate(layout, null) as NativeAdView

                    populateUnifiedNativeAdView(context, remoteViewModel, nativeAd, adView)
                    // Clearing first means a repeated load into the same frame shows only the
                    // newest ad view.
                    frameLayout.removeAllViews()
                    if (hideConstraintLayout != null) {
                        hideConstraintLayout.beGone()
                    }
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.beGone()
                    }
                    // The containers are made visible before the ad view is added, so the filled
                    // view appears in an already shown card.
                    constraint.beVisible()
                    frameLayout.beVisible()
                    cardView.beVisible()
                    frameLayout.addView(adView)
                }
            val videoOptions = VideoOptions.Builder().build()

            val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

            builder.withNativeAdOptions(adOptions)

            // Only failure changes the UI here; success is rendered in the forNativeAd block
            // above, so onAdLoaded just logs.
            val adLoader = builder.withAdListener(object : AdListener() {

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    showLog("nativeload@@", "onAdFailedToLoad$loadAdError")
                    // The shimmer is shown again as a placeholder while the frame, card and
                    // constraint container collapse.
                    shimmerFrameLayout?.beVisible()
                    constraint.beGone()
                    frameLayout.beGone()
                    cardView.beGone()

                    failureListener.invoke()
                }

                override fun onAdLoaded() {
                    showLog("nativeload@@", "onAdLoaded")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    showLog("nativeload@@", "onAdClicked")
                }
            })
                .build()
            // A single default request; each call to loadNativeAd builds a fresh loader.
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            // Invisible, not gone, so the shimmer keeps its space while failure is reported
            // without any request.
            if (shimmerFrameLayout != null) shimmerFrameLayout.beInVisible()
            failureListener.invoke()
        }
    }

    /**
     * Binds assets to views by fixed ids. The layout must hold a RatingBar at ad_star and a
     * TextView at tv_ad. The headline and body must be TextViews, the call to action a Button and
     * the icon an ImageView, or the casts below throw.
     */
    fun populateUnifiedNativeAdView(
        context: Activity,
        remoteViewModel: RemoteViewModel,
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        val starRating = adView.findViewById<RatingBar>(R.id.ad_star)
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        // Set other ad assets.
        adView.starRatingView = starRating
        adView.headlineView = adView.findViewById(R.id.ad_headline)

        val cTAText = adView.findViewById<TextView>(R.id.tv_ad)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        // The headline is guaranteed to be in every native ad.
        (adView.headlineView as TextView).text = nativeAd.headline

        // The same remote colour tints three views: the call-to-action background, the tv_ad
        // background and the star progress.
        adView.callToActionView?.backgroundTintList =
            getCallActionBtnColor(remoteViewModel.getRemoteConfig(context).native_ad_color.color)
        cTAText.backgroundTintList =
            getCallActionBtnColor(remoteViewModel.getRemoteConfig(context).native_ad_color.color)
        starRating.progressTintList =
            getCallActionBtnColor(remoteViewModel.getRemoteConfig(context).native_ad_color.color)

        // These assets aren't guaranteed to be in every native ad, so it's important to
        // check before trying to display them.
        if (nativeAd.starRating == null) {
            adView.starRatingView?.beGone()
        } else {
            adView.starRatingView?.beVisible()
            // Guarded by a type check, so a rating such as 4.5 becomes 4.5f only on a real
            // RatingBar.
            if (adView.starRatingView is RatingBar)
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
        }

        if (nativeAd.body == null) {
            adView.bodyView?.beGone()
        } else {
            // Selected state is what a TextView with marquee ellipsizing needs before it will
            // scroll.
            adView.bodyView?.isSelected = true
            adView.bodyView?.beVisible()
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.beGone()
        } else {
            adView.callToActionView?.beVisible()
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }


        // With no icon the view collapses instead of showing an empty image slot.
        if (nativeAd.icon == null) {
            adView.iconView?.beGone()
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.beVisible()
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Works on any ViewBinding whose root holds native_ad, cv_splash_native_ad, splash_native,
     * splashCard and shimmer_view. A purchased user gets no change at all. Offline shows
     * placeholders. A disabled remoteValue hides the ad area. Otherwise it loads.
     */
    fun <T : ViewBinding> T.loadNativeAdNow(
        activity: Activity,
        nativeId: String,
        parentConstraintLayout: ConstraintLayout? = null,
        remoteValue: Boolean,
        remoteViewModel: RemoteViewModel,
        adLayout: Int,
        failureListener: (() -> Unit)? = null,
        getNativeAd: ((nativeAd: NativeAd) -> Unit)? = null
    ) {
        // Created lazily, so the preferences object is first built by the purchase check on the
        // next line.
        val sharePreferences by lazy { SharePreferences(activity) }
        if (!sharePreferences.ifPurchased) {
            if (activity.isNetworkConnected()) {
                // ifPurchased is read again here together with the remote switch that decides
                // whether ads are wanted.
                if (!sharePreferences.ifPurchased && remoteValue) {
                    if (parentConstraintLayout != null) {
                        parentConstraintLayout.beVisible()
                    }
                    root.findViewById<View>(R.id.native_ad).beVisible()
                    root.findViewById<ConstraintLayout>(R.id.cv_splash_native_ad)?.beVisible()

                    // No hideConstraintLayout is passed, so nothing extra is hidden when the ad
                    // arrives.
                    loadNativeAd(
                        activity,
                        remoteViewModel,
                        root.findViewById<FrameLayout>(R.id.splash_native),
                        root.findViewById<CardView>(R.id.splashCard),
                        adLayout,
                        nativeId,
                        root.findViewById<ConstraintLayout>(R.id.cv_splash_native_ad),
                        null,
                        root.findViewById<ShimmerFrameLayout>(R.id.shimmer_view),
                        {
                            // This runs after loadNativeAd has hidden the containers or made the
                            // shimmer invisible. Re-showing them afterwards leaves the final state
                            // as a visible shimmer placeholder, not an empty gap.
                            failureListener?.invoke()
                            if (parentConstraintLayout != null) {
                                parentConstraintLayout.beVisible()
                            }
                            root.findViewById<View>(R.id.native_ad).beVisible()
                            root.findViewById<ConstraintLayout>(R.id.cv_splash_native_ad)
                                ?.beVisible()
                            root.findViewById<ShimmerFrameLayout>(R.id.shimmer_view)?.beVisible()
                        },
                        {
                            getNativeAd?.invoke(it)
                        }
                    )
                } else {
                    // Remote switch off: the ad area collapses and the caller is told no ad will
                    // come, with no request made.
                    if (parentConstraintLayout != null) {
                        parentConstraintLayout.beGone()
                    }
                    root.findViewById<View>(R.id.native_ad).beGone()
                    failureListener?.invoke()
                }
            } else {
                // Offline: the placeholders are shown but no request is made and failureListener
                // is not called.
                if (parentConstraintLayout != null) {
                    parentConstraintLayout.beVisible()
                }
                root.findViewById<View>(R.id.native_ad).beVisible()
                root.findViewById<ConstraintLayout>(R.id.cv_splash_native_ad)?.beVisible()
                root.findViewById<ShimmerFrameLayout>(R.id.shimmer_view)?.beVisible()
            }
        }
    }


}
