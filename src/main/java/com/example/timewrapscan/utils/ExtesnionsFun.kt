/*
 * Top-level helpers shared across the app's screens: click debouncing, toasts, navigation and
 * share intents, permission checks, view visibility, ad gating and the consent form. Several
 * helpers share global mutable state: singleClick gates every onSingleClick listener, toastGlobal
 * lets each toast replace the last, admobLoadingDialog links the show and dismiss calls of the
 * loading dialog, and isShowConsentButton is set by the consent callback. Purchase state read from
 * SharePreferences, together with network state, decides click delays, the start screen, ad waits
 * and native ad visibility.
 */
package com.example.timewrapscan.utils

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.example.timewrapscan.BuildConfig
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.OpenApp
import com.example.timewrapscan.ui.base.MyApp
import com.example.timewrapscan.ui.main.activity.AppLanguageActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.SubscriptionActivity
import com.example.timewrapscan.ui.main.component.bottomSheet.RateUsDialog
import com.example.timewrapscan.ui.main.component.dialog.AdLoadingDialog
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

const val cameraPermission = Manifest.permission.CAMERA
const val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

/**
 * Set by showLoadingAdmobAdDialog and cleared only by dismissLoadingAdmobAdDialog after a dismiss
 * of a dialog that was showing.
 */
var admobLoadingDialog: AdLoadingDialog? = null
/**
 * Computed once when this file's top-level state is first used: camera plus notifications on API
 * 33 and above, camera alone below that.
 */
val allPermissions =
    if (isAndroid13()) arrayOf(cameraPermission, notificationPermission) else arrayOf(cameraPermission)


/**
 * Kept globally so showToast can cancel whatever toast any context showed last before showing the
 * next one.
 */
var toastGlobal: Toast? = null
/**
 * One flag for the whole process, so while it is true every onSingleClick listener in the app
 * ignores taps, not just the one that was tapped.
 */
var singleClick = false
/**
 * Each call posts its own reset. With an 800 ms delay, calls at 0 ms and 300 ms both post resets,
 * and the first one clears the flag at 800 ms rather than 1100 ms.
 */
fun isSingleClick(delayMillis: Long) {
    singleClick = true
    Handler(Looper.getMainLooper()).postDelayed({
        singleClick = false
    }, delayMillis)
}

/**
 * Sets the shared flag before running the listener, so a click fired from inside the listener is
 * also ignored until the delay ends.
 */
fun View.onSingleClick(context: Context, clickDelayMillis: Long = 800, clickListener: () -> Unit) {
    this.setOnClickListener {
        if (!singleClick) {
            isSingleClick(context.getDelayTime(clickDelayMillis))
            clickListener.invoke()
        }
    }
}

fun Context.getDelayTime(clickDelayMillis: Long): Long {
    // Purchased or offline users get a fixed 500 ms window; others get clickDelayMillis, for
    // example the default 800 from onSingleClick.
    return if (getChecksForTimer()) {
        500
    } else {
        clickDelayMillis
    }
}

fun Context.getChecksForTimer(): Boolean {
    // Builds a new SharePreferences on each call; offline counts the same as purchased here.
    return (SharePreferences(this).ifPurchased || !isNetworkConnected())
}


fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Cancelling first keeps rapid calls from queuing toasts one behind another.
    toastGlobal?.cancel()
    toastGlobal = Toast.makeText(this, message, duration)
    toastGlobal?.show()
}

fun cancelToast() {
    toastGlobal?.cancel()
}

fun LifecycleOwner.activityBackPress(
    onBackPressedDispatcher: OnBackPressedDispatcher,
    backPressListener: () -> Unit
) {
    // Bound to this owner's lifecycle and enabled from the start, so it takes the place of the
    // default back behaviour. The listener must finish or navigate by itself, or Back does
    // nothing.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressListener.invoke()
            }
        }
    )
}

fun <T> Activity.openActivity(
    className: Class<T>,
) {
    startActivity(Intent(this, className))
    // Applies a fade to the transition into the activity just started.
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

fun <T> Context.openActivityWithParameters(
    className: Class<T>,
    extras: Bundle.() -> Unit = {}
) {
    val intent = Intent(this, className)
    val bundle = Bundle()
    // Runs the caller's lambda with the new Bundle as receiver so it can put extras; the default
    // empty lambda sends an empty bundle.
    bundle.extras()
    intent.putExtras(bundle)
    startActivity(intent)
}

fun selectActivity(sharePreferences: SharePreferences?): Class<*> {
    // When ifFirstOpen is true, purchase state picks the screen; when it is false, the language
    // screen opens. A null argument throws NullPointerException at the !!.
    return if (sharePreferences?.ifFirstOpen!!) selectActivityIfNotPurchased(sharePreferences!!)
    else AppLanguageActivity::class.java

}

fun selectActivityIfNotPurchased(sharePreferences: SharePreferences): Class<*> {
    // Not purchased leads to the subscription screen, purchased to the main screen.
    return if (!sharePreferences.ifPurchased) SubscriptionActivity::class.java
    else MainActivity::class.java
}

fun setLocale(activity: Context, languageCode: String?) {
    // A null code leaves the default locale unchanged, and null is still passed to setLocale on
    // the configuration.
    val locale = languageCode?.let { Locale(it) }
    if (locale != null) {
        Locale.setDefault(locale)
    }

    val resources = activity.getResources()
    val configuration = resources.getConfiguration()
    configuration.setLocale(locale)
    // Changes only the resources of the context passed in; other contexts keep their own
    // configuration.
    resources.updateConfiguration(configuration, resources.getDisplayMetrics())
}


fun View.setViewVisibility() {
    // Toggles: VISIBLE becomes GONE, while INVISIBLE or GONE becomes VISIBLE.
    if (this.visibility == View.VISIBLE) {
        beGone()
    } else {
        beVisible()
    }

}

fun View.setVisibilityGone() {
    // Only a visible view is hidden; an INVISIBLE view stays INVISIBLE.
    if (this.visibility == View.VISIBLE) {
        beGone()
    }

}

/**
 * Written inside the consent form callback, so it holds the privacy-options status only once that
 * callback has run.
 */
var isShowConsentButton: Boolean = false

fun Activity.saveToInternalStorage(bitmapImage: Bitmap): String {
    val cw = ContextWrapper(applicationContext)
    // The name uses whole seconds, so two saves within the same second write the same file and the
    // second overwrites the first.
    val editedImageFileName = (System.currentTimeMillis() / 1000).toString() + ".jpg"
    // getDir creates this app-private directory if it is missing.
    val directory = cw.getDir("ImageDirectory", Context.MODE_PRIVATE)
    val mypath = File(directory, editedImageFileName)
    var fos: FileOutputStream? = null
    try {
        fos = FileOutputStream(mypath)
        // Use the compress method on the BitMap object to write image to the OutputStream
        bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Write errors are only printed; the file's path is returned whether or not the write
    // succeeded.
    return mypath.absolutePath

}

fun Activity.shareFile(path: File, title: String) {
    // The authority has to match a FileProvider declared by the app, and the file must lie under a
    // path that provider exposes, or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(
        this@shareFile,
        "timewarpscan.wrap.slider.warp.scanner.timewarp.fileProvider",
        path,
    )

    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "image/jpg"
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    startActivity(Intent.createChooser(shareIntent, "Share $title using"))
}

fun Context.shareApp() {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        val shareSub = getString(R.string.app_name)
        putExtra(Intent.EXTRA_SUBJECT, shareSub)
        val shareBody =
            ("\n            \n" + "Let me recommend you this application" + " " + "Time Wrap Scan" + "\n\n" + "https://play.google.com/store/apps/details?id=timewarpscan.wrap.slider.warp.scanner.timewarp" + "\n            \n            \n            ").trimIndent()
        putExtra(Intent.EXTRA_TEXT, shareBody)
    }

    val shareIntent = Intent.createChooser(sendIntent, "choose one")
    startActivity(shareIntent)
}

fun Activity.feedbackListener(feedbackMsg: String, dialog: RateUsDialog) {
    // Only an empty string is rejected; a message of spaces is still sent.
    if (feedbackMsg.isEmpty()) {
        val msg = getString(R.string.please_enter_feedback_message)
        showToast(msg)
    } else {
        // The dialog closes before the mail chooser opens, so a user who cancels the chooser does
        // not return to the dialog.
        dialog.dismiss()
        val appName = getString(R.string.app_name)
        sendMail(appName, feedbackMsg)
    }
}

/**
 * Returns a listener rather than acting at once; on click it opens the store page and then
 * dismisses the dialog if there is one.
 */
fun Context.listenerFiveRating(dialog: RateUsDialog?) = View.OnClickListener {
    goToPlayStore()
    dialog?.dismiss()
}

fun Context.sendMail(title: String, bodyMessage: String) {

    // Setting a mailto selector limits the chooser to email apps, while the ACTION_SEND intent
    // still carries the recipient, subject and body.
    val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }

    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        putExtra(Intent.EXTRA_SUBJECT, "Feedback: $title")
        putExtra(Intent.EXTRA_TEXT, bodyMessage)
        selector = selectorIntent
    }
    startActivity(Intent.createChooser(emailIntent, "Send email..."))

}

fun Context.goToPlayStore() {
    val appPackageName = packageName
    try {
        // If the package named by PLAY_STORE_LAUNCH_PKG is not installed,
        // getLaunchIntentForPackage returns null and a plain ACTION_VIEW intent on the market URI
        // is used instead.
        val intent = packageManager.getLaunchIntentForPackage(Constants.PLAY_STORE_LAUNCH_PKG)?.apply {
            component = ComponentName(
                Constants.PLAY_STORE_LAUNCH_PKG,
                Constants.PLAY_STORE_LAUNCH_URL,
            )
            data = Uri.parse(Constants.PLAY_STORE_MARKET_URL + appPackageName)
        }
            ?: Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Constants.PLAY_STORE_MARKET_URL + appPackageName),
            )
        startActivity(intent)
    } catch (ignored: ActivityNotFoundException) {
        // Reached when no activity can handle either store intent; it opens the web page instead,
        // and that call is not guarded.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(Constants.PLAY_STORE_WEB_URL + appPackageName),
            )
        )
    }
}

fun Activity.openWebUrl(url: String?) {
    val openURL = Intent(Intent.ACTION_VIEW)
    val uri = Uri.parse(url)
    openURL.setData(uri)
    try {
        // When nothing resolves the URL, the call silently does nothing.
        if (openURL.resolveActivity(packageManager) != null) {
            startActivity(openURL)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.requestPermission(
    activity: FragmentActivity,
    click: ((Boolean) -> Unit)? = null
) {
    // Requests only the camera permission. The receiver context supplies the strings, and the
    // activity hosts the request and its dialogs.
    PermissionX.init(activity).permissions(cameraPermission)
        .onExplainRequestReason { scope, deniedList ->
            val message =
                getString(R.string.permission_request_explain_msg)
            val btnPositive = getString(R.string.ok)

            scope.showRequestReasonDialog(
                deniedList,
                message,
                btnPositive,
                getString(R.string.cancel)
            )
        }
        .onForwardToSettings { scope, deniedList ->
            val permissionDeniedMsg =
                getString(R.string.permission_denied_msg)
            val btnPositive =
                getString(R.string.ok)
            scope.showForwardToSettingsDialog(
                deniedList,
                permissionDeniedMsg,
                btnPositive,
                getString(R.string.cancel)
            )
        }
        .request { allGranted, _, _ ->
            if (allGranted) {
                // The callback runs only on a grant; after a denial the user sees a toast and the
                // callback is never called.
                if (click != null) {
                    click.invoke(true)
                }
            } else {
                val permissionSettingMsg =
                    getString(R.string.permission_setting_msg)
                showToast(permissionSettingMsg)
            }
        }
}

/**
 * An empty vararg list returns true, because all() on no items is true.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
    ActivityCompat.checkSelfPermission(
        context,
        it
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.checkPermissions(permission: String): Boolean {
    val result = ContextCompat.checkSelfPermission(this, permission)
    return result == PackageManager.PERMISSION_GRANTED
}

fun Context.isNetworkConnected(): Boolean {
    val connManager = getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    val networkInfo = connManager.activeNetworkInfo
    // False when there is no active network or when it is not connected.
    return networkInfo != null && networkInfo.isConnected
}

fun getCallActionBtnColor(nativeColor: String?): ColorStateList {
    // Accepts forms such as #RRGGBB, #AARRGGBB or a named color; any other string makes
    // Color.parseColor throw IllegalArgumentException.
    return ColorStateList.valueOf(Color.parseColor(nativeColor));
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInVisible() {
    visibility = View.INVISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}


//call after time
fun afterDelay(delayMillis: Long, task: () -> Unit) {
    // The no-argument Handler uses the calling thread's Looper, so this must be called from a
    // thread that has one, usually the main thread.
    Handler().postDelayed({
        task()
    }, delayMillis)
}


fun showLog(tag: String, message: String) {
    // Logs every message at error level, whatever its content.
    Log.e(tag, message)
}

fun Activity.setInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottomInset = systemBarInsets.bottom
        // Replaces the bottom padding with the bottom system-bar inset and keeps the other three
        // paddings. Using the inset instead of adding it keeps the padding from growing when
        // insets are applied again.
        v.setPadding(
            v.paddingLeft,
            v.paddingTop,
            v.paddingRight,
            bottomInset
        )
        // Returns the insets without consuming them, so child views still receive them.
        insets
    }

    // System bar icon appearance
    val insetsController =
        WindowCompat.getInsetsController(window, window.decorView)
    // False gives light icons on the status bar; true on the next line gives dark icons on the
    // navigation bar.
    insetsController.isAppearanceLightStatusBars = false
    insetsController.isAppearanceLightNavigationBars = true
}


fun showLoadingAdmobAdDialog(activity: Activity) {
    // A failed show is swallowed, and the new dialog stays in admobLoadingDialog.
    try {
        admobLoadingDialog = AdLoadingDialog(activity)
        admobLoadingDialog!!.show()
    } catch (ignored: Exception) {
    }
}

fun dismissLoadingAdmobAdDialog() {
    try {
        admobLoadingDialog?.apply {
            // The reference is cleared only when the dialog was showing; a dialog that is not
            // showing stays stored.
            if (isShowing) {
                dismiss()
                admobLoadingDialog = null
            }
        }
    } catch (ignored: Exception) {
    }
}

fun Activity.checkOfAppOpen(actionListener: () -> Unit) {
    // For a non-purchased user with a loaded app-open ad, it waits 700 ms and then runs the action
    // either now or when the ad is dismissed. Purchased users and users with no loaded ad run it
    // at once.
    if (!SharePreferences(this).ifPurchased && MyApp.appOpen?.appOpenAd != null) {
        afterDelay(700) {
            if (OpenApp.isShowingOpenAppAd) {
                // Replaces any listener set before, and clears itself after one run so later ad
                // dismissals do not run the action again.
                OpenApp.appAdDismissListener = {
                    actionListener.invoke()
                    OpenApp.appAdDismissListener = null
                }
            } else actionListener.invoke()
        }
    } else {
        actionListener.invoke()
    }
}


fun Context.showNativeLayout(view: View, remoteId: Boolean) {
    // Purchased means hidden. Online, remoteId decides visibility. Offline, the view is shown.
    if (!SharePreferences(this).ifPurchased) {
        if (this.isNetworkConnected()){
            if (remoteId){
                view.beVisible()
            }else{
                view.beGone()
            }
        }else{
            view.beVisible()
        }

    } else {
        view.beGone()
    }
}


fun Activity.consentFormForEurope() {
    val debugSettings = ConsentDebugSettings.Builder(this)
        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        .addTestDeviceHashedId("x")
        .build()
    val params = ConsentRequestParameters.Builder()
        .build()

    val consentInformation = UserMessagingPlatform.getConsentInformation(this@consentFormForEurope)


    // The request is asynchronous, so the two log calls at the end run before either callback and
    // report isShowConsentButton from an earlier run.
    consentInformation.requestConsentInfoUpdate(
        this@consentFormForEurope,
        params,
        {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@consentFormForEurope) { loadAndShowError ->
                // Consent has been gathered.
                val errorMessage =
                    String.format("%s: %s", loadAndShowError?.errorCode, loadAndShowError?.message)
                showLog("consentForm**", errorMessage)

                // Set from the status read after the form flow, whether or not it ended in an
                // error.
                isShowConsentButton =
                    (consentInformation.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED)
                // reset() wipes the consent just gathered; it is for testing the form, so only a
                // debug build calls it.
                if (BuildConfig.DEBUG) consentInformation.reset()
            }

        }, {
            // Runs when the consent info update fails; the form is not loaded in that case.
            val errorMessage =
                String.format("%s: %s", it.errorCode, it.message)
            showLog("consentForm**", errorMessage)
        })

    showLog("ConsentInformation", "showConsentForm: ${isShowConsentButton}")

    showLog(
        "ConsentInformation",
        "showConsentForm n: ${consentInformation.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED}"
    )
}

var itemDeleted: ((File) -> Unit)? =null

fun getFirebaseDeviceToken() {
    // Asynchronous; the token is only logged, not returned or stored.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            showLog("Token", "Token failed to retrieve!")
            return@addOnCompleteListener
        }
        val token = task.result
        showLog("Token","Token: $token")
    }
}

fun isAndroid13(): Boolean {
    // TIRAMISU is API 33, the first level that has the runtime notification permission used in
    // allPermissions.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
