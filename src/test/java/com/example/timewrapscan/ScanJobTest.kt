/*
 * Exercises the camera scan screen. The tests check that it opens on the front lens, that capture
 * hides the controls, and that fed frames build the result bitmap one strip at a time. They also
 * cover the lens, flash, exposure, line speed, direction and timer controls, the stop dialog on
 * back, and the dialogs after a refused camera. Frames are pushed straight into an analyzer
 * obtained from activity.ImageCapture(), and the finished bitmap is read from the MainViewModel
 * held by Koin. Native graphics mode makes getPixel return real drawn pixels, and JpegYuvImage is
 * registered as a shadow for the whole class.
 */
package com.example.timewrapscan

import android.Manifest.permission.CAMERA
import android.graphics.Color
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.example.timewrapscan.utils.video.ViewRecorder
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import com.example.timewrapscan.ui.main.activity.CameraResultActivity
import com.example.timewrapscan.ui.main.activity.CameraScanActivity
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [JpegYuvImage::class])
class ScanJobTest : CameraTest() {

    @Test
    fun aPhotoScanTakesATwoPixelStripFromEachFrameThenOpensTheResult() {
        val activity = openBound()
        assertEquals(CameraSelector.LENS_FACING_FRONT, camera(activity)!!.cameraInfo.lensFacing)
        tap(activity.findViewById(R.id.ivCapture))
        // Starting a capture hides the capture bar, the top controls and the back button.
        for (id in listOf(R.id.clCapture, R.id.constraintLayout, R.id.btnBackCamera)) assertTrue(activity.findViewById<View>(id).visibility == View.GONE)

        val analyzer = activity.ImageCapture()
        // Frame i has grey 40 + i/2, so frame 0 is 40 and frame 319 is 199. At two pixel rows per
        // frame, 320 frames fill the 640 rows. No result opens yet; only the next frame, which
        // must be closed after analysis, leads to the result screen.
        repeat(320) { analyzer.analyze(Frame(40 + it / 2)) }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val last = Frame(200)
        analyzer.analyze(last)
        assertTrue(last.closed)
        // One second of looper time runs the posted start of the result screen.
        idle(1)
        assertEquals(CameraResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val result = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java).resultBitmap!!
        assertEquals(480 to 640, result.width to result.height)
        // Row r comes from frame r/2, so its grey is about 40 + r/4. For example, row 100 comes
        // from frame 50, giving 40 + 25 = 65, and row 638 gives 199. A margin of 6 allows for
        // rounding in the image conversion.
        for (row in listOf(0, 100, 401, 638)) {
            val grey = Color.red(result.getPixel(240, row))
            assertTrue("row $row is $grey", grey in (40 + row / 4 - 6)..(40 + row / 4 + 6))
        }
    }

    /**
     * Taps the lens switch, then polls up to 200 times with 25 ms real sleeps, about five seconds,
     * until the bound camera reports the wanted lens. The rebind does not finish on looper time
     * alone, so both the sleep and idle are needed.
     */
    private fun rebound(activity: CameraScanActivity, facing: Int) {
        tap(activity.findViewById(R.id.ivCameraSwitch))
        repeat(200) {
            if (camera(activity)?.cameraInfo?.lensFacing == facing) return
            Thread.sleep(25)
            idle()
        }
        error("not rebound")
    }

    @Test
    fun controlsSwitchLensFlashExposureLineSpeedAndTimerThenScanAcross() {
        val activity = openBound()
        tap(activity.findViewById(R.id.tvFlash))
        // The front lens has no flash, so the flash control only shows a toast.
        assertEquals(app.getString(R.string.no_flash_unit_available), ShadowToast.getTextOfLatestToast())
        rebound(activity, CameraSelector.LENS_FACING_BACK)
        // The toast record is cleared so the null check below sees only what the tap on the back
        // lens produced.
        ShadowToast.reset()
        tap(activity.findViewById(R.id.tvFlash))
        assertNull(ShadowToast.getLatestToast())

        // Seekbar progress 2 must arrive as exposure compensation index 2 on the bound camera.
        activity.findViewById<SeekBar>(R.id.brightnessSeekbar).progress = 2
        idle()
        assertEquals(2, camera(activity)!!.cameraInfo.exposureState.exposureCompensationIndex)
        activity.findViewById<SeekBar>(R.id.lineSeekbar).progress = 7
        // Line seekbar progress is kept unchanged in the lineSpeed field, which is read
        // reflectively.
        assertEquals(7, field<Int>(activity, "lineSpeed"))

        val tabs = activity.findViewById<TabLayout>(R.id.tablayoutCamera)
        assertEquals(listOf("Vertical", "Horizontal"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        // With timer1 picked, capture first shows a counter. After two seconds it reads "1" and
        // capture is still off. One second later the counter hides and capture turns on.
        tap(activity.findViewById(R.id.tvTimer))
        tap(activity.findViewById(R.id.timer1))
        assertEquals(Color.BLUE, activity.findViewById<TextView>(R.id.timer1).currentTextColor)
        tap(activity.findViewById(R.id.ivCapture))
        val counter = activity.findViewById<TextView>(R.id.tvCounter)
        assertTrue(counter.isShown)
        idle(2)
        assertEquals("1", counter.text.toString())
        assertFalse(field<Boolean>(activity, "capture"))
        idle(1)
        assertEquals(View.GONE, counter.visibility)
        assertTrue(field<Boolean>(activity, "capture"))

        val analyzer = activity.ImageCapture()
        // In Horizontal mode each frame gives a two-pixel column. So 240 frames fill the 480
        // columns, and the extra Frame(0) ends the scan. Column c comes from frame c/2 with grey
        // about 40 + c/4; for example, column 200 gives 90.
        repeat(240) { analyzer.analyze(Frame(40 + it / 2)) }
        assertNull(shadowOf(activity).nextStartedActivity)
        analyzer.analyze(Frame(0))
        idle(1)
        assertEquals(CameraResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val result = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java).resultBitmap!!
        for (column in listOf(0, 200, 478)) {
            val grey = Color.red(result.getPixel(column, 320))
            assertTrue("column $column is $grey", grey in (40 + column / 4 - 6)..(40 + column / 4 + 6))
        }
    }

    @Test
    fun backOpensTheStopDialogWhereNoResumesOrOpensAFinishedResultAndYesDiscards() {
        val activity = openBound()
        // Back before any capture opens the stop dialog. No closes it and keeps the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        tap(dialog.findViewById(R.id.btnNoDeleteDialog))
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        tap(activity.findViewById(R.id.ivCapture))
        // Back during the scan shows the same dialog object again, so the earlier reference still
        // reaches its buttons.
        activity.onBackPressedDispatcher.onBackPressed()
        val analyzer = activity.ImageCapture()
        // 321 frames fill and finish the scan, as in the first test. Yet nothing starts while the
        // dialog is up, and only No opens the finished result.
        repeat(321) { analyzer.analyze(Frame(90)) }
        idle(1)
        assertNull(shadowOf(activity).nextStartedActivity)
        tap(dialog.findViewById(R.id.btnNoDeleteDialog))
        idle(1)
        assertEquals(CameraResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        val other = openBound()
        other.onBackPressedDispatcher.onBackPressed()
        // Yes on a fresh screen's dialog finishes that screen.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYesDeleteDialog))
        assertTrue(other.isFinishing)
    }

    @Test
    fun aRefusedCameraShowsTheRationaleOrTheSettingsDialogWhoseCancelFinishes() {
        // The camera is refused for both cases. The rationale flag picks which dialog follows:
        // true gives the required-permission message, false gives the settings message.
        shadowOf(app).denyPermissions(CAMERA)
        for (rationale in listOf(true, false)) {
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(CAMERA, rationale)
            val activity = start(CameraScanActivity::class.java).get()
            var request = shadowOf(activity).lastRequestedPermission
            // The permission request appears asynchronously, so this polls up to 200 times with 25
            // ms sleeps and looper idling before reading it.
            repeat(200) {
                if (request == null) { Thread.sleep(25); idle(); request = shadowOf(activity).lastRequestedPermission }
            }
            assertTrue(request!!.requestedPermissions.contains(CAMERA))
            activity.onRequestPermissionsResult(request!!.requestCode, arrayOf(CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
            val alert = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            val message = if (rationale) R.string.permission_is_required_for_this_process_to_work
                else R.string.you_need_to_allow_necessary_permissions_in_settings_manually
            // The message is found by searching every view under the alert's decor view for a
            // TextView with the expected string.
            assertTrue(descendants(alert.window!!.decorView).any { it is TextView && it.text.toString() == app.getString(message) })
            if (!rationale) {
                // Only the settings dialog is checked for its cancel path, which must finish the
                // screen.
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
                idle()
                assertTrue(activity.isFinishing)
            }
        }
    }
}
