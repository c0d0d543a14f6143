package com.example.timewrapscan

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in Robolectric: the launcher activity of the manifest, then Get Started.
 * Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher : AppTest() {
    @Test
    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val splash = start(type, intent).get()
        settleRemoteDefaults()
        idle(8)
        show(splash)
        tap(splash.findViewById(R.id.btnStartedSplash))
        show(startNext(splash))
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        visibleTexts(activity.window.decorView).forEach { println(it) }
    }
}
