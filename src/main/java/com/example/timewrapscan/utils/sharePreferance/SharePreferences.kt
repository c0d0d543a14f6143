/*
 * Keeps simple user state in the private preferences file "MyPREFERENCES": first-open and purchase
 * flags, language, theme, a permission-ask counter, a notification flag, and the image, title and
 * body of a notification. Each setter writes one key through an editor and calls apply(). Each
 * getter reads that key with a fixed default.
 */
package com.example.timewrapscan.utils.sharePreferance

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences

class SharePreferences(context: Context) : ContextWrapper(context) {
    /**
     * The file name is fixed, so every instance, whatever Context it wraps, reads and writes the
     * same values.
     */
    private val sharedPreferences: SharedPreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE)
    var ifFirstOpen : Boolean
        get() = sharedPreferences.getBoolean("isFirstOpen", false)
        set(state) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("isFirstOpen", state)
            // apply() updates the in-memory values at once and writes to disk later, so a read
            // right after the write sees the new value.
            editor.apply()
        }
    var ifPurchased : Boolean
        get() = sharedPreferences.getBoolean("is_purchased", false)
        set(state) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("is_purchased", state)
            editor.apply()
        }

    /**
     * Reads "en" until a code is stored; per the SharedPreferences contract, storing null removes
     * the key, so the getter returns "en" again.
     */
    var language: String?
        get() = sharedPreferences.getString("language", "en")
        set(languageCode) {
            val editor = sharedPreferences.edit()
            editor.putString("language", languageCode)
            editor.apply()
        }

    var darkThemeMode : Boolean
        get() = sharedPreferences.getBoolean("mode", false)
        set(darkTheme) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("mode", darkTheme)
            editor.apply()
        }

    /**
     * Starts at 0 and is never incremented here; callers read it, change it and write it back.
     */
    var counterForPermissionAsk : Int
        get() = sharedPreferences.getInt("counter", 0)
        set(counter) {
            val editor = sharedPreferences.edit()
            editor.putInt("counter", counter)
            editor.apply()
        }

    var ifFromNotification : Boolean
        get() = sharedPreferences.getBoolean("notification", false)
        set(state) {
            val editor = sharedPreferences.edit()
            editor.putBoolean("notification", state)
            editor.apply()
        }

    fun setNotificationImage(image: String) {
        val editor = sharedPreferences.edit()
        editor.putString("notification_image", image)
        editor.apply()
    }

    /**
     * Returns "" when nothing was stored, so an unset value and a stored empty string look the
     * same.
     */
    fun getNotificationImage(): String? = sharedPreferences.getString("notification_image", "")

    fun setNotificationTitle(title: String) {
        val editor = sharedPreferences.edit()
        editor.putString("notification_title", title)
        editor.apply()
    }

    fun getNotificationTitle(): String? = sharedPreferences.getString("notification_title", "")

    fun setNotificationBody(body: String) {
        val editor = sharedPreferences.edit()
        editor.putString("notification_body", body)
        editor.apply()
    }

    fun getNotificationBody(): String? = sharedPreferences.getString("notification_body", "")
}
