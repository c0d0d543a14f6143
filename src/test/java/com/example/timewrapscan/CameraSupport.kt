/*
 * Sets up a camera device for the camera tests. addCameras registers a back and a front camera
 * with Robolectric's CameraManager, and CameraTest runs it before each test along with the camera
 * permission and photo mode. openBound then waits until CameraScanActivity holds a bound camera.
 * JpegYuvImage is a shadow that does the NV21-to-JPEG step in Kotlin, and Frame is a fixed grey
 * YUV frame that can be handed to an image analyzer. field reads private fields by reflection, and
 * camera uses it to read the activity's mCamera.
 */
package com.example.timewrapscan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.util.Range
import android.util.Rational
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.example.timewrapscan.ui.main.activity.CameraScanActivity
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.OutputStream
import java.nio.ByteBuffer

/**
 * getDeclaredField only looks at the object's own runtime class, not its superclasses. The result
 * is cast to T without a check.
 */
fun <T> field(owner: Any, name: String): T =
    @Suppress("UNCHECKED_CAST")
    (owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T)

fun camera(activity: CameraScanActivity): Camera? = field(activity, "mCamera")

/** Tests on a device with both cameras, the permission granted and photo mode chosen. */
abstract class CameraTest : AppTest() {
    // Runs before each test, so the cameras and the permission exist before any scan screen
    // starts. isVideoSelected is shared across tests and is reset here to photo mode.
    @Before
    fun camera() {
        addCameras()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        CameraScanActivity.isVideoSelected = false
    }
}

/** The scan screen once CameraX has bound its camera. */
fun AppTest.openBound(): CameraScanActivity {
    // Polls up to 200 times, 25 ms apart, idling the main looper between checks so CameraX
    // callbacks can run. The screen counts as bound once mCamera is non-null.
    val activity = start(CameraScanActivity::class.java).get()
    repeat(200) {
        if (camera(activity) != null) return activity
        Thread.sleep(25)
        idle()
    }
    error("the camera was never bound")
}

/** The device these machines lack: a back camera with a flash and a front one without. */
fun addCameras() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)
    // Camera id 0 faces back and id 1 faces front. Only the back camera reports a flash.
    for ((id, facing) in listOf("0" to CameraMetadata.LENS_FACING_BACK, "1" to CameraMetadata.LENS_FACING_FRONT)) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val map = StreamConfigurationMapBuilder.newBuilder().apply {
            // Each of the three formats gets the same four sizes, from 1920x1080 down to 320x240,
            // which makes 12 output entries per camera.
            for (format in listOf(35, 34, 33)) for ((w, h) in listOf(1920 to 1080, 1280 to 720, 640 to 480, 320 to 240)) addOutputSize(format, Size(w, h))
        }.build()
        // Full hardware level, sensor orientation 90, and exposure compensation from -4 to 4 in
        // steps of 1/2. That is -2 to +2 EV.
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-4, 4))
            set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 2))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        }
        shadowOf(manager).addCamera(id, characteristics)
    }
}

/**
 * Robolectric's native graphics cannot turn NV21 into JPEG (compressToJpeg answers false); this
 * test shadow converts the pixels and lets Bitmap.compress write the JPEG, as the device would.
 */
@Implements(YuvImage::class)
class JpegYuvImage {
    /**
     * The YuvImage this shadow replaces; width, height and the NV21 bytes are read from it.
     */
    @RealObject
    private lateinit var real: YuvImage

    /**
     * Converts every pixel of the image and returns whatever Bitmap.compress returns.
     */
    @Implementation
    fun compressToJpeg(rectangle: Rect, quality: Int, stream: OutputStream): Boolean {
        val w = real.width
        val h = real.height
        val data = real.yuvData
        // NV21 holds w*h luma bytes, then interleaved V,U pairs with one pair per 2x2 block. For
        // x=3, y=5 in a 640x480 image, the pair starts at 307200 + 2*640 + 1*2 = 308482.
        val pixels = IntArray(w * h) { i ->
            val x = i % w
            val y = i / w
            val luma = data[i].toInt() and 0xff
            val chroma = w * h + (y / 2) * w + (x / 2) * 2
            // V comes before U in each pair, and both are centred on 128.
            val v = (data[chroma].toInt() and 0xff) - 128
            val u = (data[chroma + 1].toInt() and 0xff) - 128
            // Each channel is clamped to 0..255. For a grey pixel with U = V = 128, both offsets
            // are 0, so all three channels equal the luma.
            Color.rgb((luma + 1.402 * v).toInt().coerceIn(0, 255), (luma - 0.344 * u - 0.714 * v).toInt().coerceIn(0, 255),
                (luma + 1.772 * u).toInt().coerceIn(0, 255))
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}

/** A 640x480 YUV frame of one grey level, as the sensor hands it to an analyzer. */
class Frame(private val luma: Int) : ImageProxy {
    /**
     * Fixed at 640x480. The luma plane has 307200 bytes, and each chroma plane has 76800 bytes,
     * all 128, so the frame carries no colour.
     */
    private val w = 640
    private val h = 480
    /**
     * Set by close, so a test can check that the frame was released.
     */
    var closed = false

    /**
     * Reports a row stride of 0 and a pixel stride of 1. ByteBuffer.wrap gives a fresh buffer at
     * position 0 on each call.
     */
    private class Plane(private val bytes: ByteArray) : Image.Plane() {
        override fun getRowStride() = 0
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    /**
     * The media Image behind getImage. Its getPlanes builds new arrays on every call, and its
     * close does nothing.
     */
    private val image = object : Image() {
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes(): Array<Image.Plane> = arrayOf(
            Plane(ByteArray(w * h) { luma.toByte() }), Plane(ByteArray(w * h / 4) { 128.toByte() }), Plane(ByteArray(w * h / 4) { 128.toByte() }))
        override fun close() {}
    }

    override fun close() { closed = true }
    override fun getCropRect() = Rect(0, 0, w, h)
    override fun setCropRect(rect: Rect?) {}
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getHeight() = h
    override fun getWidth() = w
    /**
     * The proxy lists no planes of its own; the pixels are reachable only through getImage.
     */
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        override fun getTimestamp() = 0L
        // 90 degrees, the same as the sensor orientation set in addCameras.
        override fun getRotationDegrees() = 90
        override fun populateExifData(exifBuilder: ExifData.Builder) {}
    }
    override fun getImage(): Image = image
}
