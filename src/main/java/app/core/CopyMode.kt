package app.core

/** How the frame path got a frame's pixels into its bitmap (CameraFrameProcessor.bindPreview). */
enum class CopyMode { RGBA_PACKED, RGBA_PADDED, FALLBACK, YUV_TO_BITMAP }
