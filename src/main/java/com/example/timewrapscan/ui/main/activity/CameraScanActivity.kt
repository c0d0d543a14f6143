/*
 * Runs a camera scan screen in which CameraX shows the lens feed and hands each frame to an
 * analyzer. Once a scan starts, every frame adds a 2-pixel strip at a moving offset to a result
 * bitmap, so each row or column of the result comes from a different moment. A line drawn on the
 * preview marks the current strip position. When the offset reaches the frame height (DOWN) or
 * width (RIGHT), the result goes to the shared MainViewModel and CameraResultActivity opens. In
 * video mode a ViewRecorder captures the on-screen frameLayout to an app-private MP4 from the
 * start of the scan to its end. Scan state (lineCount, capture, warpDirection, resultBitmap) is
 * shared between UI callbacks and the analyzer, and all of it is used on the main thread because
 * the analyzer runs on the main executor.
 */
package com.example.timewrapscan.ui.main.activity

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Log
import android.util.Size
import android.view.TextureView
import android.widget.ImageView
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.timewrapscan.R
import com.example.timewrapscan.admob.AdmobBannerAd
import com.example.timewrapscan.admob.InterstitialMain
import com.example.timewrapscan.data.models.WrapDirectionEnum
import com.example.timewrapscan.databinding.ActivityCameraScanBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.component.dialog.StopDialog
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import com.example.timewrapscan.utils.activityBackPress
import com.example.timewrapscan.utils.afterDelay
import com.example.timewrapscan.utils.beGone
import com.example.timewrapscan.utils.beVisible
import com.example.timewrapscan.utils.cameraPermission
import com.example.timewrapscan.utils.checkOfAppOpen
import com.example.timewrapscan.utils.isNetworkConnected
import com.example.timewrapscan.utils.onSingleClick
import com.example.timewrapscan.utils.openActivity
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.setViewVisibility
import com.example.timewrapscan.utils.setVisibilityGone
import com.example.timewrapscan.utils.showNativeLayout
import com.example.timewrapscan.utils.showToast
import com.example.timewrapscan.utils.video.ViewRecorder
import com.google.android.material.tabs.TabLayout
import com.google.common.util.concurrent.ListenableFuture

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.concurrent.ExecutionException

import org.koin.java.KoinJavaComponent

/**
 * Covers deprecated calls used throughout the activity, such as the no-argument Handler
 * constructor in initVideo.
 */
@Suppress("DEPRECATION")
class CameraScanActivity : BaseClass() {

    /**
     * The binding is inflated on first access, which is setContentView in onCreate; every view
     * reference goes through it.
     */
    private val binding by lazy { ActivityCameraScanBinding.inflate(layoutInflater) }
    var imageView: ImageView? = null
    /**
     * Set by stopCapture when a scan finishes while the stop dialog or an interstitial is showing;
     * the dialog's second callback then opens the result screen instead of only dismissing.
     */
    var isFunctionalityCompleted = false
    /**
     * Countdown length in milliseconds before the scan starts; 0 starts it at once, and setTimer
     * resets it to 0 after each countdown, so a timer applies to one capture only.
     */
    var counter: Long = 0

    private lateinit var preview: Preview
    private var cameraProvider: ProcessCameraProvider? = null
    private var cameraSelector: CameraSelector? = null
    /**
     * The front lens is the starting one.
     */
    private var facing = CameraSelector.LENS_FACING_FRONT
    /**
     * Stays false until the analyzer has handled its first frame; startRecord sets an output file
     * only once this is true.
     */
    private var savefile = false
    /**
     * Pixel offset of the next strip: a row for DOWN, a column for RIGHT. It grows by
     * lineResolution for each captured frame.
     */
    private var lineCount = 0
    /**
     * Strip thickness in pixels, set to 2 by startCapture; with a height of 640, a DOWN scan needs
     * 640 / 2 = 320 captured frames.
     */
    private var lineResolution = 0
    private var resultBitmap: Bitmap? = null
    private var subBitmap: Bitmap? = null
    /**
     * True between startCapture and stopCapture; the analyzer copies strips only while it is set.
     */
    private var capture = false
    private var notificationManager: NotificationManager? = null
    private var mCamera: Camera? = null
    private lateinit var imageAnalysis: ImageAnalysis
    private var GIFTimer: Timer? = null
    private var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    private var previewView: PreviewView? = null
    private var previewViewImageView: ImageView? = null
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own permission request.
     */
    private var REQUEST_CODE_PERMISSIONS = 1001
    private val REQUIRED_PERMISSIONS = arrayOf(cameraPermission)
    private var isSwitching = false
    /**
     * Size of each frame taken from the TextureView and of the result bitmap; strip bounds and the
     * end of the scan are checked against these two values.
     */
    private var resolutionX = 480
    private var resolutionY = 640
    private var warpDirection = WrapDirectionEnum.DOWN
    var mStopDialog: StopDialog? = null
    private var isTorchOn = false
    /**
     * Milliseconds the analyzer sleeps after each strip, set from the line-speed seekbar. With the
     * default of 3 and 320 strips, a DOWN scan spends at least 960 ms sleeping.
     */
    private var lineSpeed = 3
    /**
     * Set in onPause so that the next onResume recreates the activity.
     */
    private var isrecreat = false

    /**
     * Shared view model that carries resultBitmap and the video fileName to the result screen.
     */
    private val presenter: MainViewModel by KoinJavaComponent.inject<MainViewModel>(MainViewModel::class.java)

    private var mViewRecorder: ViewRecorder? = null
    /**
     * Handler on the background thread started in initVideo; its looper is quit in onDestroy.
     */
    private var mWorkerHandler: Handler? = null
    private var mMainHandler: Handler? = null
    /**
     * True only after a recorder has started successfully, and cleared by stopRecord; it decides
     * whether a recorder must be stopped or released.
     */
    private var mRecording = false
    private var isRecordingOn = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before setContentView, the first use of the lazy binding, so the
        // layout is inflated after the language change.
        setLocale(this, sharePreferences.language)
        setContentView(binding.root)
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        loadNativeOrBannerAD()
        initializeDialog()
        // Init video
        initVideo()

        initializeClickListener()
        initializeSeekbars()
        initializeTabLayout()
        // The camera starts last, after imageView and every listener exist, because the analyzer
        // writes into those views from its first frame.
        initializeCameraProviderFuture()

        // Resets the frame size to the same 480×640 used as the field defaults.
        resolutionY = 640
        resolutionX = 480
    }

    /**
     * Purchased users get no ad handling. Online users get the banner only when the remote flag
     * allows it, otherwise the container is hidden. Offline, the container is made visible without
     * loading anything.
     */
    private fun loadNativeOrBannerAD() {
        if (!sharePreferences.ifPurchased) {
            if (isNetworkConnected()) {
                if (remoteViewModel.getRemoteConfig(this).cameraScanBanner.value) {
                    loadAndShowBannerAd()
                } else {
                    binding.clAdsContainer.beGone()
                }
            } else {
                binding.clAdsContainer.beVisible()
            }
        }
    }

    private fun loadAndShowBannerAd() {
        AdmobBannerAd.getInstance().loadSmallAdBanner(
            this,
            binding.clAdsContainer,
            binding.bannerNativeAd.root,
            remoteViewModel.getRemoteConfig(this).cameraScanBanner.value,
            binding.bannerNativeAd.bannerAdView
        )
    }

    private fun initializeCameraProviderFuture() {
        // COMPATIBLE mode makes PreviewView render through a TextureView child, which the analyzer
        // reads frames from with getBitmap.
        previewView = findViewById(R.id.previewView)
        previewView!!.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        previewViewImageView = findViewById(R.id.previewView_ImageView)

        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // This analyzer is set before the camera is bound; bindPreview builds a fresh
        // ImageAnalysis with its own analyzer on every bind.
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(480, 640))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), ImageCapture())

        // Runs on the main thread once the provider is ready. It binds straight away if permission
        // is held; otherwise it asks, and onRequestPermissionsResult binds later.
        cameraProviderFuture?.addListener({
            try {
                cameraProvider = cameraProviderFuture?.get()
                if (allPermissionsGranted()) {
                    bindPreview(cameraProvider)
                } else {
                    ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
                }

            } catch (e: InterruptedException) {
                // Failures from get() are swallowed, so the camera simply stays unbound.
                e.localizedMessage
            } catch (e: ExecutionException) {
                e.localizedMessage
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun initializeDialog() {
        mStopDialog =
            StopDialog(this,
                getString(R.string.discard_changes),
                getString(R.string.do_you_want_to_discard),
                {
                        // First callback: unbinds the camera so no more frames reach the analyzer,
                        // then after the interstitial callback clears the result view and closes
                        // the screen.
                        cameraProvider?.unbindAll()
                        isRecordingOn = false
                        val mainInterAd = InterstitialMain.getInstance()
                        mainInterAd.showMainInterAd(this,remoteViewModel,"",0) {
                            imageView?.setImageBitmap(null)
                            isFunctionalityCompleted = false
                             finish()
                        }
                },
                {
                    // Second callback: if a scan finished while the dialog was up, it goes to the
                    // result screen now; otherwise it only closes the dialog.
                    checkOfAppOpen {
                        if (isFunctionalityCompleted) {
                            isFunctionalityCompleted = false
                            openActivity(CameraResultActivity::class.java)
                            finish()
                        } else {
                            mStopDialog?.dismiss()
                        }
                    }
                }
            )
        // Dismissing the dialog brings the ad layout back after backPressed hid it.
        mStopDialog?.setOnDismissListener {
            showNativeADAfterViewClosed()
        }
    }

    private fun showNativeADAfterViewClosed() {
        showNativeLayout(
            binding.clAdsContainer,
            remoteViewModel.getRemoteConfig(this).cameraScanBanner.value)
    }

    private fun initializeTabLayout() {
        binding.tablayoutCamera.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Camera tab 0 scans top to bottom (DOWN) and tab 1 left to right (RIGHT);
                // startCapture copies the chosen direction again when a scan begins.
                when (tab.position) {
                    0 -> {
                        warpDirection = WrapDirectionEnum.DOWN
                    }

                    1 -> {
                        warpDirection = WrapDirectionEnum.RIGHT
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.tablayoutSelect.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // isVideoSelected lives in the companion object, so the choice outlasts
                        // this instance and survives the recreate in onResume.
                        isVideoSelected = false
                        binding.ivCapture.setImageResource(R.drawable.ic_capture)
                    }

                    1 -> {
                        isVideoSelected = true
                        binding.ivCapture.setImageResource(R.drawable.video_record)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The tab and capture icon follow the stored choice, so video mode still shows after a
        // recreate or a reopen.
        if (isVideoSelected) binding.tablayoutSelect.getTabAt(1)?.select()
    }

    private fun initializeSeekbars() {
        binding.brightnessSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is used unchanged as the exposure index, so the seekbar range decides
                // which compensation steps are requested.
                mCamera?.cameraControl?.setExposureCompensationIndex(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.lineSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Becomes the sleep in milliseconds after each strip; 0 removes the pause
                // entirely.
                lineSpeed = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun initializeClickListener() {
        // System back and the on-screen back button both open the stop dialog instead of closing
        // the screen.
        activityBackPress(onBackPressedDispatcher) {
            backPressed()
        }
        binding.btnBackCamera.onSingleClick(this, 1200L){
            backPressed()
        }

        // Closes the settings panels, then toggles the torch from its current state: OFF turns it
        // on, any other state turns it off. isTorchOn remembers the choice so bindPreview can
        // reapply it after a rebind.
        binding.tvFlash.setOnClickListener {
            binding.llSeekbarBrightness.setVisibilityGone()
            binding.llSeekbarLineSpeed.setVisibilityGone()
            binding.llTimerSelection.setVisibilityGone()

            when {
                // mCamera stays null until bindPreview has bound successfully.
                mCamera == null || mCamera!!.cameraInfo == null -> {
                    showToast(getString(R.string.no_flash_unit_available))
                }

                mCamera!!.cameraInfo.hasFlashUnit() -> {
                    isTorchOn = mCamera!!.cameraInfo.torchState.value == TorchState.OFF
                    mCamera!!.cameraControl.enableTorch(isTorchOn)
                }

                else -> {
                    showToast(getString(R.string.no_flash_unit_available))
                }
            }
        }

        binding.tvBrightness.setOnClickListener {
            // Opening this panel hides the other two so the settings panels don't overlap.
            binding.llSeekbarBrightness.setViewVisibility()
            binding.llSeekbarLineSpeed.setVisibilityGone()
            binding.llTimerSelection.setVisibilityGone()
        }

        binding.tvTimer.setOnClickListener {
            binding.llTimerSelection.setViewVisibility()
            binding.llSeekbarBrightness.setVisibilityGone()
            binding.llSeekbarLineSpeed.setVisibilityGone()
        }

        // The three timer buttons set 3, 5 or 10 seconds and highlight the chosen one in blue.
        binding.timer1.setOnClickListener {
            counter = 3000L
            binding.timer1.setTextColor(Color.BLUE)
            binding.timer2.setTextColor(Color.WHITE)
            binding.timer3.setTextColor(Color.WHITE)
        }

        binding.timer2.setOnClickListener {
            counter = 5000L
            binding.timer1.setTextColor(Color.WHITE)
            binding.timer2.setTextColor(Color.BLUE)
            binding.timer3.setTextColor(Color.WHITE)
        }

        binding.timer3.setOnClickListener {
            counter = 10000L
            binding.timer1.setTextColor(Color.WHITE)
            binding.timer2.setTextColor(Color.WHITE)
            binding.timer3.setTextColor(Color.BLUE)
        }

        binding.tvLineSpeed.setOnClickListener {
            binding.llSeekbarLineSpeed.setViewVisibility()
            binding.llSeekbarBrightness.setVisibilityGone()
            binding.llTimerSelection.setVisibilityGone()
        }

        binding.ivCapture.onSingleClick(this, 1200L){
            // The controls are hidden before anything else. With a timer set, the countdown runs
            // first; otherwise recording (in video mode) starts before the scan, so the video
            // covers the whole sweep.
            invisibleViews()
            if (counter != 0L) {
                binding.tvCounter.beVisible()
                setTimer(counter)
            } else {
                if (isVideoSelected) {
                    startRecord()
                }
                setCapturePress()
            }
        }
        imageView = findViewById(R.id.result_imageView)
        val ivCameraSwitch = findViewById<ImageView>(R.id.ivCameraSwitch)
        // Switching flips the lens and rebinds. lineCount and capture are left untouched, so a
        // scan in progress continues with the other lens.
        ivCameraSwitch.setOnClickListener {
            isSwitching = true
            if (facing == CameraSelector.LENS_FACING_BACK) {
                setFacing(CameraSelector.LENS_FACING_FRONT)
            } else {
                setFacing(CameraSelector.LENS_FACING_BACK)
            }
            bindPreview(cameraProvider)
            isSwitching = false
        }
    }

    //Check whether all required permissions are granted
    private fun allPermissionsGranted(): Boolean {
        // Returns false at the first permission that isn't granted; with the single camera entry
        // this is just the camera check.
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Binds if permission was granted. If the user may still be asked, an explanation dialog
        // requests again. Otherwise, as after a denial with "don't ask again", the only options
        // are app settings or leaving the screen.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                bindPreview(cameraProvider)
            } else {
                if (REQUIRED_PERMISSIONS.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_alert))
                        .setMessage(getString(R.string.permission_is_required_for_this_process_to_work))
                        .setPositiveButton(getString(R.string.cont_inue)) { dialog, _ ->
                            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                } else {
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_alert))
                        .setMessage(getString(R.string.you_need_to_allow_necessary_permissions_in_settings_manually))
                        .setPositiveButton(getString(R.string.settings)) { subDialog: DialogInterface, _: Int ->
                            openSettings()
                            subDialog.dismiss()
                        }
                        .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            finish()
                        }
                        .create()
                        .show()
                }
            }
        }
    }

    private fun openSettings() {
        // Opens this app's system details page, addressed by a package: URI built from
        // packageName.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * Returns a new bitmap the size of bmp1 with bmp1 copied in and bmp2 drawn at offset: down
     * from the top for DOWN, right from the left edge for RIGHT. For example, a DOWN strip at
     * offset 100 fills rows 100–101. Returns null if bmp1 is null, and a plain copy if bmp2 is
     * null.
     */
    fun overlay(bmp1: Bitmap?, bmp2: Bitmap?, offset: Int, warpDirection: WrapDirectionEnum): Bitmap? {
        val matrix = Matrix()
        matrix.preScale(1.0f, -1.0f)
        val bmOverlay = bmp1?.let { Bitmap.createBitmap(it.width, it.height, it.config) }
        val canvas = bmOverlay?.let { Canvas(it) }
        canvas?.drawBitmap(bmp1!!, Matrix(), null)

        if (warpDirection == WrapDirectionEnum.DOWN && bmp2 != null && canvas != null) {
            canvas.drawBitmap(bmp2, 0f, offset.toFloat(), null)
        }

        if (warpDirection == WrapDirectionEnum.RIGHT && bmp2 != null && canvas != null) {
            canvas.drawBitmap(bmp2, offset.toFloat(), 0f, null)
        }

        return bmOverlay
    }

    /**
     * Returns a new rotated bitmap; at 90 degrees width and height swap, so a 640×480 frame
     * becomes 480×640.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * Draws a 5-pixel-wide line onto the frame itself, 5 pixels past the current offset; a DOWN
     * scan at offset 100 gets a horizontal line at y = 105. Canvas needs a mutable bitmap.
     */
    fun drawScanEffect(bitmap: Bitmap, warpDirection: WrapDirectionEnum, offset: Int) {
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.strokeWidth = 5f
        paint.color = ContextCompat.getColor(this, R.color.primary_color)

        if (warpDirection == WrapDirectionEnum.DOWN) {
            canvas.drawLine(0f, (offset + 5).toFloat(), bitmap.width.toFloat(), (offset + 5).toFloat(), paint)
        } else if (warpDirection == WrapDirectionEnum.RIGHT) {
            canvas.drawLine((offset + 5).toFloat(), 0f, (offset + 5).toFloat(), bitmap.height.toFloat(), paint)
        }
    }

    fun initializeImageView() {
        // The result starts fully transparent; at ARGB_8888 a 480×640 bitmap takes 480 × 640 × 4 =
        // 1,228,800 bytes, and every unscanned part stays transparent.
        resultBitmap = Bitmap.createBitmap(resolutionX, resolutionY, Bitmap.Config.ARGB_8888)
        resultBitmap!!.eraseColor(Color.TRANSPARENT)
    }

    private fun resumeToBeforeCaptureUI() {
        // Clears scan state once the result has been handed to the presenter, so the analyzer
        // stops copying and a new scan starts from offset 0.
        GIFTimer?.cancel()
        lineCount = 0
        resultBitmap = null
        capture = false
    }

    @Throws(InterruptedException::class)
    fun startCapture(warpDirection: WrapDirectionEnum) {
        // Arms a scan; the analyzer takes the first strip at offset 0 from the next frame it
        // receives.
        this.warpDirection = warpDirection
        lineResolution = 2
        lineCount = 0
        resultBitmap = null
        initializeImageView()
        capture = true
        isRecordingOn = true
    }

    /**
     * Called once per frame on the main executor. Under STRATEGY_KEEP_ONLY_LATEST, frames that
     * arrive while it is busy (including during its sleep) are dropped and only the newest is
     * delivered.
     */
    inner class ImageCapture : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            var bitmap: Bitmap? = null
            // When PreviewView is streaming through a TextureView, the frame is read from it at
            // exactly resolutionX×resolutionY, the size the strip crops below depend on.
            if (previewView?.previewStreamState?.value == PreviewView.StreamState.STREAMING && previewView?.getChildAt(0)
                    ?.javaClass == TextureView::class.java
            ) {
                val previewTextureView = previewView!!.getChildAt(0) as TextureView
                bitmap = previewTextureView.getBitmap(resolutionX, resolutionY)
            } else if (imageProxy.format == ImageFormat.YUV_420_888) {
                val image = imageProxy.image
                bitmap = rotateBitmap(toBitmap(image), 90)
                if (facing == CameraSelector.LENS_FACING_FRONT) {
                    bitmap = MirrorBitmap(bitmap, 1, -1)
                }
            }
            // A frame with no bitmap is closed and skipped; closing it lets the analyzer receive
            // further frames.
            if (bitmap == null) {
                imageProxy.close()
                return
            }

            // DOWN is bounded by the height and RIGHT by the width, whichever of the two lenses is
            // active.
            if (lineCount < resolutionY && warpDirection == WrapDirectionEnum.DOWN
                || lineCount < resolutionX && warpDirection == WrapDirectionEnum.RIGHT && facing == CameraSelector.LENS_FACING_BACK
                || lineCount < resolutionX && warpDirection == WrapDirectionEnum.RIGHT && facing == CameraSelector.LENS_FACING_FRONT
            ) {
                if (capture) {
                    if (resultBitmap == null) {
                        initializeImageView()
                    }
                    if (warpDirection == WrapDirectionEnum.DOWN) {
                        // DOWN copies a full-width band lineResolution rows high starting at
                        // lineCount; RIGHT copies a full-height band lineResolution columns wide.
                        subBitmap = Bitmap.createBitmap(bitmap!!, 0, lineCount, resolutionX, lineResolution)
                    } else if (warpDirection == WrapDirectionEnum.RIGHT) {
                        subBitmap = Bitmap.createBitmap(bitmap!!, lineCount, 0, lineResolution, resolutionY)
                    }
                    // Each frame builds a new result from the previous one plus the strip, and the
                    // image view shows the growing result.
                    resultBitmap = overlay(resultBitmap, subBitmap, lineCount, warpDirection)
                    imageView?.setImageBitmap(resultBitmap)
                    // The scan line is drawn after the strip has been copied, so the line never
                    // ends up in the result.
                    drawScanEffect(bitmap!!, warpDirection, lineCount)
                    lineCount += lineResolution
                    try {
                        Log.e("TAG", "analyze: $lineSpeed" )
                        // The sleep blocks the main thread the analyzer runs on, which paces the
                        // sweep; frames arriving meanwhile are dropped, so the next strip comes
                        // from a later moment.
                        Thread.sleep(lineSpeed.toLong())
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            } else if (capture) {
                // Reached once lineCount has passed its bound while capture is still on.
                stopCapture()
            }
            // The preview overlay shows the current frame, including the scan line while
            // capturing.
            previewViewImageView?.setImageBitmap(bitmap)
            imageProxy.close()
            savefile = true
        }

        /**
         * Scales by the given factors with filtering; a null bitmap gives null.
         */
        private fun MirrorBitmap(bitmap: Bitmap?, scaleWidth: Int, scaleHeight: Int): Bitmap? {
            val matrix = Matrix()
            matrix.preScale(scaleWidth.toFloat(), scaleHeight.toFloat())
            return bitmap?.let {
                Bitmap.createBitmap(it, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        }
    }

    fun toBitmap(image: Image?): Bitmap {
        // Builds an NV21-style array by copying the whole Y buffer, then the V buffer, then the U
        // buffer as they stand. It then compresses to JPEG at quality 75 and decodes that into a
        // Bitmap. image must not be null.
        val planes = image!!.planes
        val yBuffer = planes[0].buffer
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer
        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()
        val nv21 = ByteArray(ySize + uSize + vSize)
        yBuffer[nv21, 0, ySize]
        vBuffer[nv21, ySize, vSize]
        uBuffer[nv21, ySize + vSize, uSize]
        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()
        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 75, out)
        val imageBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    //Bind preview
    private fun bindPreview(cameraProvider: ProcessCameraProvider?) {
        // Everything is unbound first, so rebinding with a different lens starts from a clean
        // state.
        cameraProvider?.unbindAll()
        preview = Preview.Builder()
            .setTargetResolution(Size(480, 640))
            .build()
        cameraSelector = CameraSelector.Builder()
            .requireLensFacing(facing)
            .build()
        imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(480, 640))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this), ImageCapture())
        preview.setSurfaceProvider(previewView?.surfaceProvider)

        if (cameraSelector != null) {
            try {
                // The preview is bound alone first to obtain mCamera for the torch observer, torch
                // and recording steps. The analysis use case is bound in the second call below,
                // which sits outside the try, so an exception there reaches the caller.
                mCamera = cameraProvider?.bindToLifecycle(this, cameraSelector!!, preview)
                // Keeps the flash icon in step with the real torch state, including changes made
                // by enableTorch.
                mCamera?.cameraInfo?.torchState?.observe(this) { state ->
                    if (state == TorchState.ON) {
                        binding.tvFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flash))
                    } else {
                        binding.tvFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flash_off))
                    }
                }

                // isTorchOn carries the user's torch choice across rebinds, including a lens
                // switch.
                if (isTorchOn) {
                    mCamera?.cameraControl?.enableTorch(true)
                }

                // In video mode a recording in progress is restarted, so a rebind starts a new file.
                if (isVideoSelected && mRecording) {
                    stopRecord()
                    startRecord()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            //re use same cameraselector obj
            cameraProvider?.bindToLifecycle(this, cameraSelector!!, imageAnalysis, preview)
        }
    }

    /**
     * Only an exact finish counts: DOWN at 640 and 480, after 320 strips of 2, or RIGHT at 480,
     * after 240 strips. Any other value just clears capture without producing a result.
     */
    fun stopCapture() {
        if (lineCount == resolutionY && warpDirection == WrapDirectionEnum.DOWN
            || lineCount == resolutionX && warpDirection == WrapDirectionEnum.RIGHT
        ) {
            presenter.resultBitmap = resultBitmap
            isRecordingOn = false
            // A video scan ends here, so its recording is stopped and the file finalized before
            // the result screen plays it.
            if (mRecording) stopRecord()
            resumeToBeforeCaptureUI()
            checkOfAppOpen {
                // If the stop dialog or an interstitial is showing, the navigation is deferred
                // through isFunctionalityCompleted to the dialog's second callback.
                if (!mStopDialog?.isShowing!! && !InterstitialMain.adShown) {
                    openActivity(CameraResultActivity::class.java)
                    finish()
                } else {
                    isFunctionalityCompleted = true
                }
            }
        }
        // Cleared in both cases, so the analyzer stops taking strips.
        capture = false
    }

    override fun onResume() {
        super.onResume()
        // The flag is false on the first resume after onCreate, so only a resume after a pause
        // recreates; the new instance starts with the flag false again.
        if (isrecreat) recreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recorder's background thread ends with the screen, so each recreate() starts one
        // in place of the old.
        mWorkerHandler?.looper?.quitSafely()
    }

    override fun onPause() {
        super.onPause()
        if (mRecording) {
            // A running recorder is released when the screen pauses; the recreate in onResume then
            // builds a new instance.
            mViewRecorder?.release()
        }
        isrecreat = true
    }

    private fun setTimer(counter: Long) {
        // Ticks every second; the text is the whole seconds left, rounded down by integer
        // division, so 2500 ms shows "2".
        object : CountDownTimer(counter, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvCounter.text = "" + millisUntilFinished / 1000
            }

            override fun onFinish() {
                binding.tvCounter.beGone()
                // Resetting the counter makes the next press start immediately unless a timer is
                // chosen again.
                this@CameraScanActivity.counter = 0L
                if (isVideoSelected) {
                    startRecord()
                }
                setCapturePress()
            }
        }.start()
    }

    fun setCapturePress() {
        // Hides the capture controls, then starts the scan.
        binding.clCapture.beGone()
        binding.constraintLayout.beGone()
        try {
            startCapture(warpDirection)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    private fun invisibleViews() {
        // The back button is hidden too for the length of the scan.
        binding.clCapture.setVisibilityGone()
        binding.constraintLayout.setVisibilityGone()
        binding.llSeekbarBrightness.setVisibilityGone()
        binding.llSeekbarLineSpeed.setVisibilityGone()
        binding.llTimerSelection.setVisibilityGone()
        binding.btnBackCamera.setVisibilityGone()
    }

    private fun initVideo() {
        // The main handler binds to the looper of the thread calling onCreate, which is the main
        // thread.
        mMainHandler = Handler()

        // Starts a background thread that lives until onDestroy quits its looper.
        val bgThread = HandlerThread("bg_view_recorder")
        bgThread.start()

        mWorkerHandler = Handler(bgThread.looper)
    }

    fun startRecord() {
        val cw = ContextWrapper(this)
        // The name is the current time in whole seconds plus ".mp4", so two starts within the same
        // second share a name.
        val vedioname = (System.currentTimeMillis() / 1000).toString() + ".mp4"
        val directory = cw.getDir("VideoDirectory", MODE_PRIVATE)
        val mypath = File(directory, vedioname)

        // The path is stored before the recorder starts, even if setup fails further down.
        presenter.fileName = mypath.toString()

        // A recorder still running is stopped and released before it is replaced.
        if (mRecording) stopRecord()
        mViewRecorder = ViewRecorder()
        mViewRecorder?.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mViewRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mViewRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        // The video is 720×1280 encoded at 250,000 bits per second.
        mViewRecorder?.setVideoSize(720, 1280)
        mViewRecorder?.setVideoEncodingBitRate(250000)
        // The output path is set only once savefile is true, that is, after the analyzer has
        // handled at least one frame.
        if (savefile) {
            mViewRecorder?.setOutputFile(mypath.absolutePath)
        }

        mViewRecorder?.setOnErrorListener(mOnErrorListener)

        // What gets recorded is the content of binding.frameLayout, not the raw camera stream.
        mViewRecorder?.setRecordedView(binding.frameLayout)

        try {
            mViewRecorder?.prepare()
            mViewRecorder?.start()
            isRecordingOn = true
        } catch (e: IOException) {
            // On failure the recorder is released here, as mRecording stays false and onPause
            // skips it.
            mViewRecorder?.release()
            return
        }

        mRecording = true
    }


    /**
     * On a recorder error, it logs the type and code, then resets and releases the recorder.
     */
    private val mOnErrorListener =
        MediaRecorder.OnErrorListener { mr, what, extra ->
            Log.e("sas", "MediaRecorder error: type = $what, code = $extra")
            mViewRecorder?.reset()
            mViewRecorder?.release()
        }

    private fun stopRecord() {
        // stop() throws if nothing valid was recorded. Any exception is printed, and mRecording is
        // still cleared so the recorder isn't stopped twice.
        try {
            mViewRecorder?.stop()
            mViewRecorder?.reset()
            mViewRecorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mRecording = false
    }

    companion object {
        /**
         * Shared by all instances of this activity, so video mode stays selected across a recreate
         * or a reopen.
         */
        var isVideoSelected = false
    }

    private fun backPressed(){
        mStopDialog?.show()
        // The ad container is hidden half a second after the dialog appears, unless the dialog
        // was closed by then and its dismiss listener has restored the container.
        afterDelay(500){
            if (mStopDialog?.isShowing == true) binding.clAdsContainer.beGone()
        }
    }

    /**
     * Only stores the lens; it takes effect at the next bindPreview.
     */
    private fun setFacing(facing: Int) {
        this.facing = facing
    }
}
