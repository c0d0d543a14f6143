/*
 * Robolectric tests that video scanning records the preview through a ViewRecorder into an mp4
 * whose path comes from the Koin-held MainViewModel. In the scan activity, selecting tab 1 turns
 * the capture button into a record button. A tap starts recording; after enough analyzed frames
 * the recorder is released, CameraResultActivity opens, and a reopened activity still has tab 1
 * selected. In VideoActivity each tap starts a new recording and ends the previous one, and
 * pausing releases the recorder. A last test checks that ViewRecorder draws its view only between
 * start() and stop().
 */
package com.example.timewrapscan

import android.content.Context
import android.graphics.Canvas
import android.media.MediaRecorder
import android.widget.ImageView
import androidx.camera.view.PreviewView
import com.example.timewrapscan.ui.main.activity.CameraResultActivity
import com.example.timewrapscan.ui.main.activity.CameraScanActivity
import com.example.timewrapscan.ui.main.activity.VideoActivity
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import com.example.timewrapscan.utils.video.ViewRecorder
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegYuvImage::class])
class VideoJobTest : CameraTest() {
    /**
     * Checks that the recorder writes to the file name held by the shared MainViewModel, in a
     * folder named app_VideoDirectory, with a digits-only name such as 12345.mp4. It also checks
     * that the recorder has been started, not just prepared.
     */
    private fun assertRecordsInto(recorder: ViewRecorder) {
        val path = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java).fileName
        val file = File(path)
        assertEquals("app_VideoDirectory", file.parentFile!!.name)
        assertTrue(file.name.matches(Regex("\\d+\\.mp4")))
        assertEquals(path, shadowOf(recorder).outputPath)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).state)
    }

    @Test
    fun aVideoScanRecordsThePreviewFrameIntoTheVideoFolder() {
        val activity = openBound()
        // Tab index 1 is video mode, which the video_record icon on the capture button confirms.
        activity.findViewById<TabLayout>(R.id.tablayoutSelect).getTabAt(1)!!.select()
        assertEquals(R.drawable.video_record, shadowOf(activity.findViewById<ImageView>(R.id.ivCapture).drawable).createdFromResId)
        val analyzer = activity.ImageCapture()
        analyzer.analyze(Frame(90))
        tap(activity.findViewById(R.id.ivCapture))

        val recorder = field<ViewRecorder>(activity, "mViewRecorder")
        assertRecordsInto(recorder)
        // These 321 further frames, with the idle pass after them, are expected to end the
        // recording without another tap.
        repeat(321) { analyzer.analyze(Frame(90)) }
        idle(1)
        assertEquals(CameraResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("stopped, so the result can play the file", ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)

        // A fresh activity starts in video mode again, so the chosen tab outlives the first
        // activity.
        val reopened = openBound()
        assertEquals(1, reopened.findViewById<TabLayout>(R.id.tablayoutSelect).selectedTabPosition)
        assertEquals(R.drawable.video_record, shadowOf(reopened.findViewById<ImageView>(R.id.ivCapture).drawable).createdFromResId)
    }


    @Test
    fun theVideoScreenRecordsItsPreviewFrameUntilPaused() {
        val controller = start(VideoActivity::class.java)
        val activity = controller.get()
        val preview = activity.findViewById<PreviewView>(R.id.previewView)
        // Polls at most 200 times with a 25 ms sleep each, about 5 s in all, running the main
        // looper until the PreviewView has a child view.
        repeat(200) { if (preview.childCount == 0) { Thread.sleep(25); idle() } }
        assertTrue(preview.childCount > 0)
        activity.findViewById<ImageView>(R.id.ivCapture).performClick()
        idle()
        val first = field<ViewRecorder>(activity, "mViewRecorder")
        assertRecordsInto(first)
        // The activity replaces mViewRecorder on this tap, so the field is read again for the new
        // recorder.
        activity.findViewById<ImageView>(R.id.ivCapture).performClick()
        idle()
        assertEquals("a second tap ends the first recording", ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).state)
        val recorder = field<ViewRecorder>(activity, "mViewRecorder")
        assertRecordsInto(recorder)
        // Pausing must release the current recorder and clear mRecording.
        controller.pause()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).state)
        assertFalse(field<Boolean>(activity, "mRecording"))
    }

    /**
     * Counts onDraw calls, so the test can see how often the recorder draws this view.
     */
    private class CountingView(context: Context) : android.view.View(context) {
        var draws = 0
        override fun onDraw(canvas: Canvas) { draws++ }
    }

    @Test
    fun theRecorderDrawsItsViewAtTheFrameRateWhileRecording() {
        val view = CountingView(app).apply { layout(0, 0, 72, 128) }
        val recorder = ViewRecorder().apply {
            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            setVideoFrameRate(5)
            setOutputFile(File(app.filesDir, "v.mp4").path)
            setRecordedView(view)
            prepare()
        }
        idle(1)
        // Preparing alone draws nothing, even after an idle pass.
        assertEquals(0, view.draws)
        recorder.start()
        idle(1)
        // Once started, the recorder draws the view repeatedly: six draws at a frame rate of 5
        // within this idle pass.
        assertEquals(6, view.draws)
        recorder.stop()
        idle(1)
        // After stop() the count stays at 6, so drawing has ended.
        assertEquals(6, view.draws)
        recorder.release()
    }
}
