package app.core

import android.graphics.Bitmap

/** An inspected frame to save: the recognised note (null for none), the top confidence and the frame. */
internal data class InspectionRecord(val banknote: OutputSpec?, val confidence: Float, val bitmap: Bitmap)
