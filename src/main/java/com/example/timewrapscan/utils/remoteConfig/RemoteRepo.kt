/*
 * Configures the Firebase Remote Config singleton with a 10-second minimum fetch interval and one
 * default: a default RemoteAdSettings as JSON, keyed by a string resource.
 */
package com.example.timewrapscan.utils.remoteConfig

import android.content.Context
import com.example.timewrapscan.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteRepo {

    private lateinit var remoteConfig: FirebaseRemoteConfig

    fun getFirebaseRemoteConfig(context: Context): FirebaseRemoteConfig {
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(10)
            .build()
        // Neither async setter is awaited, so callers may get the instance before these settings
        // and defaults apply.
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Default ad settings are stored as JSON under the remote topic key
        val defaults = mapOf(context.getString(R.string.remoteTopicName) to Gson().toJson(RemoteAdSettings()))
        remoteConfig.setDefaultsAsync(defaults)

        return remoteConfig
    }
}
