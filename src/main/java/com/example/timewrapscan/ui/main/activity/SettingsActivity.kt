/*
 * Shows the settings screen and sets it up according to the user's purchase state. The saved
 * language is applied before the layout is inflated. An ad area is then shown, hidden or loaded
 * depending on purchase status, network and the remote settingsBanner flag. Taps open the language
 * and subscription screens, share the app, open the rate dialog or a web page, and go back to
 * MainActivity. When the running instance receives a new intent, the language is applied again and
 * every label is set again by hand, because the views are not inflated a second time.
 */
package com.example.timewrapscan.ui.main.activity

import android.content.Intent
import android.os.Bundle
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.AdmobBannerAd
import com.example.timewrapscan.databinding.ActivitySettingsBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.component.bottomSheet.RateUsDialog
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.afterDelay
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.isNetworkConnected
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.openWebUrl
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.shareApp
import com.example.timewrapscan.utils.showNativeLayout

class SettingsActivity : BaseClass() {

    /**
     * Lazy, so it is built on the first rate tap; the same dialog instance is then reused on every
     * later tap.
     */
    private val rateUsDialog by lazy { RateUsDialog(this@SettingsActivity) }
    /**
     * Lazy binding, first touched by setContentView in onCreate; every other method reads this
     * same instance.
     */
    private val binding: ActivitySettingsBinding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(this@SettingsActivity, sharePreferences.language)
        setContentView(binding.root)
        loadNativeOrBannerAD()
        initializeViews(binding)
        initializeClickListener(binding)
    }

    /**
     * Purchased users skip the whole block, so the container keeps its layout state. Otherwise:
     * online with the flag true loads a banner, online with the flag false hides the container,
     * and offline makes it visible.
     */
    private fun loadNativeOrBannerAD() {
        if (sharePreferences.ifPurchased.not()) {
            if (isNetworkConnected()) {
                if (remoteViewModel.getRemoteConfig(this@SettingsActivity).settingsBanner.value) {
                    loadAndShowBannerAd()
                } else
                    binding.clAdsContainer.beGone()
            } else
                binding.clAdsContainer.beVisible()
        }
    }

    /**
     * Only reached when settingsBanner is true, so the flag passed here is true on this path.
     */
    private fun loadAndShowBannerAd() {
        AdmobBannerAd.getInstance().loadSmallAdBanner(
            this@SettingsActivity,
            binding.clAdsContainer,
            binding.bannerNativeAd.root,
            remoteViewModel.getRemoteConfig(this).settingsBanner.value,
            binding.bannerNativeAd.bannerAdView,
        )
    }

    /**
     * The views from the first onCreate are kept, so texts inflated in the old language are set
     * again after the locale changes.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setLocale(this@SettingsActivity, sharePreferences.language)
        localizeAgain(binding)
        showNativeADAfterViewClosed()
    }

    /**
     * Only setting text; subscribeDesc keeps whatever visibility initializeViews gave it. The
     * subscribe title switches between the premium and non-premium string on each call.
     */
    private fun localizeAgain(binding: ActivitySettingsBinding) {
        binding.includeToolbar.tvToolbarTitle.text = getString(R.string.settings)
        binding.subscribeText.text =
            getString(if (!sharePreferences.ifPurchased) R.string.premium_membership else R.string.your_are_premium_user)
        binding.subscribeDesc.text = getString(R.string.upgrade_for_more_features)
        binding.tvShare.text = getString(R.string.share_app)
        binding.rateUs.text = getString(R.string.rate_us)
        binding.tvPrivacyPolicy.text = getString(R.string.privacy_policy)
        binding.tvAppLanguage.text = getString(R.string.app_language)
    }

    /**
     * Only purchased users get changes here; for everyone else the layout's own texts are kept.
     */
    private fun initializeViews(binding: ActivitySettingsBinding) {
        if (sharePreferences.ifPurchased) {
            binding.subscribeText.text = getString(R.string.your_are_premium_user)
            binding.subscribeDesc.beGone()
        }
        binding.includeToolbar.tvToolbarTitle.text = getString(R.string.settings)
    }

    /**
     * System back and the toolbar arrow both go through backPress, so they behave the same.
     */
    private fun initializeClickListener(binding: ActivitySettingsBinding) {
        activityBackPress(onBackPressedDispatcher) {
            backPress()
        }
        binding.includeToolbar.ivToolbarBack.onSingleClick(this@SettingsActivity) {
            backPress()
        }
        binding.tvAppLanguage.onSingleClick(this@SettingsActivity) {
            openActivityWithParameters(AppLanguageActivity::class.java) {
                putString("from_activity", "SettingActivity")
            }
        }
        binding.linearLayout5.onSingleClick(this@SettingsActivity) {
            shareApp()
        }
        binding.linearLayout6.onSingleClick(this@SettingsActivity) {
            // Set again on every tap and replacing the previous listener, so closing the dialog
            // always restores the ad layout.
            rateUsDialog.setOnDismissListener {
                showNativeADAfterViewClosed()
            }
            rateUsDialog.show()
            // The ad layout is hidden 500 ms after the dialog opens and stays hidden until the
            // dialog is dismissed; a dialog dismissed within that time leaves it as restored.
            afterDelay(500) {
                if (rateUsDialog.isShowing) binding.bannerNativeAd.root.beGone()
            }
        }
        binding.linearLayout7.onSingleClick(this@SettingsActivity) {
            openWebUrl("https://developer.example/2017/12/welcome-note.html")
        }
        binding.subscribeBtn.onSingleClick(this@SettingsActivity) {
            openActivityWithParameters(SubscriptionActivity::class.java) {
                putString("from_activity", "SettingsActivity")
            }
        }
    }

    /**
     * Back starts MainActivity through openActivity rather than simply leaving this screen.
     */
    private fun backPress() {
        openActivity(MainActivity::class.java)
    }

    /**
     * Passes the ad layout and the current remote settingsBanner flag to showNativeLayout; called
     * after the rate dialog closes and on a new intent.
     */
    private fun showNativeADAfterViewClosed() {
        showNativeLayout(
            binding.bannerNativeAd.root,
            remoteViewModel.getRemoteConfig(this).settingsBanner.value,
        )
    }
}
