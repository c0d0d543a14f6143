/*
 * Checks the splash flow from application start to the first screen it opens. The first test
 * confirms that application start-up has already brought up Firebase, Mobile Ads, MyApp.appOpen
 * and Koin. The splash shows progress, then swaps it for a Get started button, after 8 s online
 * and 2 s offline. Where that button leads depends on the ifFirstOpen and ifPurchased flags in
 * SharePreferences. Back on the splash ends the process with status 0, caught by exitStatusOf.
 */
package com.example.timewrapscan

import android.view.View
import com.example.timewrapscan.ui.base.MyApp
import com.example.timewrapscan.ui.base.SplashActivity
import com.example.timewrapscan.ui.main.activity.AppLanguageActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartJobTest : AppTest() {

    /**
     * Taps Get started and returns the intent the splash started. A null result would break at the
     * callers' !!.
     */
    private fun getStartedTarget(splash: SplashActivity): android.content.Intent {
        tap(splash.findViewById(R.id.btnStartedSplash))
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstStartShowsProgressThenGetStartedAndOpensLanguage() {
        assertNotNull(FirebaseApp.getApps(app).firstOrNull())
        assertTrue(MobileAds.isInitialized)
        assertNotNull(MyApp.appOpen)
        assertNotNull(GlobalContext.getOrNull())

        val splash = start(SplashActivity::class.java).get()
        settleRemoteDefaults()
        val button = splash.findViewById<View>(R.id.btnStartedSplash)
        val progress = splash.findViewById<View>(R.id.progressBar)
        assertTrue(progress.isShown)
        assertFalse(button.isShown)
        // Online, the button is still hidden at 7 s and shown at 8 s, at which point the progress
        // bar goes away.
        idle(7)
        assertFalse(button.isShown)
        idle(1)
        assertTrue(button.isShown)
        assertFalse(progress.isShown)

        val next = getStartedTarget(splash)
        assertEquals(AppLanguageActivity::class.java.name, next.component!!.className)
        assertEquals("splash", next.getStringExtra("from_activity"))
        // The first Get started tap goes to the language screen with the "splash" tag and sets
        // ifFirstOpen.
        assertTrue(SharePreferences(app).ifFirstOpen)
    }

    @Test
    fun offlineGetStartedComesAfterTwoSeconds() {
        // No active network makes the splash show the button after 2 s instead of 8 s.
        setOffline()
        val splash = start(SplashActivity::class.java).get()
        val button = splash.findViewById<View>(R.id.btnStartedSplash)
        idle(1)
        assertFalse(button.isShown)
        idle(1)
        assertTrue(button.isShown)
    }

    @Test
    fun laterStartsOpenSubscriptionOrMainForAPurchasedUser() {
        val preferences = SharePreferences(app)
        // With ifFirstOpen already set, Get started leads to SubscriptionActivity. Once
        // ifPurchased is also set, it leads to MainActivity.
        preferences.ifFirstOpen = true
        var splash = start(SplashActivity::class.java).get()
        settleRemoteDefaults()
        idle(8)
        assertEquals(SubscriptionActivity::class.java.name, getStartedTarget(splash).component!!.className)

        preferences.ifPurchased = true
        splash = start(SplashActivity::class.java).get()
        idle(8)
        assertEquals(MainActivity::class.java.name, getStartedTarget(splash).component!!.className)
    }

    @Test
    fun backOnTheSplashEndsTheApp() {
        val splash = start(SplashActivity::class.java).get()
        // Back must call for process exit with status 0. exitStatusOf blocks the exit and returns
        // that status.
        assertEquals(0, exitStatusOf { splash.onBackPressedDispatcher.onBackPressed() })
        assertTrue(splash.isFinishing)
    }
}
