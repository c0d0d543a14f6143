/*
 * Reads the ad settings from Firebase Remote Config, where the key named by
 * R.string.remoteTopicName holds a JSON string that Gson parses into RemoteAdSettings.
 * getRemoteConfigSplash fetches and activates new values, then publishes the parsed result through
 * the remoteConfig LiveData. getRemoteConfig only parses the values already active and returns
 * them at once.
 */
package com.example.timewrapscan.utils.remoteConfig

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.timewrapscan.R
import com.google.gson.Gson

private const val TAG = "RemoteViewModel"
class RemoteViewModel(val repository: RemoteRepo) : ViewModel() {
    /**
     * Set only after a successful fetch, so observers receive nothing when the fetch fails.
     */
    var remoteConfig : MutableLiveData<RemoteAdSettings> = MutableLiveData()

    fun getRemoteConfigSplash(context: Activity){
        // Binding the listener to the Activity drops it when that Activity stops, and it runs on
        // the main thread, which assigning LiveData.value requires.
        repository.getFirebaseRemoteConfig(context).fetchAndActivate().addOnCompleteListener(context) { task ->
            if (task.isSuccessful) {
                remoteConfig.value = Gson().fromJson(repository.getFirebaseRemoteConfig(context).getString(context.getString(R.string.remoteTopicName)), RemoteAdSettings::class.java)
                Log.e("RemoteViewModel", "getRemoteConfigSplash: ${remoteConfig.value}")
            }
        }.addOnFailureListener {
            // Failures are only logged, and remoteConfig keeps its previous value.
            Log.d(TAG, "getRemoteConfigSplash: ${it.stackTrace}, reason:${it.message}")
        }
    }

    /**
     * Parses whatever values are active now, without fetching. Until the defaults are written the
     * key holds "", which Gson reads as null; the defaults are returned then.
     */
    fun getRemoteConfig(context: Context) : RemoteAdSettings {
        return Gson().fromJson(repository.getFirebaseRemoteConfig(context).getString(context.getString(R.string.remoteTopicName)), RemoteAdSettings::class.java)
            ?: RemoteAdSettings()
    }
}
