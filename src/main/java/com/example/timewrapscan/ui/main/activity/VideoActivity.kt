/*
 * Shows a live back-camera preview through CameraX and records a view into an MP4 file using
 * ViewRecorder. A tap on the capture button builds, configures, prepares and starts a fresh
 * recorder. Before recording starts, the output path is written to MainViewModel.fileName.
 * mRecording marks whether a started recorder is live. onPause and a repeated tap use it to stop
 * that recorder, and the error listener resets and releases the recorder if it fails.
 */
package com.example.timewrapscan.ui.main.activity

import android.content.Context
import android.content.ContextWrapper
import android.media.MediaRecorder
import android.os.Bundle
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.example.timewrapscan.databinding.ActivityVideoBinding
import com.example.timewrapscan.ui.base.BaseClass
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import com.example.timewrapscan.utils.setLocale
import com.example.timewrapscan.utils.video.ViewRecorder
import java.io.File
import java.io.IOException
import org.koin.java.KoinJavaComponent

class VideoActivity : BaseClass() {

    private val binding: ActivityVideoBinding by lazy { ActivityVideoBinding.inflate(layoutInflater) }

    // presenter
    private val presenter: Lazy<MainViewModel> = KoinJavaComponent.inject(MainViewModel::class.java)

    // recording
    private var mRecording = false
    /**
     * Null until the first tap; after a stop or failure it still points at the released recorder,
     * so mRecording is the live indicator.
     */
    private var mViewRecorder: ViewRecorder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale(this@VideoActivity, sharePreferences.language)
        setContentView(binding.root)
        startCamera()
        binding.ivCapture.setOnClickListener {
            startRecord()
        }
    }

    /**
     * On a recorder error, reset is called before release, the same order stopRecord uses.
     */
    private val mOnErrorListener = MediaRecorder.OnErrorListener { mr, what, extra ->
        Log.e("sas", "MediaRecorder error: type = $what, code = $extra")
        mViewRecorder?.reset()
        mViewRecorder?.release()
    }

    /**
     * Return type is Any because the try yields the bound camera and the catch yields Log.e's Int.
     */
    private fun bind(cameraProvider: ProcessCameraProvider, preview: Preview): Any {

        return try {
            // Clearing earlier bindings first means a repeated call binds the preview once rather
            // than stacking use cases.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this@VideoActivity,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
            )
        } catch (e: IllegalStateException) {
            Log.e("ContentValues", "Binding failed", e)
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // Runs on the main thread once the provider future has completed, so get() returns without
        // waiting.
        cameraProviderFuture.addListener({
            val preview = Preview.Builder()
                .build()

            preview.setSurfaceProvider(binding.previewView.surfaceProvider)

            cameraProviderFuture.get().also {
                bind(it, preview)
            }

        }, ContextCompat.getMainExecutor(this))
    }

    private fun startRecord() {
        val contextWrapper = ContextWrapper(this)
        // Name is epoch seconds, e.g. 1700000000123 ms gives "1700000000.mp4"; two taps within the
        // same second produce the same path.
        val videoName = (System.currentTimeMillis() / 1000).toString() + ".mp4"
        // getDir creates the app-private directory if it is missing.
        val fileDirectory = contextWrapper.getDir("VideoDirectory", Context.MODE_PRIVATE)
        val file = File(fileDirectory, videoName)
        // Stored before prepare, so the path is set even when starting fails.
        presenter.value.fileName = file.toString()
        // A second tap stops and releases the recording still running before it is replaced.
        if (mRecording) stopRecord()
        mViewRecorder = ViewRecorder()
        mViewRecorder!!.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        mViewRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        // Settings give 5 frames per second, 720x1280 portrait frames and 2,000,000 bits per
        // second (2 Mbps). The source and output format come before the encoder settings, and
        // prepare comes last, as MediaRecorder requires.
        mViewRecorder?.setVideoFrameRate(5)
        mViewRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        mViewRecorder?.setVideoSize(720, 1280)
        mViewRecorder?.setVideoEncodingBitRate(2000000)
        mViewRecorder?.setOutputFile(file.absolutePath)
        mViewRecorder?.setOnErrorListener(mOnErrorListener)
        // The content of frameLayout is what gets recorded into the file.
        mViewRecorder?.setRecordedView(binding.frameLayout)
        try {
            mViewRecorder?.prepare()
            mViewRecorder?.start()
        } catch (e: IOException) {
            // mRecording stays false here, so onPause will not try to stop this recorder; it is
            // released here instead.
            mViewRecorder?.release()
            return
        }
        // Set only once start has returned without throwing.
        mRecording = true
    }

    private fun stopRecord() {
        try {
            // stop can throw when too little was recorded; catching keeps onPause from crashing,
            // the recorder is released and mRecording is cleared either way.
            mViewRecorder?.stop()
            mViewRecorder?.reset()
            mViewRecorder?.release()
        } catch (e: Exception) {
            e.printStackTrace()
            mViewRecorder?.release()
        }
        // Cleared on both the normal and the failed stop, so onPause will not stop the same
        // recorder twice.
        mRecording = false
    }

    /**
     * Stops a live recording whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (mRecording) {
            stopRecord()
        }
    }
}
