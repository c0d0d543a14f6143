/*
 * Builds the app's home screen. On creation it applies the saved language, shows or hides the
 * consent and premium toolbar icons, decides what the ad container shows, and wires toolbar and
 * card clicks to other activities; the camera and creation cards go through the interstitial
 * helper before navigating. It also runs a flexible in-app update through the Play Core update
 * manager. The check starts in initializeViews, and both an install-state listener and onResume
 * watch for a finished download that the user can install from a snackbar. onNewIntent reapplies
 * the language and texts when this instance receives a new intent.
 */
package com.example.timewrapscan.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.AdmobBannerAd
import com.example.timewrapscan.admob.InterstitialMain
import com.example.timewrapscan.databinding.ActivityMainBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.component.bottomSheet.ExitBottomSheet
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.afterDelay
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.checkPermissions
import com.example.timewrapscan.utils.consentFormForEurope
import com.example.timewrapscan.utils.isNetworkConnected
import com.example.timewrapscan.utils.isShowConsentButton
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.requestPermission
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.showNativeLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class MainActivity : BaseClass() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup uses this same binding.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * One sheet is built and reused on every back press, so backPressed replaces its dismiss
     * listener each time rather than adding another.
     */
    private val exitBottomSheet by lazy { ExitBottomSheet(this@MainActivity) }
    private var appUpdateManager: AppUpdateManager? = null
    private val appUpdateCode = 100

    /**
     * Receives install-state changes from registration in initializeViews until onDestroy
     * unregisters it; only the DOWNLOADED state acts, offering the restart snackbar.
     */
    private val listener = InstallStateUpdatedListener { installState ->
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("TAG", "An update has been downloaded")
            showSnackBarForCompleteUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The locale is applied before the layout is inflated so the views pick up strings in
            // the saved language.
            setLocale(this, sharePreferences.language)
            setContentView(binding.root)

            showConsentForm()
            showIcPremium()
            loadNativeOrBannerAD()
            initializeViews(binding)
            initializeClickListener(binding)
    }

    /**
     * Views are already inflated in this instance and keep their old strings, so the locale is
     * reset and localizeAgain rewrites each text; the premium icon is rechecked so it hides once a
     * purchase is recorded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setLocale(this, sharePreferences.language)
        showIcPremium()
        localizeAgain(binding)

        showNativeADAfterViewClosed()
    }

    /**
     * Rewrites every resource-backed text by hand, because inflated views do not re-read strings
     * after a locale change.
     */
    private fun localizeAgain(binding: ActivityMainBinding) {
        binding.apply {
            includeToolbar.tvToolbarTitle.text = getString(R.string.app_title)
            tvCameraTitle.text = getString(R.string.camera_scan)
            tvCameraDesc.text = getString(R.string.tap_here_to_scan_image_live)
            tvCreationTitle.text = getString(R.string.my_creation)
            tvCreationDes.text = getString(R.string.collection_for_your_save_nphotos)
            tvDashboardTitle.text = getString(R.string.time_wrap_scan)
            tvDashboardDesc.text = getString(R.string.scan_to_create_ninteresting_moments)
        }
    }

    /**
     * For purchased users the container is left untouched. Otherwise: connected with the remote
     * banner flag on loads a banner, flag off hides the container, and no network makes the
     * container visible.
     */
    private fun loadNativeOrBannerAD() {
        if (!sharePreferences.ifPurchased) {
            if (this@MainActivity.isNetworkConnected()) {
                if (remoteViewModel.getRemoteConfig(this).mainScreenBanner.value) {
                    loadAndShowBannerAd()
                } else binding.clAdsContainer.beGone()
            } else binding.clAdsContainer.beVisible()
        }
    }

    /**
     * Hands the loader the container, the native layout root and the banner view, together with
     * the remote flag that decides the ad form.
     */
    private fun loadAndShowBannerAd() {
        AdmobBannerAd.getInstance().loadSmallAdBanner(
            this@MainActivity,
            binding.clAdsContainer,
            binding.bannerNativeAd.root,
            remoteViewModel.getRemoteConfig(this).mainScreenBanner.value,
            binding.bannerNativeAd.bannerAdView,
        )
    }

    private fun initializeViews(binding: ActivityMainBinding) {
        binding.apply {
            // The manager must exist before checkUpdate and listener registration; both go through
            // the nullable field, so without it they silently do nothing.
            appUpdateManager = AppUpdateManagerFactory.create(this@MainActivity)
            checkUpdate()
            includeToolbar.apply {
                cardView.cardElevation = 0f
                tvToolbarTitle.setTextColor(getColor(R.color.white))
                tvToolbarTitle.text = getString(R.string.app_title)
                // Paired with unregisterListener in onDestroy so the listener does not outlive
                // this activity.
                appUpdateManager?.registerListener(listener)

                icSettings.beVisible()
                cardView.setCardBackgroundColor(getColor(R.color.dashBoardThemeColor))
            }
        }
    }

    private fun initializeClickListener(binding: ActivityMainBinding) {
        // Back presses open the exit sheet instead of finishing the activity directly.
        this@MainActivity.activityBackPress(onBackPressedDispatcher) { backPressed() }
        binding.apply {
            includeToolbar.apply {

                icAppLanguage.beVisible()
                ivToolbarBack.beGone()

                icSettings.onSingleClick(this@MainActivity) {
                    openActivity(SettingsActivity::class.java)
                }

                icPremium.onSingleClick(this@MainActivity) {
                    openActivityWithParameters(
                        SubscriptionActivity::class.java,
                    ) {
                        putString("from_activity", "MainActivity")
                    }
                }

                icConsentForm.onSingleClick(this@MainActivity, 1000) {
                    this@MainActivity.consentFormForEurope()
                }

                icAppLanguage.onSingleClick(this@MainActivity) {
                    openActivityWithParameters(
                        AppLanguageActivity::class.java
                    ) {
                        putString("from_activity", "MainActivity")
                    }
                }
            }

            lvCameraScan.onSingleClick(this@MainActivity) {
                // Without camera permission this tap only requests it; no ad is shown and no
                // navigation happens until a later tap finds it granted.
                if (this@MainActivity.checkPermissions(android.Manifest.permission.CAMERA)) {
                    // showMainInterAd returns the updated counter, which is written back into the
                    // shared field; the My Creation card uses the same "odd" counter, so taps on
                    // either card advance it. The activity opens from the callback.
                    InterstitialMain.mainInterAdCounterOdd = InterstitialMain.getInstance().showMainInterAd(
                        this@MainActivity,
                        remoteViewModel,
                        "odd",
                        InterstitialMain.mainInterAdCounterOdd
                    ) {
                        openActivity(CameraScanActivity::class.java)
                    }
                } else this@MainActivity.requestPermission(this@MainActivity)
            }

            lvMyCreation.onSingleClick(this@MainActivity) {
                InterstitialMain.mainInterAdCounterOdd = InterstitialMain.getInstance().showMainInterAd(
                    this@MainActivity,
                    remoteViewModel,
                    "odd",
                    InterstitialMain.mainInterAdCounterOdd
                ) {
                    openActivity(MyCreatingActivity::class.java)
                }
            }
        }
    }

    /**
     * Shows the exit sheet and restores the ad layout once the sheet is dismissed; 500 ms after
     * the sheet is shown, the ad container is hidden.
     */
    private fun backPressed() {
        binding.apply {
            drawerLayout.apply {
                exitBottomSheet.setOnDismissListener {
                    showNativeADAfterViewClosed()
                }
                exitBottomSheet.show()
            }

            afterDelay(500) {
                clAdsContainer.beGone()
            }
        }
    }

    /**
     * Visibility of the ad container is decided by showNativeLayout from the remote
     * mainScreenBanner flag.
     */
    private fun showNativeADAfterViewClosed() {
        this@MainActivity.showNativeLayout(
            binding.clAdsContainer,
            (remoteViewModel.getRemoteConfig(this).mainScreenBanner.value)
                    || remoteViewModel.getRemoteConfig(this).mainScreenBanner.value,
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, giving the interstitial helper a chance to show
        // its ad.
        InterstitialMain.getInstance().showAdAfterOnResume(this, remoteViewModel)

        // Re-queries the update state on each resume, so the restart prompt appears again while a
        // downloaded update is still waiting to be installed.
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                showSnackBarForCompleteUpdate()
            }
        }
    }

    /**
     * The lookup is asynchronous and only its success path is handled. A flexible flow starts only
     * when an update is available and flexible updates are allowed; otherwise the check just logs.
     */
    private fun checkUpdate() {
        val appUpdateInfo = appUpdateManager?.appUpdateInfo
        Log.d("TAG", "Checking for updates")
        appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                Log.d("TAG", "Update available")
                appUpdateManager?.startUpdateFlowForResult(
                    info,
                    AppUpdateType.FLEXIBLE,
                    this@MainActivity,
                    appUpdateCode
                )
            } else {
                Log.d("TAG", "No Update available")
            }
        }

    }

    private fun showSnackBarForCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts on it or it is
        // dismissed; the Restart action calls completeUpdate to install the downloaded update.
        val snackbar = Snackbar.make(
            binding.drawerLayout,
            getString(R.string.an_update_has_just_been_downloaded),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.restart)) {
            appUpdateManager?.completeUpdate()
        }
        snackbar.setActionTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.primary_color,
                theme
            )
        )
        snackbar.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager?.unregisterListener(listener)
    }

    private fun showConsentForm() {
        // isShowConsentButton is read once at creation, so the icon's visibility does not change
        // while this screen stays open.
        if (isShowConsentButton) {
            binding.includeToolbar.icConsentForm.beVisible()
        } else {
            binding.includeToolbar.icConsentForm.beGone()
        }
    }
    /**
     * Also called from onNewIntent, so the premium icon disappears after a purchase when the user
     * comes back to this screen.
     */
    private fun showIcPremium() {
        if(!sharePreferences.ifPurchased){
            binding.includeToolbar.icPremium.beVisible()
        }else{
            binding.includeToolbar.icPremium.beGone()
        }
    }
}
