// Stand-in for the camera device (CameraX's camera2 pipeline has no camera under Robolectric).
// It makes frames from the image file named by the system property [FRAMES_SETTING], read anew
// for each frame so that changing the setting changes the picture, and hands them to the app's
// own frame analyzer as CameraX would: RGBA_8888 [ImageProxy]s, one plane, packed rows, rotation
// 0. Unset or unreadable: no frame.
package app.core

import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

object CameraFrames {
    const val FRAMES_SETTING = "cashreader.camera.frames"

    /** One frame of the picture the setting names, or null without one. */
    @JvmStatic
    fun frame(): ImageProxy? {
        val path = System.getProperty(FRAMES_SETTING) ?: return null
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val buffer = ByteBuffer.allocateDirect(bitmap.width * bitmap.height * 4)
        bitmap.copyPixelsToBuffer(buffer)
        buffer.rewind()
        return Frame(bitmap.width, bitmap.height, buffer, System.nanoTime())
    }

    /** Hands one frame to [analyzer]; false when there is none. */
    @JvmStatic
    fun deliver(analyzer: ImageAnalysis.Analyzer): Boolean {
        val frame = frame() ?: return false
        analyzer.analyze(frame)
        return true
    }

    private class Frame(private val w: Int, private val h: Int, private val data: ByteBuffer, private val time: Long) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        private val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = w * 4
            override fun getPixelStride() = 4
            override fun getBuffer(): ByteBuffer = data
        }
        private val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = time
            override fun getRotationDegrees() = 0
            override fun getSensorToBufferTransformMatrix() = Matrix()
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }

        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo() = info
        override fun getImage(): Image? = null
    }
}
