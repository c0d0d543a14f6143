/*
 * Robolectric tests that run the app's screens and ad, remote-config, billing-flag, consent and
 * messaging helpers, using the start, idle, tap and settings helpers inherited from AppTest.
 * Remote settings reach the code under test through a Mockito RemoteViewModel whose
 * getRemoteConfig returns a chosen RemoteAdSettings. Two small ad subclasses fire the full-screen
 * callbacks themselves, so tests can step through show and dismiss without a network. Several
 * tests change shared singletons and static fields, such as the purchase flag, the loaded
 * interstitial, the pacing deadline and the close callbacks, and put them back at the end so later
 * tests start from the defaults.
 */
package com.example.timewrapscan

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.timewrapscan.admob.AdmobBannerAd
import com.example.timewrapscan.admob.InterstitialAdUpdated
import com.example.timewrapscan.admob.InterstitialMain
import com.example.timewrapscan.admob.NativeAds
import com.example.timewrapscan.admob.OpenApp
import com.example.timewrapscan.admob.OpenAppSplash
import com.example.timewrapscan.databinding.ActivityCameraResultBinding
import com.example.timewrapscan.ui.base.MyApp
import com.example.timewrapscan.ui.base.SplashActivity
import com.example.timewrapscan.ui.main.activity.AppLanguageActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.utils.checkOfAppOpen
import com.example.timewrapscan.utils.isShowConsentButton
import com.example.timewrapscan.utils.remoteConfig.RemoteAdDetails
import com.example.timewrapscan.utils.remoteConfig.RemoteAdSettings
import com.example.timewrapscan.utils.remoteConfig.RemoteRepo
import com.example.timewrapscan.utils.remoteConfig.RemoteViewModel
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.example.timewrapscan.utils.showNativeLayout
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The jobs behind the screens, on the real Firebase and billing clients and the ad and consent stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    /**
     * The remote-config key under which the whole RemoteAdSettings is stored as JSON.
     */
    private val topic get() = app.getString(R.string.remoteTopicName)

    /** Remote settings as a fetch would bring them; the real ones come from Firebase's servers. */
    private fun remote(settings: RemoteAdSettings, activity: Activity): RemoteViewModel =
        mock(RemoteViewModel::class.java).also {
            // Only the call with this activity is stubbed; remoteConfig gets an empty LiveData so
            // code that reads it finds a holder with no value.
            doReturn(settings).`when`(it).getRemoteConfig(activity)
            doReturn(MutableLiveData<RemoteAdSettings>()).`when`(it).remoteConfig
        }

    /**
     * One enabled detail, reused for every switch a test turns on.
     */
    private val on = RemoteAdDetails(true)

    /** An ad that the test fills in, shown and closed as the ad network would. */
    private class ShownInterstitial : InterstitialAd() {
        // Showing fires showed and then dismissed at once, so code waiting for the ad to close
        // carries on within the same call.
        override fun show(activity: Activity) {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    /**
     * Records where it was shown and fires only showed; the test fires the dismissal itself later.
     */
    private class ShownAppOpen : AppOpenAd() {
        var shownOn: Activity? = null
        override fun show(activity: Activity) {
            shownOn = activity
            fullScreenContentCallback?.onAdShowedFullScreenContent()
        }
    }

    @Test
    fun remoteSettingsDefaultToTheBannersAndAFetchPostsOnlyOnSuccess() {
        val activity = start(MainActivity::class.java).get()
        settleRemoteDefaults()
        // The defaults written to remote config are exactly the JSON of a default
        // RemoteAdSettings.
        assertEquals(Gson().toJson(RemoteAdSettings()), FirebaseRemoteConfig.getInstance().getString(topic))
        val defaults = activity.remoteViewModel.getRemoteConfig(activity)
        assertTrue(defaults.mainScreenBanner.value && defaults.settingsBanner.value && defaults.cameraScanBanner.value)
        assertFalse(listOf(defaults.appOpen, defaults.mainInterstitial, defaults.splashInterstitial, defaults.splashAppOpenAd,
            defaults.cameraResultNative, defaults.myCreationNative, defaults.viewSavedImagesNative, defaults.click_base, defaults.time_base).any { it.value })
        assertEquals(10, defaults.ad_timer.time)
        assertEquals("#FFC107", defaults.native_ad_color.color)
        // When the key is still an empty string, getRemoteConfig gives a RemoteAdSettings equal to
        // the defaults.
        val unset = mock(FirebaseRemoteConfig::class.java)
        doReturn("").`when`(unset).getString(topic)
        val unsetRepo = mock(RemoteRepo::class.java)
        doReturn(unset).`when`(unsetRepo).getFirebaseRemoteConfig(activity)
        assertEquals("before the defaults are written", RemoteAdSettings(), RemoteViewModel(unsetRepo).getRemoteConfig(activity))

        val fetched = RemoteAdSettings(appOpen = on)
        // Each pass uses a fresh config mock; the failed fetch must leave the same instance in the
        // LiveData, and the successful one must post settings equal to the fetched ones.
        for (succeeds in listOf(false, true)) {
            val config = mock(FirebaseRemoteConfig::class.java)
            doReturn(if (succeeds) Tasks.forResult(true) else Tasks.forException<Boolean>(Exception("offline"))).`when`(config).fetchAndActivate()
            doReturn(Gson().toJson(fetched)).`when`(config).getString(topic)
            val repo = mock(RemoteRepo::class.java)
            doReturn(config).`when`(repo).getFirebaseRemoteConfig(activity)
            val viewModel = RemoteViewModel(repo)
            val before = RemoteAdSettings()
            viewModel.remoteConfig.value = before
            viewModel.getRemoteConfigSplash(activity)
            // Lets the task listeners, which run on the main looper, deliver the fetch result.
            idle()
            if (succeeds) assertEquals(fetched, viewModel.remoteConfig.value) else assertSame(before, viewModel.remoteConfig.value)
        }
    }

    @Test
    fun interstitialPacingFollowsPurchaseFlagsClicksAndTime() {
        val activity = start(MainActivity::class.java).get()
        val main = InterstitialMain.getInstance()
        var runs = 0
        fun show(settings: RemoteAdSettings, type: String = "", counter: Int = 0) =
            main.showMainInterAd(activity, remote(settings, activity), type, counter) { runs++ }

        // With the interstitial switched off, or with the purchase flag set, the call returns 0
        // and still runs the action, so runs reaches 2.
        assertEquals(0, show(RemoteAdSettings(mainInterstitial = RemoteAdDetails(false), click_base = on), "odd"))
        SharePreferences(app).ifPurchased = true
        assertEquals(0, show(RemoteAdSettings(mainInterstitial = on, click_base = on), "odd"))
        SharePreferences(app).ifPurchased = false
        assertEquals(2, runs)

        val clicks = RemoteAdSettings(mainInterstitial = on, click_base = on)
        // With click pacing and no loaded ad the four calls return 1, 0, 0, 1, and each still runs
        // its action at once, taking runs from 2 to 6.
        assertEquals(listOf(1, 0, 0, 1), listOf(show(clicks, "odd", 0), show(clicks, "odd", 1), show(clicks, "even", 1), show(clicks, "even", 0)))
        assertEquals("with no ad loaded each action runs at once", 6, runs)

        // A loaded ad plus time pacing with a deadline of 0, already past, makes the call show the
        // ad, so the action waits for the dismissal.
        main.mInterstitialAd = ShownInterstitial()
        val timed = RemoteAdSettings(mainInterstitial = on, time_base = on, ad_timer = RemoteAdDetails(time = 30))
        InterstitialMain.delayForNextAd = 0
        show(timed)
        assertEquals(6, runs)
        assertTrue("the loading dialog shows first", com.example.timewrapscan.utils.admobLoadingDialog!!.isShowing)
        // After the delayed show the ad dismisses itself and the action runs, and the deadline
        // moves to about 30 seconds from now; the range allows for a second boundary.
        idle(1)
        assertEquals(7, runs)
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        assertTrue(InterstitialMain.delayForNextAd in now + 29..now + 31)
        show(timed)
        assertEquals("within the wait the action runs at once", 8, runs)
        // Cleared so later tests find no loaded interstitial.
        main.mInterstitialAd = null
    }

    @Test
    fun failedInterstitialLoadsRetryTwiceThenStop() {
        start(MainActivity::class.java)
        // The counter is reset first because it is static and shared with other tests.
        InterstitialMain.counter = 0
        var closes = 0
        InterstitialMain.onCloseCallback = { closes++ }
        InterstitialMain.getInstance().loadInterstitialAd(app)
        idle(1)
        // With no ad able to fill, the counter ends at 2 and the close callback has run three
        // times, once for each failed attempt.
        assertEquals(2, InterstitialMain.counter)
        assertEquals(3, closes)
        InterstitialMain.onCloseCallback = null
    }

    @Test
    fun getStartedReachesTheNextScreenWhicheverSplashAdIsPickedAndNoneFills() {
        for (settings in listOf(RemoteAdSettings(splashInterstitial = on), RemoteAdSettings(splashAppOpenAd = on))) {
            SharePreferences(app).ifFirstOpen = false
            val controller = org.robolectric.Robolectric.buildActivity(SplashActivity::class.java)
            val splash = controller.get()
            // Set before setup so onCreate reads the mocked settings.
            splash.remoteViewModel = remote(settings, splash)
            controller.setup()
            idle(8)
            tap(splash.findViewById(R.id.btnStartedSplash))
            // After the wait and the tap, the next screen is the language screen whichever splash
            // ad was chosen.
            assertEquals(AppLanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        }
        var done = 0
        val activity = start(MainActivity::class.java).get()
        OpenAppSplash.getInstance().loadAndShowOpenAd(activity)
        idle()
        // With nothing loaded, each of the three show paths still calls its completion, so done
        // reaches 3.
        OpenAppSplash.getInstance().showOpenAd(activity) { done++ }
        InterstitialAdUpdated.getInstance().loadInterstitialAd(activity, "id")
        idle()
        InterstitialAdUpdated.getInstance().showInterstitialAdSplash(activity, 10) { done++ }
        activity.checkOfAppOpen { done++ }
        assertEquals(3, done)
    }

    @Test
    fun theAppOpenAdShowsWhenTheAppComesBackAndFetchesAnotherOnceClosed() {
        val openApp = MyApp.appOpen!!
        var fetched = false
        // The fetch callback runs even though no ad fills, and no ad is kept.
        openApp.fetchAd { fetched = true }
        idle()
        assertTrue(fetched)
        assertNull(openApp.appOpenAd)

        val controller = start(MainActivity::class.java)
        val ad = ShownAppOpen()
        openApp.appOpenAd = ad
        // What ProcessLifecycleOwner reports when the app comes back to the foreground.
        openApp.onStart(ProcessLifecycleOwner.get())
        assertSame(controller.get(), ad.shownOn)
        assertTrue(OpenApp.isShowingOpenAppAd)

        var dismissed = false
        OpenApp.appAdDismissListener = { dismissed = true }
        // Dismissal calls the listener, clears the showing flag and drops the held ad.
        ad.fullScreenContentCallback!!.onAdDismissedFullScreenContent()
        assertTrue(dismissed)
        assertFalse(OpenApp.isShowingOpenAppAd)
        assertNull(openApp.appOpenAd)
        OpenApp.appAdDismissListener = null
    }

    @Test
    fun adPlacesFollowThePurchaseNetworkAndRemoteRule() {
        val activity = start(MainActivity::class.java).get()
        val view = View(activity)
        // Visibility follows the remote flag, except that the purchase flag hides the view and,
        // when offline, a false flag still leaves it visible.
        activity.showNativeLayout(view, true)
        assertEquals(View.VISIBLE, view.visibility)
        activity.showNativeLayout(view, false)
        assertEquals(View.GONE, view.visibility)
        SharePreferences(app).ifPurchased = true
        activity.showNativeLayout(view, true)
        assertEquals(View.GONE, view.visibility)
        SharePreferences(app).ifPurchased = false
        setOffline()
        activity.showNativeLayout(view, false)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun aBannerThatFailsHidesItsContainerAndAFailedNativeAdLeavesThePlaceholder() {
        val activity = start(MainActivity::class.java).get()
        val binding = ActivityCameraResultBinding.inflate(activity.layoutInflater)
        val container = binding.nativeAd.root
        // The banner container stays visible while loading and is hidden once the load fails.
        AdmobBannerAd.getInstance().loadSmallAdBanner(activity, container, binding.nativeAd.cvSplashNativeAd, true, binding.nativeAd.splashNative)
        assertEquals(View.VISIBLE, container.visibility)
        idle()
        assertEquals(View.GONE, container.visibility)

        var failed = false
        with(NativeAds) {
            // A failed native load calls the failure lambda and keeps the root and shimmer
            // visible, with the ad card hidden.
            binding.loadNativeAdNow(activity, "id", null, true, activity.remoteViewModel, R.layout.admob_native_ad_layout, { failed = true })
        }
        idle()
        assertTrue(failed)
        assertEquals(View.VISIBLE, binding.nativeAd.root.visibility)
        assertEquals(View.VISIBLE, binding.nativeAd.shimmerView.visibility)
        assertEquals(View.GONE, binding.nativeAd.splashCard.visibility)
    }

    @Test
    fun consentNeedsNoFormSoTheIconStaysHiddenAndItsTapRunsTheFlowAgain() {
        start(SplashActivity::class.java)
        // After the splash no form is required, so the consent icon flag stays false.
        assertFalse(isShowConsentButton)
        assertEquals("the gathered consent stays", PrivacyOptionsRequirementStatus.NOT_REQUIRED,
            UserMessagingPlatform.getConsentInformation(app).privacyOptionsRequirementStatus)
        val main = start(MainActivity::class.java).get()
        assertFalse(main.findViewById<View>(R.id.ic_consent_form).isShown)
        // Forcing the flag on and tapping the icon runs the consent flow again, which turns the
        // flag off.
        isShowConsentButton = true
        tap(main.findViewById(R.id.ic_consent_form))
        assertFalse(isShowConsentButton)
    }

    @Test
    fun theMessagingTokenFailsHereAndTheSplashStillGoesOn() {
        val splash = start(SplashActivity::class.java).get()
        val token = FirebaseMessaging.getInstance().token
        // Waits up to 200 steps of 25 ms, idling the main looper each time, because the token task
        // completes off the test thread.
        repeat(200) { if (!token.isComplete) { Thread.sleep(25); idle() } }
        assertTrue(token.isComplete)
        assertFalse(token.isSuccessful)
        idle(8)
        assertTrue(splash.findViewById<View>(R.id.btnStartedSplash).isShown)
    }

    @Test
    fun aLoadedNativeAdFillsItsLayoutInTheRemoteColour() {
        val activity = start(MainActivity::class.java).get()
        settleRemoteDefaults()
        // Body and icon are null, so populating hides their views while headline, button text and
        // rating are filled.
        val ad = object : NativeAd() {
            override val headline = "Headline"
            override val body: String? = null
            override val callToAction = "Install"
            override val starRating = 4.0
            override val icon: Image? = null
        }
        val view = activity.layoutInflater.inflate(R.layout.admob_native_ad_layout, null) as NativeAdView
        NativeAds.populateUnifiedNativeAdView(activity, activity.remoteViewModel, ad, view)
        assertEquals("Headline", (view.headlineView as TextView).text.toString())
        assertEquals("Install", (view.callToActionView as Button).text.toString())
        assertEquals(4f, (view.starRatingView as RatingBar).rating)
        assertEquals(View.GONE, view.bodyView!!.visibility)
        assertEquals(View.GONE, view.iconView!!.visibility)
        // The button tint comes from the remote native colour, here the default set up by
        // settleRemoteDefaults.
        assertEquals(Color.parseColor("#FFC107"), view.callToActionView!!.backgroundTintList!!.defaultColor)
    }
}
