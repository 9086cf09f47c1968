// camera-pipe's CameraId helpers (the value class's toString and constructor, which Java can't
// name), written from their callers: the copies print a camera id as CameraId does.
package app.core

import androidx.camera.camera2.pipe.CameraId

/**
 * Wraps the id in camera-pipe's CameraId and returns its toString text; the next four functions do
 * exactly the same.
 */
fun format(id: String): String = CameraId(id).toString()

fun formatId(id: String): String = CameraId(id).toString()

fun describe(id: String): String = CameraId(id).toString()

fun normalizeId(id: String): String = CameraId(id).toString()

fun normalizeCameraId(id: String): String = CameraId(id).toString()

/**
 * Returns the id as CameraId's value holds it; validateCameraId below does the same.
 */
fun remember(id: String): String = CameraId(id).value

fun validateCameraId(id: String): String = CameraId(id).value
