/*
 * Base activity that inflates a shared layout and requests splash remote config on each creation,
 * with a preferences helper built on first use.
 */
package com.example.timewrapscan.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.timewrapscan.R
import com.example.timewrapscan.utils.remoteConfig.RemoteViewModel
import com.example.timewrapscan.utils.sharePreferance.SharePreferences
import org.koin.android.ext.android.getKoinScope

open class BaseClass : AppCompatActivity() {

    /**
     * Resolved at construction, so Koin must already be started.
     */
    var remoteViewModel: RemoteViewModel = getKoinScope().get()

    val sharePreferences: SharePreferences by lazy {
        SharePreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_class)
        remoteViewModel.getRemoteConfigSplash(this)

    }


}
