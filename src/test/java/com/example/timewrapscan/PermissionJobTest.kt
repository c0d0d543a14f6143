/*
 * Checks the permission screen's Allow, Not now and back paths. Allow asks for the camera and then
 * for notifications, one request at a time, and ticks a switch for each grant. The answer helper
 * plays the system dialog: it confirms exactly which single permission was asked, grants it on the
 * shadow application when told to, then delivers the result through onRequestPermissionsResult and
 * drains the looper. The next screen depends on the "from_activity" extra. "appLanguage" leads to
 * SubscriptionActivity with the tag "permission", and no extra leads to MainActivity.
 */
package com.example.timewrapscan

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.widget.SwitchCompat
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.PermissionActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionJobTest : AppTest() {

    /**
     * from defaults to null, so open() yields an intent whose "from_activity" extra holds null.
     * The screen then takes its no-tag path.
     */
    private fun open(from: String? = null): PermissionActivity =
        start(PermissionActivity::class.java, Intent(app, PermissionActivity::class.java).putExtra("from_activity", from)).get()

    /** Answers the permission dialog that the activity opened last. */
    private fun answer(activity: PermissionActivity, permission: String, grant: Boolean) {
        // lastRequestedPermission is set only once the activity calls requestPermissions.
        // Requiring an array of exactly one permission shows that camera and notifications are
        // asked in turn, not together.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(permission), request.requestedPermissions)
        // The grant is recorded on the shadow application before the result is delivered. That way
        // a later permission check by the activity agrees with what the dialog answered.
        if (grant) shadowOf(app).grantPermissions(permission)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(permission), intArrayOf(result))
        // Draining the looper lets the work the result posts run, such as the switch update or the
        // next request.
        idle()
    }

    @Test
    fun allowAsksCameraThenNotificationsTicksWhatWasGrantedThenGoesToSubscription() {
        val activity = open("appLanguage")
        tap(activity.findViewById(R.id.cardAllow))
        answer(activity, CAMERA, grant = true)
        assertTrue(activity.findViewById<SwitchCompat>(R.id.checkCamera).isChecked)
        // A refused notification permission still moves the screen on; only its switch stays off.
        answer(activity, POST_NOTIFICATIONS, grant = false)
        assertFalse(activity.findViewById<SwitchCompat>(R.id.checkNotification).isChecked)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals("permission", next.getStringExtra("from_activity"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun allowWithEverythingGrantedGoesOnAtOnce() {
        // With both permissions granted before the screen opens, Allow must start no request at
        // all and go straight on. No tag means the destination is MainActivity.
        shadowOf(app).grantPermissions(CAMERA, POST_NOTIFICATIONS)
        val activity = open()
        tap(activity.findViewById(R.id.cardAllow))
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun notNowAndBackGoOnWithoutAsking() {
        val activity = open("appLanguage")
        tap(activity.findViewById(R.id.tvNotAllow))
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // This second screen has no tag, so back leads to MainActivity rather than to the
        // subscription screen.
        val other = open()
        other.onBackPressedDispatcher.onBackPressed()
        assertNull(shadowOf(other).lastRequestedPermission)
        assertEquals(MainActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
    }
}
