/*
 * Shows a permission screen that asks for camera access and, on Android 13 and later, notification
 * access before moving on. Tapping allow fills a queue of pending permissions and requests them
 * one at a time through a single launcher. Each result ticks the matching checkbox, drops the head
 * of the queue and requests the next entry. Once the queue is empty, or when the user taps not
 * allow or presses back, moveToMain opens the next screen and closes this one.
 */
package com.example.timewrapscan.ui.main.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.timewrapscan.databinding.ActivityPermissionBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.checkPermissions
import com.example.timewrapscan.utils.allPermissions
import com.example.timewrapscan.utils.hasPermissions
import com.example.timewrapscan.utils.isAndroid13
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.setInsets
import com.example.timewrapscan.utils.setLocale

class PermissionActivity : BaseClass() {
    private val binding: ActivityPermissionBinding by lazy {
        ActivityPermissionBinding.inflate(layoutInflater)
    }
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Queue of permissions still to request; its first element is the one most recently passed to
     * the launcher.
     */
    private var pendingPermissions: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(this, sharePreferences.language)
        enableEdgeToEdge()
        setInsets(binding.root)
        setContentView(binding.root)
        // A result launcher has to be registered before the activity is started, so it is set up
        // here in onCreate rather than when allow is tapped.
        setPermissionLauncher()
        initializeViews()
        onBackPress()
    }

    private fun initializeViews() = with(binding){
        tvCameraDesc.isSelected = true
        tvNotificationDesc.isSelected = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            cardNotificationPermission.beVisible()
        } else {
            cardNotificationPermission.beGone()
        }

        tvNotAllow.onSingleClick(this@PermissionActivity) {  moveToMain() }

        cardAllow.onSingleClick(this@PermissionActivity) { onAllowPermission() }
    }

    private fun setPermissionLauncher() {
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            // This runs on both grant and denial; the granted flag is ignored, and each checkbox
            // is set from that permission's current state.
            if (checkPermissions(CAMERA)) binding.checkCamera.isChecked = true
            if (checkPermissions(POST_NOTIFICATIONS)) binding.checkNotification.isChecked = true
            handlePermissionResult()
        }
    }

    private fun onAllowPermission() {
       if (!hasPermissions(this, *allPermissions))
        {
            pendingPermissions = if (isAndroid13()) {
                mutableListOf(CAMERA, POST_NOTIFICATIONS )
            }else {
                mutableListOf(CAMERA)
            }
            requestNextPermission()
        }else{
           moveToMain()
       }
    }

    private fun handlePermissionResult() {
        // For example, on Android 13 the queue goes from [CAMERA, POST_NOTIFICATIONS] to
        // [POST_NOTIFICATIONS] after the first result and to [] after the second, which then leads
        // to moveToMain.
        if (pendingPermissions.isNotEmpty()) pendingPermissions.removeAt(0)
        requestNextPermission()
    }

    private fun requestNextPermission() {
        if (pendingPermissions.isNotEmpty())
            requestPermissionLauncher.launch(pendingPermissions.first())
        else
            moveToMain()
    }

    private fun onBackPress(){
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveToMain()
            }
        })
    }

    private fun moveToMain(){
        // A launch carrying "appLanguage" is sent on to the subscription screen with "permission"
        // as its from_activity value; any other launch goes to the main screen.
        if (intent.getStringExtra("from_activity") == "appLanguage"){
            openActivityWithParameters(
                SubscriptionActivity::class.java
            ){
                putString("from_activity", "permission")
            }
        }
        else{
            openActivityWithParameters(MainActivity::class.java)
        }
        // Finishing keeps this screen off the back stack, so back from the next screen does not
        // return here.
        finish()
    }
}
