/*
 * Displays one saved creation whose file path arrives in the "uri" intent extra: files ending in
 * mp4 play in the VideoView, and anything else loads into the ImageView through Glide. The path is
 * read in onCreate and read again in onResume, where the same view setup is repeated. Deleting
 * goes through DeleteDialog, which reports back via the DeleteDialogInterface callbacks; a
 * successful delete notifies itemDeleted and returns to MyCreatingActivity. The native ad is
 * hidden while the dialog is open and is shown again, subject to the remote config value, when the
 * dialog is dismissed.
 */
package com.example.timewrapscan.ui.main.activity

import android.net.Uri
import android.os.Bundle
import com.bumptech.glide.Glide
import com.example.timewrapscan.R
import com.example.timewrapscan.admob.NativeAds
import com.example.timewrapscan.data.interfaces.DeleteDialogInterface
import com.example.timewrapscan.databinding.ActivityImageViewBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.component.dialog.DeleteDialog
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.itemDeleted
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.shareFile
import com.example.timewrapscan.utils.showNativeLayout
import com.example.timewrapscan.utils.showToast
import java.io.File

class ViewSavedImagesActivity : BaseClass(),DeleteDialogInterface {

    private val binding: ActivityImageViewBinding by lazy {
        ActivityImageViewBinding.inflate(layoutInflater)
    }
     /**
      * Set from the intent extra before the Glide load or any button handler reads it.
      */
     var file: File? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(this,sharePreferences.language)
        setContentView(binding.root)
        loadAndShowNativeAd()
        initializeViews(binding)
        initializeClickListener(binding)
        // Must run after initializeViews, which assigns file; it is also issued for videos, where
        // the image view has just been hidden.
        Glide.with(this).load(file).into(binding.ivImageView)
    }

    private fun initializeViews(binding: ActivityImageViewBinding) {
        // The launching intent has to supply the path under "uri"; without it the !! throws
        // NullPointerException.
        val data = intent.extras?.getString("uri")!!
        file = File(data)
        // Exact, case-sensitive match: "clip.mp4" takes the video branch, while "clip.MP4" is
        // treated as an image.
        if (file!!.extension=="mp4"){
            binding.includedToolbar.tvToolbarTitle.text = getString(R.string.video_view)
            initVideo()
            binding.videoView.beVisible()
            binding.ivImageView.beGone()
        }
        else{
            binding.includedToolbar.tvToolbarTitle.text = getString(R.string.image_view)
            binding.videoView.beGone()
            binding.ivImageView.beVisible()
        }
    }
    private fun initializeClickListener(binding: ActivityImageViewBinding) {
        // System back and the toolbar arrow both go through backPress, which opens
        // MyCreatingActivity rather than only closing this screen.
        activityBackPress(onBackPressedDispatcher) {
            backPress()
        }
        binding.includedToolbar.ivToolbarBack.onSingleClick(this){
            backPress()
        }
        binding.btnDelete.onSingleClick(this) {
            val deleteDialog = DeleteDialog(this, this, file!!)

            // Restores the ad on every dismissal, whichever dialog button was used.
            deleteDialog.setOnDismissListener {
                showNativeADAfterViewClosed()
            }

            deleteDialog.show()

            // Hide the native ad while the delete dialog is open
            binding.nativeAd.root.beGone()
        }
        binding.btnShare.onSingleClick(this) {
            shareFile(file!!, "Image")
        }
    }

    private fun loadAndShowNativeAd() {
        with(NativeAds) {
            // Loads the ad into this screen's binding with the my_creation_native_id unit, passing
            // the viewSavedImagesNative remote value along.
            binding.loadNativeAdNow(
                this@ViewSavedImagesActivity,
                getString(R.string.my_creation_native_id),
                null,
                remoteViewModel.getRemoteConfig(this@ViewSavedImagesActivity).viewSavedImagesNative.value,
                remoteViewModel,R.layout.admob_native_ad_layout
            )
        }
    }

    override fun btnYesDeleteClick(file: File) {
        // deleteRecursively returns false if anything could not be removed; in that case there is
        // no toast and no callback, and the screen stays open.
        val isDeleted = file.deleteRecursively()

        if (isDeleted) {
            showToast(getString(R.string.deleted_successfully))
            // Nullable global callback, invoked with the deleted file only when something has set
            // it.
            itemDeleted?.invoke(file)
            backPress()
        }
    }

    private fun backPress(){
        openActivity(MyCreatingActivity::class.java)
        finish()
    }

    private fun initVideo() {
        // Builds the Uri from the plain path, and playback starts as soon as the source is set.
        val uri = Uri.parse(file?.path)
        binding.videoView.setVideoURI(uri)
        binding.videoView.requestFocus()
        binding.videoView.start()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the initializeViews setup, so it also runs right after onCreate, and each return
        // to the screen sets the video source again and restarts playback from the beginning.
        val data = intent.extras?.getString("uri")!!
        file = File(data)
        if (file!!.extension=="mp4"){
            binding.includedToolbar.tvToolbarTitle.text = getString(R.string.video_view)
            initVideo()
            binding.videoView.beVisible()
            binding.ivImageView.beGone()
        }
        else{
            binding.includedToolbar.tvToolbarTitle.text = getString(R.string.image_view)
            binding.videoView.beGone()
            binding.ivImageView.beVisible()
        }
    }

    override fun btnNoDeleteClick() {

    }
    private fun showNativeADAfterViewClosed(){
        // showNativeLayout decides from the viewSavedImagesNative remote config value whether the
        // ad layout becomes visible.
        showNativeLayout(binding.nativeAd.root,remoteViewModel.getRemoteConfig(this).viewSavedImagesNative.value)
    }
}
