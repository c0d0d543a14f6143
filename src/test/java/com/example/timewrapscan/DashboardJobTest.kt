/*
 * Runs the dashboard in Robolectric and checks its toolbar, navigation and exit flow. open starts
 * MainActivity and settles remote defaults. opened taps a view and returns the next intent the
 * activity started, and tests check that intent's target class and extras. The camera card first
 * only requests CAMERA and opens the scan screen once the permission is granted. The back test
 * runs with setOffline, expects the ad container to be shown, and follows the exit sheet through
 * Cancel and Exit.
 */
package com.example.timewrapscan

import android.Manifest.permission.CAMERA
import android.view.View
import android.widget.TextView
import com.example.timewrapscan.ui.main.activity.AppLanguageActivity
import com.example.timewrapscan.ui.main.activity.CameraScanActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.MyCreatingActivity
import com.example.timewrapscan.ui.main.activity.SettingsActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardJobTest : AppTest() {

    private fun open(): MainActivity = start(MainActivity::class.java).get().also { settleRemoteDefaults() }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns. Successive calls therefore
     * each see the next launch, and the result is null if nothing started.
     */
    private fun opened(activity: MainActivity, id: Int): android.content.Intent {
        tap(activity.findViewById(id))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun toolbarShowsTitleAndIconsAndTheUpdateCheckShowsNothing() {
        val activity = open()
        assertEquals(app.getString(R.string.app_title), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        listOf(R.id.icSettings, R.id.ic_app_language, R.id.ic_premium).forEach { assertTrue(activity.findViewById<View>(it).isShown) }
        // Settings, language and premium icons show, while the consent form icon is expected
        // hidden.
        assertFalse(activity.findViewById<View>(R.id.ic_consent_form).isShown)
        // After two idle rounds, no Snackbar layout is found anywhere in the view tree.
        idle(2)
        assertTrue(descendants(activity.window.decorView).none { it is Snackbar.SnackbarLayout })

        // With ifPurchased set, a newly started dashboard hides the premium icon.
        SharePreferences(app).ifPurchased = true
        assertFalse(start(MainActivity::class.java).get().findViewById<View>(R.id.ic_premium).isShown)
    }

    @Test
    fun cameraScanAsksForTheCameraThenOpensTheScanOnceGranted() {
        val activity = open()
        tap(activity.findViewById(R.id.lvCameraScan))
        // Without the permission, the tap leads to a permission request. Robolectric records it as
        // a started intent with the REQUEST_PERMISSIONS action.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(CAMERA))
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)

        // Once the permission is granted app-wide, the same tap starts CameraScanActivity
        // directly.
        shadowOf(app).grantPermissions(CAMERA)
        assertEquals(CameraScanActivity::class.java.name, opened(activity, R.id.lvCameraScan).component!!.className)
    }

    @Test
    fun cardsAndToolbarIconsOpenTheirScreens() {
        val activity = open()
        assertEquals(MyCreatingActivity::class.java.name, opened(activity, R.id.lvMyCreation).component!!.className)
        assertEquals(SettingsActivity::class.java.name, opened(activity, R.id.icSettings).component!!.className)
        val language = opened(activity, R.id.ic_app_language)
        assertEquals(AppLanguageActivity::class.java.name, language.component!!.className)
        // The language and premium screens both receive from_activity set to MainActivity.
        assertEquals("MainActivity", language.getStringExtra("from_activity"))
        val premium = opened(activity, R.id.ic_premium)
        assertEquals(SubscriptionActivity::class.java.name, premium.component!!.className)
        assertEquals("MainActivity", premium.getStringExtra("from_activity"))
    }

    @Test
    fun backOpensTheExitSheetWhereCancelBringsTheAdsBackAndExitEndsTheApp() {
        setOffline()
        val activity = open()
        val ads = activity.findViewById<View>(R.id.cl_ads_container)
        assertTrue(ads.isShown)
        // Back shows a dialog and hides the ads; Cancel closes the dialog and shows the ads again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertFalse(ads.isShown)
        tap(sheet.findViewById(R.id.CancelBtn))
        assertFalse(sheet.isShowing)
        assertTrue(ads.isShown)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(1)
        // A second back brings the sheet again. The test expects exitStatusOf to yield 0 for the
        // Exit click and the activity to be finishing.
        assertEquals(0, exitStatusOf { ShadowDialog.getLatestDialog().findViewById<View>(R.id.exitBtn).performClick() })
        assertTrue(activity.isFinishing)
    }
}
