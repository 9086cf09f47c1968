/*
 * A plain mutable holder with no logic of its own: every field is public, starts as null or 0, and
 * is filled and reused by the frame path, so readers must expect null before first use.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import java.nio.ByteBuffer

/**
 * The frame path's reusable buffers and geometry (the value of ImageLoader.scope, built once by
 * the lazy's initializer, which the tree names only as com.appsflyer.COm7 kind 10): the fields
 * CameraFrameProcessor.bindPreview reads and writes.
 */
class FrameCaptureContext {
    @JvmField var bitmap: Bitmap? = null
    @JvmField var byteBuffer: ByteBuffer? = null
    @JvmField var mode: CopyMode? = null
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var rotation = 0
    @JvmField var cropWidth = 0
    @JvmField var cropHeight = 0
    @JvmField var finalBitmap: Bitmap? = null
    @JvmField var finalCanvas: Canvas? = null
    @JvmField var transformation: Matrix? = null

    fun setMode(mode: CopyMode) {
        this.mode = mode
    }
}
