/*
 * Lets the user pick the app's language from the list in Constants.localLangauge, and stores the
 * choice only when the toolbar done button is pressed. A tap on a row in AppLanguagesAdapter
 * reaches onLangClicked, which just keeps the code in selectedAppLanguage. The done handler writes
 * that code to sharePreferences.language and then runs backPress. The back gesture, the toolbar
 * arrow and done all end in backPress, which reopens the screen named by the "from_activity"
 * extra.
 */
package com.example.timewrapscan.ui.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.example.timewrapscan.R
import com.example.timewrapscan.data.models.LanguageItem
import com.example.timewrapscan.databinding.ActivityAppLanguageBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.adapter.AppLanguagesAdapter
import com.example.timewrapscan.utils.Constants
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.setInsets
import com.example.timewrapscan.utils.setLocale

class AppLanguageActivity : BaseClass(), AppLanguagesAdapter.OnLangClicked {
    private val binding by lazy { ActivityAppLanguageBinding.inflate(layoutInflater) }
    private var mLanguageAdapter: AppLanguagesAdapter? = null
    private var selectedAppLanguage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the binding is first touched, so the inflated views and getString calls use
        // the stored language.
        setLocale(this, sharePreferences.language)
        enableEdgeToEdge()
        setInsets(binding.root)
        setContentView(binding.root)
        // Starts as the stored code, so done without a tap saves the same value again; if nothing
        // is stored it stays null and done saves nothing.
        selectedAppLanguage = sharePreferences.language
        initializeViews(binding)
        initializeClickListeners(binding)
    }

    private fun initializeViews(binding: ActivityAppLanguageBinding) {
        binding.toolbarThemes.tvToolbarTitle.text = getString(R.string.app_language)
        initLanguagesRecycler(binding)
        binding.toolbarThemes.icDone.beVisible()
    }

    private fun initLanguagesRecycler(binding: ActivityAppLanguageBinding) {
        binding.languageListRecycleView.apply {
            // The adapter gets the stored language's display name: null when no code is stored,
            // and an empty string when the code is not in Constants.localLangauge.
            mLanguageAdapter =
                AppLanguagesAdapter(
                    sharePreferences.language?.let { getLanguageName(it) },
                    this@AppLanguageActivity,
                    -1
                )
            adapter = mLanguageAdapter
            mLanguageAdapter?.mList = Constants.localLangauge
        }
    }

    private fun initializeClickListeners(binding: ActivityAppLanguageBinding) {
        activityBackPress(onBackPressedDispatcher) { backPress() }
        binding.toolbarThemes.ivToolbarBack.onSingleClick(this@AppLanguageActivity) {
            backPress()
        }
        binding.toolbarThemes.icDone.onSingleClick(this@AppLanguageActivity) {
            // Back and the arrow skip this write, so a tapped row is dropped unless done is
            // pressed.
            selectedAppLanguage?.let { sharePreferences.language = it }
            backPress()
        }
    }

    private fun getLanguageName(languageCode: String): String {
        return Constants.localLangauge.find { it.languageCode == languageCode }?.name?:""
    }

    override fun onLangClicked(lang: LanguageItem) {
        selectedAppLanguage = lang.languageCode
    }

    // Goes back to the screen named in the "from_activity" extra, then closes this one.
    private fun backPress() {
        // Any other value, or no extra, starts nothing and only finishes.
        when (intent.getStringExtra("from_activity")) {
            "MainActivity" -> {
                startActivity(Intent(this@AppLanguageActivity, MainActivity::class.java))
            }
            "SettingActivity" -> {
                startActivity(Intent(this@AppLanguageActivity, SettingsActivity::class.java))
            }
            "splash" -> {
                // Passes "appLanguage" as from_activity to PermissionActivity.
                openActivityWithParameters(PermissionActivity::class.java){
                    putString("from_activity", "appLanguage")
                }
            }
        }
        finish()
    }
}
