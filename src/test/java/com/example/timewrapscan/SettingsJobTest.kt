/*
 * Checks the settings screen's links and the rating sheet. Each tap is followed by reading the
 * next started intent, through the opened helper. The tests check which screen or intent the
 * premium, language, share, privacy and rate rows produce and with which extras. They also check
 * how a stored purchase changes the subscribe card. open waits for remote config defaults after
 * start, so every test begins with them written.
 */
package com.example.timewrapscan

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.example.timewrapscan.ui.main.activity.AppLanguageActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.SettingsActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest : AppTest() {

    private fun open(): SettingsActivity = start(SettingsActivity::class.java).get().also { settleRemoteDefaults() }

    /**
     * Returns null when the tap started nothing. Callers rely on this to show that no browser
     * could take the link.
     */
    private fun opened(activity: SettingsActivity, id: Int): Intent? {
        tap(activity.findViewById(id))
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun premiumLanguageAndBackOpenTheirScreens() {
        val activity = open()
        val premium = opened(activity, R.id.subscribeBtn)!!
        assertEquals(SubscriptionActivity::class.java.name, premium.component!!.className)
        // The two targets receive different tags, "SettingsActivity" and "SettingActivity". Each
        // string is matched exactly because the opened screens branch on it.
        assertEquals("SettingsActivity", premium.getStringExtra("from_activity"))
        val language = opened(activity, R.id.tvAppLanguage)!!
        assertEquals(AppLanguageActivity::class.java.name, language.component!!.className)
        assertEquals("SettingActivity", language.getStringExtra("from_activity"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The purchase flag is set before a fresh start, since the subscribe card is filled when
        // the screen is created.
        SharePreferences(app).ifPurchased = true
        val purchased = start(SettingsActivity::class.java).get()
        assertEquals(app.getString(R.string.your_are_premium_user), purchased.findViewById<TextView>(R.id.subscribeText).text.toString())
        assertFalse(purchased.findViewById<View>(R.id.subscribeDesc).isShown)
    }

    @Test
    fun shareOffersTheAppsLinkAndPrivacyPolicyOpensTheBrowser() {
        val activity = open()
        val chooser = opened(activity, R.id.linearLayout5)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // Share goes through a chooser that wraps the send intent under EXTRA_INTENT. Its text
        // carries the store details link with the app's own package name.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=${app.packageName}"))

        // With no activity able to view https, the privacy row starts nothing. After one activity
        // with a matching VIEW filter is registered on the shadow package manager, the same tap
        // opens an https page.
        assertNull(opened(activity, R.id.linearLayout7))
        val browser = ComponentName("org.example.browser", "org.example.browser.Browse")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val page = opened(activity, R.id.linearLayout7)!!
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.startsWith("https://"))
    }

    @Test
    fun rateUsAsksForFeedbackBelowFiveStarsAndOpensTheStoreAtFive() {
        val activity = open()
        tap(activity.findViewById(R.id.linearLayout6))
        val sheet = ShadowDialog.getLatestDialog()
        val stars = sheet.findViewById<RatingBar>(R.id.ratingBar)

        // Below five stars, Yes with an empty feedback box shows a toast and starts nothing.
        stars.rating = 3f
        tap(sheet.findViewById(R.id.btnYes))
        assertEquals(app.getString(R.string.please_enter_feedback_message), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        sheet.findViewById<EditText>(R.id.editTextRate).setText("Lovely scans")
        tap(sheet.findViewById(R.id.btnYes))
        // With text entered, Yes sends it through a chooser. The send intent's selector is
        // "mailto:", and the sheet closes.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        val send = mail.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Lovely scans", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("mailto:", send.selector!!.dataString)
        assertFalse(sheet.isShowing)

        // Reopening shows the same sheet object, which is why the earlier stars and sheet
        // references still work. At five stars the feedback box hides, and Yes opens the market
        // URI for the package.
        tap(activity.findViewById(R.id.linearLayout6))
        stars.rating = 5f
        assertFalse(sheet.findViewById<View>(R.id.editTextRate).isShown)
        tap(sheet.findViewById(R.id.btnYes))
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
