/*
 * Provides the shared base class and helpers for the screen tests. AppTest clears the global
 * singleClick flag before each test and each tap, and stops Koin after each test. It also drives
 * the main looper by simulated seconds and starts activities through a full setup. Free functions
 * cut the network, catch a process exit through a temporary SecurityManager, and walk view trees
 * either for visible texts or for every descendant. Tests call start or startNext, act through
 * tap, and then read shadows for started intents, toasts and dialogs.
 */
package com.example.timewrapscan

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.timewrapscan.utils.singleClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.security.Permission
import java.time.Duration

/** Starts each test on a fresh app as MyApp and the manifest join it. */
abstract class AppTest {
    /**
     * The application that Robolectric builds for the current test.
     */
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetClickGuard() {
        // tap clears the flag before every click as well, so each simulated click starts with it
        // false.
        singleClick = false
    }

    @After
    fun stopApp() {
        // Koin's global context would otherwise outlive the test, and the next test's application
        // start would try to start it again.
        stopKoin()
    }

    fun idle(seconds: Long = 0) {
        // Zero runs the tasks due now. A positive count advances the fake clock and runs the
        // delayed tasks that fall due. For example, idle(8) reaches the splash's 8-second step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Remote config writes its defaults in the background, as at a real start. */
    fun settleRemoteDefaults() {
        // Polls up to 100 times with 50 ms real sleeps, about five seconds, until the remote value
        // under remoteTopicName is non-empty. It fails the test if that never happens.
        val key = app.getString(R.string.remoteTopicName)
        repeat(100) {
            if (FirebaseRemoteConfig.getInstance().getString(key).isNotEmpty()) return
            Thread.sleep(50)
            idle()
        }
        error("remote config defaults never settled")
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().also { idle() }

    /** The next screen the activity started, started in turn. */
    fun startNext(from: Activity): Activity {
        // nextStartedActivity removes the intent from the shadow's queue, so a later read in the
        // same test sees the next one.
        val next = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(next.component!!.className) as Class<Activity>, next).get()
    }

    fun tap(view: View) {
        // Cleared before each click so the click is never held back by one before it.
        singleClick = false
        view.performClick()
        idle()
    }
}

fun setOffline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    // With no active network info, code that checks the active network sees the device as offline.
    shadowOf(connectivity).setActiveNetworkInfo(null)
}

/**
 * Carries the blocked exit's status out of checkExit.
 */
class ExitCalled(val status: Int) : SecurityException()

/** Runs block, which must end the process; the exit is stopped and its status returned. */
fun exitStatusOf(block: () -> Unit): Int {
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        // Every other permission check passes, so only process exit is blocked.
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        override fun checkExit(status: Int) = throw ExitCalled(status)
    })
    try {
        block()
    } catch (e: Throwable) {
        // The exit may reach here wrapped by code between block and System.exit. So the cause
        // chain is searched, and any other failure is rethrown unchanged.
        return generateSequence(e) { it.cause }.filterIsInstance<ExitCalled>().firstOrNull()?.status ?: throw e
    } finally {
        // The earlier manager is put back whether block exits, fails or returns.
        System.setSecurityManager(previous)
    }
    /**
     * Reached only when block returned without trying to exit.
     */
    throw AssertionError("the app did not end")
}

/** The texts a person sees on the screen, top to bottom. */
fun visibleTexts(root: View): List<String> {
    // isShown is false when the view or any ancestor is not visible or the view is not attached,
    // so whole hidden branches are skipped.
    if (!root.isShown) return emptyList()
    if (root is TextView) return listOf(root.text.toString()).filter { it.isNotBlank() }
    // Children are visited depth first in child order, which follows the layout order for the
    // screens checked here.
    if (root is ViewGroup) return (0 until root.childCount).flatMap { visibleTexts(root.getChildAt(it)) }
    return emptyList()
}

/**
 * Lists root first and then each child's subtree in order, hidden views included.
 */
fun descendants(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { descendants(root.getChildAt(it)) } else emptyList()
