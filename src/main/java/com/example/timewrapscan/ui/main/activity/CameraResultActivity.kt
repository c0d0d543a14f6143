/*
 * Shows the result of a camera scan, either the bitmap held in the shared MainViewModel or the
 * video at its fileName, and lets the user save or discard it. Saving a photo writes the bitmap on
 * an IO coroutine, then runs the interstitial ad flow on the UI thread, and that flow's callback
 * opens MyCreatingActivity. Saving a video only shows the toast and navigates. Back, toolbar back
 * and delete all open one discard dialog, which can return to CameraScanActivity and deletes the
 * video only when the delete button set the flag. The native ad is hidden while that dialog shows.
 */
package com.example.timewrapscan.ui.main.activity

import android.net.Uri
import android.os.Bundle
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.InterstitialMain
import com.example.timewrapscan.admob.NativeAds
import com.example.timewrapscan.databinding.ActivityCameraResultBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.component.dialog.DiscardChangesDialog
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.openActivityWithParameters
import com.example.timewrapscan.utils.saveToInternalStorage
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.showNativeLayout
import com.example.timewrapscan.utils.showToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class CameraResultActivity : BaseClass() {

    private val binding by lazy { ActivityCameraResultBinding.inflate(layoutInflater) }

    /**
     * Resolved from the Koin scope when the activity is constructed; its resultBitmap and fileName
     * are the only inputs this screen reads.
     */
    private val mViewModel: MainViewModel = getKoinScope().get()

    /** Set by the delete button, so that only a confirmed discard deletes the video result. */
    private var deleteVideoOnDiscard = false

    /**
     * Built once and reused by every back path; its lambda deletes fileName recursively only when
     * the flag is set, then opens the scan screen and finishes this one.
     */
    private val mDiscardChangesDialog by lazy {
        DiscardChangesDialog(this) {
            if (deleteVideoOnDiscard) File(mViewModel.fileName).deleteRecursively()
            openActivity(CameraScanActivity::class.java)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(this, sharePreferences.language)
        setContentView(binding.root)
        loadAndShowNativeAd()
        binding.apply {
            includedToolbar.ivToolbarBack.onSingleClick(this@CameraResultActivity) {
                backPressed()
            }
            // The companion flag on CameraScanActivity picks which of videoView and iv is shown,
            // and only the video branch starts playback.
            if (CameraScanActivity.isVideoSelected) {
                includedToolbar.tvToolbarTitle.text = getString(R.string.save_video)
                videoView.beVisible()
                iv.beGone()
                initVideo()
            } else {
                includedToolbar.tvToolbarTitle.text = getString(R.string.save_photo)
                videoView.beGone()
                iv.beVisible()
            }
            // The bitmap is bound even in video mode, where iv stays gone.
            if (mViewModel.resultBitmap != null) {
                iv.setImageBitmap(mViewModel.resultBitmap)
            }
            btnSaved.onSingleClick(this@CameraResultActivity) { work() }
            btnDelete.onSingleClick(this@CameraResultActivity) {
                // Only video mode sets the flag, so for a photo the delete button acts exactly
                // like back.
                deleteVideoOnDiscard = CameraScanActivity.isVideoSelected
                backPressed()
            }
        }

        activityBackPress(onBackPressedDispatcher) { backPressed() }
    }


    private fun loadAndShowNativeAd() {
        with(NativeAds) {
            binding.loadNativeAdNow(
                this@CameraResultActivity,
                getString(R.string.camera_result_native_id),
                remoteValue = remoteViewModel
                    .getRemoteConfig(this@CameraResultActivity).cameraResultNative.value,
                remoteViewModel = remoteViewModel,
                adLayout = R.layout.admob_native_ad_layout,
            )
        }
    }

    private fun work() {
        if (CameraScanActivity.isVideoSelected) {
            showToast(getString(R.string.save_successfully))
            openActivityWithParameters(MyCreatingActivity::class.java) {
                putString("from_activity", "CameraResult")
            }
        } else {
            // With a null bitmap the job ends without writing anything, and the completion handler
            // below still runs.
            val job = CoroutineScope(Dispatchers.IO).launch {
                if (mViewModel.resultBitmap != null) {
                    saveToInternalStorage(
                        mViewModel.resultBitmap!!
                    )
                }
            }
            // invokeOnCompletion fires whether the job completed, failed or was cancelled, and it
            // may run on the IO thread, hence runOnUiThread.
            job.invokeOnCompletion {
                runOnUiThread {
                    // showMainInterAd returns the updated "even" counter
                    InterstitialMain.resultScreenInterAdCounterEven = InterstitialMain.getInstance().showMainInterAd(
                        this,
                        remoteViewModel,
                        "even",
                        InterstitialMain.resultScreenInterAdCounterEven
                    ) {
                        showToast(getString(R.string.save_successfully))
                        openActivityWithParameters(MyCreatingActivity::class.java) {
                            putString("from_activity", "CameraResult")
                        }
                    }
                }
            }
        }
    }

    private fun backPressed() {
        mDiscardChangesDialog.apply {
            // Each call replaces the previous listener. Resetting the flag on dismiss stops a
            // later plain back press from deleting the video, and the native layout is restored
            // according to the remote config value.
            setOnDismissListener {
                deleteVideoOnDiscard = false
                showNativeLayout(
                    this@CameraResultActivity.binding.nativeAd.root,
                    remoteViewModel.getRemoteConfig(this@CameraResultActivity).cameraResultNative.value
                )
            }
            show()
        }
        // Hidden after show so the ad is not visible behind the dialog until dismissal restores
        // it.
        binding.nativeAd.root.beGone()
    }

    private fun initVideo() {
        // The same fileName string is used here as a URI and in the dialog as a file path for
        // deletion.
        val uri = Uri.parse(mViewModel.fileName)
        binding.videoView.apply {
            setVideoURI(uri)
            requestFocus()
            start()
        }
    }

    override fun onResume() {
        super.onResume()
        InterstitialMain.getInstance().showAdAfterOnResume(this, remoteViewModel)
    }

}
