/*
 * Holds app-wide constants: billing and subscription keys, Play Store targets and URL prefixes, a
 * feedback address and the list of language entries.
 */
package com.example.timewrapscan.utils

import com.example.timewrapscan.R
import com.example.timewrapscan.data.models.LanguageItem

object Constants {
    const val billingKey = ""
    const val SUBSCRIBE_WEEKLY_PACKAGE = ""
    const val SUBSCRIBE_MONTHLY_PACKAGE = ""
    const val SUBSCRIBE_YEARLY_PACKAGE = ""

    /**
     * Activity class and package name of the Play Store app, for addressing that app directly.
     */
    const val PLAY_STORE_LAUNCH_URL = "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
    const val PLAY_STORE_LAUNCH_PKG = "com.android.vending"
    /**
     * Both prefixes end in "id=", so a package name must be appended, as PLAY_STORE_WEB_URL +
     * packageName. The market scheme opens the store app and the https form opens a web page.
     */
    const val PLAY_STORE_MARKET_URL = "market://details?id="
    const val PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id="

    const val FEEDBACK_EMAIL = "feedback@support.example"

    /**
     * Holds sixteen entries, with English first and marked default and the rest in English-name
     * order. The var reference and the ArrayList can both change at run time. The third string is
     * a language code and the fifth a country code, and they can differ, as with "en" and "gb".
     */
    var localLangauge = arrayListOf(
        LanguageItem("English (Default)", "English", "en", R.drawable.english, "gb"),
        LanguageItem("Arabic", "\ufecb\u064e\ufeae\u064e\ufe91\u0650\ufef2\u0651", "ar", R.drawable.saudia, "sa"),
        LanguageItem("Bangla", "বাংলা", "bn", R.drawable.bengali, "bd"),
        LanguageItem("French", "Français", "fr", R.drawable.french, "fr"),
        LanguageItem("German", "Deutsch", "de", R.drawable.german, "de"),
        LanguageItem("Hindi", "हिंदी", "hi", R.drawable.tamil, "in"),
        LanguageItem("Indonesian", "bahasa Indonesia", "id", R.drawable.indonesia, "id"),
        LanguageItem("Japanese", "日本語", "ja", R.drawable.japanese, "jp"),
        LanguageItem("Korean", "한국인", "ko", R.drawable.korean, "kr"),
        LanguageItem("Portuguese", "Português", "pt", R.drawable.portuguese, "pt"),
        LanguageItem("Russian", "Русский", "ru", R.drawable.russian, "ru"),
        LanguageItem("Spanish", "Española", "es", R.drawable.spanish, "es"),
        LanguageItem("Thai", "แบบไทย", "th", R.drawable.thai, "th"),
        LanguageItem("Turkish", "Türkçe", "tr", R.drawable.turkish, "tr"),
        LanguageItem("Urdu", "اردو", "ur", R.drawable.urdu, "pk"),
        LanguageItem("Vietnamese", "Tiếng Việt", "vi", R.drawable.vietnamese, "vn"),
        )
}
