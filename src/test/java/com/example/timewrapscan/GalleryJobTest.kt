/*
 * Covers saving, listing, viewing and deleting results across the result, gallery and viewer
 * screens. Files live in the app's private ImageDirectory and VideoDirectory folders, which come
 * from getDir. Photo or video mode follows the shared CameraScanActivity.isVideoSelected flag,
 * which is reset to photo before each test. The result screen reads its bitmap or file path from
 * the MainViewModel that Koin supplies. Because the gallery lists files off the main thread, tests
 * wait with settle. The shared itemDeleted callback links the viewer's deletions to the gallery
 * list, and tests either invoke it directly or replace it to see what the viewer reports.
 */
package com.example.timewrapscan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.timewrapscan.ui.main.activity.CameraResultActivity
import com.example.timewrapscan.ui.main.activity.CameraScanActivity
import com.example.timewrapscan.ui.main.activity.MainActivity
import com.example.timewrapscan.ui.main.activity.MyCreatingActivity
import com.example.timewrapscan.ui.main.activity.ViewSavedImagesActivity
import com.example.timewrapscan.ui.main.viewmodel.MainViewModel
import com.example.timewrapscan.utils.itemDeleted
import com.example.timewrapscan.utils.saveToInternalStorage
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryJobTest : AppTest() {
    /**
     * Each access asks Koin for the view model. The test sets resultBitmap or fileName on it
     * before the result screen starts.
     */
    private val viewModel get() = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java)
    /**
     * getDir creates the folder when it does not exist yet.
     */
    private fun folder(name: String) = app.getDir(name, Context.MODE_PRIVATE)

    @Before
    fun photos() {
        CameraScanActivity.isVideoSelected = false
    }

    /**
     * Writes a real 48x64 PNG, so the file decodes as an image.
     */
    private fun saved(name: String, folderName: String = "ImageDirectory") = File(folder(folderName), name).apply {
        outputStream().use { Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Lets the background work of the screen end and its results reach the main thread. */
    private fun settle(until: () -> Boolean) {
        // Up to 200 rounds with 20 ms sleeps, about four seconds, before failing through error.
        repeat(200) {
            idle()
            if (until()) return
            Thread.sleep(20)
        }
        error("never settled")
    }

    private fun gallery(from: String? = null): MyCreatingActivity {
        val activity = start(MyCreatingActivity::class.java, Intent(app, MyCreatingActivity::class.java).putExtra("from_activity", from)).get()
        // Loading ends with either the empty text shown or a non-empty list, so both count as
        // settled.
        settle { activity.findViewById<View>(R.id.tvBlank).isShown || activity.findViewById<RecyclerView>(R.id.rvSavedImages).adapter!!.itemCount > 0 }
        return activity
    }

    @Test
    fun aPhotoResultIsShownThenSavedIntoTheImageFolderAndTheGalleryOpens() {
        start(MainActivity::class.java)
        val photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }
        // The screen must show this very bitmap; assertSame checks identity, not equal pixels.
        viewModel.resultBitmap = photo
        val activity = start(CameraResultActivity::class.java).get()
        assertEquals(app.getString(R.string.save_photo), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertSame(photo, (activity.findViewById<ImageView>(R.id.iv).drawable as BitmapDrawable).bitmap)

        tap(activity.findViewById(R.id.btnSaved))
        var next: Intent? = null
        // Saving finishes asynchronously. The intent is kept here because nextStartedActivity
        // removes it.
        settle { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(MyCreatingActivity::class.java.name, next!!.component!!.className)
        assertEquals("CameraResult", next!!.getStringExtra("from_activity"))
        assertEquals(app.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        // One save leaves exactly one file in the image folder.
        assertEquals(1, folder("ImageDirectory").listFiles()!!.size)
        // A direct call returns the path it wrote, and that path is a real file.
        assertTrue("the returned path is the saved file", File(activity.saveToInternalStorage(photo)).isFile)

        // Back on the result screen shows a dialog instead of leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aVideoResultIsConfirmedOrDeletedThroughTheDiscardDialog() {
        // In video mode, the screen plays the file named by viewModel.fileName in its VideoView.
        CameraScanActivity.isVideoSelected = true
        val video = File(folder("VideoDirectory"), "1700000000.mp4").apply { writeText("video") }
        viewModel.fileName = video.path
        val activity = start(CameraResultActivity::class.java).get()
        assertEquals(app.getString(R.string.save_video), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertTrue(activity.findViewById<View>(R.id.videoView).isShown)
        assertEquals(Uri.parse(video.path), shadowOf(activity.findViewById<android.widget.VideoView>(R.id.videoView)).videoURIString.let(Uri::parse))

        // Save in video mode opens the gallery and leaves the file where it is.
        tap(activity.findViewById(R.id.btnSaved))
        assertEquals(MyCreatingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(video.exists())

        // Delete only opens the confirm dialog, and No keeps the file.
        tap(activity.findViewById(R.id.btnDelete))
        assertTrue(video.exists())
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(R.id.btnNoDeleteDialog))
        assertTrue(video.exists())
        tap(activity.findViewById(R.id.btnDelete))
        // Reuses the dialog found earlier, so the screen is expected to show that same dialog
        // again. Yes then deletes the file, returns to the scan screen and finishes.
        tap(dialog.findViewById(R.id.btnYesDeleteDialog))
        assertFalse(video.exists())
        assertEquals(CameraScanActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anEmptyGalleryShowsTheNoFileText() {
        val activity = gallery()
        assertTrue(activity.findViewById<View>(R.id.tvBlank).isShown)
        assertFalse(activity.findViewById<View>(R.id.rvSavedImages).isShown)
        // Without a from_activity extra, back just finishes and starts nothing.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theGalleryListsEachFolderInTwoColumnsOpensAFileAndDropsADeletedOne() {
        // Two images and one video exist, and the image tab comes first, so the list shows two
        // items.
        val first = saved("1.png")
        saved("2.png")
        File(folder("VideoDirectory"), "3.mp4").writeText("video")
        val activity = gallery("CameraResult")
        val list = activity.findViewById<RecyclerView>(R.id.rvSavedImages)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(2, list.adapter!!.itemCount)
        val tabs = activity.findViewById<TabLayout>(R.id.tablayoutSavedImages)
        assertEquals(listOf("Image", "Video"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Each tab switch reloads the list asynchronously, and settle waits for the new count.
        tabs.getTabAt(1)!!.select()
        settle { list.adapter!!.itemCount == 1 }
        tabs.getTabAt(0)!!.select()
        settle { list.adapter!!.itemCount == 2 }
        // Measuring and laying out by hand creates view holders that can be tapped. The file order
        // is not assumed, so the position of the first file is looked up in fileList.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val index = (0 until 2).first { activity.fileList[it].file.path == first.path }
        tap(list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.ccAdapter))
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(ViewSavedImagesActivity::class.java.name, viewer.component!!.className)
        assertEquals(first.path, viewer.getStringExtra("uri"))

        // Invoking the shared callback as the viewer would removes the item from the list at once.
        itemDeleted!!.invoke(first)
        assertEquals(1, list.adapter!!.itemCount)
        // The gallery was opened with from_activity set to CameraResult, so back starts
        // MainActivity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTabSwitchDuringALongScanListsOnlyTheNewTabsFiles() {
        // 3000 image files make the image scan long. The switch to the video tab must still end
        // with only the one video, even after a further second for the image scan to finish. The
        // check runs three times because timing varies.
        repeat(3000) { File(folder("ImageDirectory"), "$it.png").writeText("image") }
        File(folder("VideoDirectory"), "7.mp4").writeText("video")
        repeat(3) {
            CameraScanActivity.isVideoSelected = false
            val activity = Robolectric.buildActivity(MyCreatingActivity::class.java).create().get()
            activity.findViewById<TabLayout>(R.id.tablayoutSavedImages).getTabAt(1)!!.select()
            val list = activity.findViewById<RecyclerView>(R.id.rvSavedImages)
            settle { list.adapter!!.itemCount > 0 }
            Thread.sleep(1000)
            idle()
            assertEquals("only the video", listOf(1, 1), listOf(activity.fileList.size, list.adapter!!.itemCount))
        }
    }

    private fun viewer(file: File) =
        start(ViewSavedImagesActivity::class.java, Intent(app, ViewSavedImagesActivity::class.java).putExtra("uri", file.path)).get()

    @Test
    fun theViewerSharesThroughTheFileProviderAndDeletesOnlyWhenConfirmed() {
        val image = saved("5.png")
        val activity = viewer(image)
        assertEquals(app.getString(R.string.image_view), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertTrue(activity.findViewById<View>(R.id.ivImageView).isShown)

        tap(activity.findViewById(R.id.btnShare))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's inner intent carries the file as a content URI from the app's FileProvider
        // authority.
        val stream = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", stream.scheme)
        assertEquals("timewarpscan.wrap.slider.warp.scanner.timewarp.fileProvider", stream.authority)

        tap(activity.findViewById(R.id.btnDelete))
        // No keeps the file.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnNoDeleteDialog))
        assertTrue(image.exists())

        var told: File? = null
        // Replaces the shared callback so the test can see which file the viewer reports.
        itemDeleted = { told = it }
        tap(activity.findViewById(R.id.btnDelete))
        // Yes deletes the file, reports it through itemDeleted, shows a toast, opens the gallery
        // and finishes.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYesDeleteDialog))
        assertFalse(image.exists())
        assertEquals(image, told)
        assertEquals(app.getString(R.string.deleted_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(MyCreatingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theViewerPlaysAVideo() {
        val video = File(folder("VideoDirectory"), "6.mp4").apply { writeText("video") }
        // A path in the video folder shows the video view and hides the image view.
        val activity = viewer(video)
        assertEquals(app.getString(R.string.video_view), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertTrue(activity.findViewById<View>(R.id.videoView).isShown)
        assertFalse(activity.findViewById<View>(R.id.ivImageView).isShown)
    }
}
