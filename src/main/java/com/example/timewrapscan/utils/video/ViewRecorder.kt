package com.example.timewrapscan.utils.video

import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.View

/**
 * A MediaRecorder whose video source is a view: set it up as a MediaRecorder with video source
 * SURFACE, then setRecordedView. While recording, the view is drawn into the recorder's input
 * surface at the frame rate, until stop, reset or release.
 */
@Suppress("DEPRECATION")
class ViewRecorder : MediaRecorder() {
    private val handler = Handler(Looper.getMainLooper())
    private var recordedView: View? = null
    private var frameRate = 30
    private var inputSurface: Surface? = null

    private val drawFrame = object : Runnable {
        override fun run() {
            val surface = inputSurface ?: return
            val view = recordedView ?: return
            val canvas = surface.lockCanvas(null)
            try {
                view.draw(canvas)
            } finally {
                surface.unlockCanvasAndPost(canvas)
            }
            handler.postDelayed(this, 1000L / frameRate)
        }
    }

    fun setRecordedView(view: View) {
        recordedView = view
    }

    override fun setVideoFrameRate(rate: Int) {
        super.setVideoFrameRate(rate)
        frameRate = rate
    }

    override fun start() {
        super.start()
        inputSurface = surface
        handler.post(drawFrame)
    }

    private fun stopDrawing() {
        handler.removeCallbacks(drawFrame)
        inputSurface = null
    }

    override fun stop() {
        stopDrawing()
        super.stop()
    }

    override fun reset() {
        stopDrawing()
        super.reset()
    }

    override fun release() {
        stopDrawing()
        super.release()
    }
}
