/*
 * Groups one RemoteAdDetails per ad placement under the JSON key named in its SerializedName
 * annotation, so the whole set can be stored and read back as a single JSON string by Gson.
 */
package com.example.timewrapscan.utils.remoteConfig

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to RemoteAdDetails(), giving value false, time 10 and color #FFC107, except
 * mainScreenBanner, settingsBanner and cameraScanBanner, whose value defaults to true; the first
 * four fields are val, while the rest are var and can be reassigned.
 */
data class RemoteAdSettings(

    @SerializedName("time_base")
    val time_base: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("click_base")
    val click_base: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("ad_timer")
    val ad_timer: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("native_ad_color")
    val native_ad_color: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splash_appopen_ad")
    var splashAppOpenAd: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("splash_interstitial")
    var splashInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("main_interstitial")
    var mainInterstitial: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("app_open")
    var appOpen: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("main_screen_banner")
    var mainScreenBanner: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName("camera_result_native")
    var cameraResultNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("setting_banner")
    var settingsBanner: RemoteAdDetails = RemoteAdDetails(true),

    @SerializedName("my_creation_native")
    var myCreationNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("view_Saved_images_native")
    var viewSavedImagesNative: RemoteAdDetails = RemoteAdDetails(),

    @SerializedName("camera_scan_banner")
    var cameraScanBanner: RemoteAdDetails = RemoteAdDetails(true)
)
