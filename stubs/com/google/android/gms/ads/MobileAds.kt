// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain ad service whose every
// load answers through the caller's own failure callback with a LoadAdError (no fill).
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }

    /** Answers a load request as the SDK does, later on the main thread: with no fill. */
    internal fun answerNoFill(onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            onFailed(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
        }
    }
}
