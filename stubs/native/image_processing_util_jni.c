/*
 * Stand-in for CameraX's native library `image_processing_util_jni`, whose Android build can't be
 * loaded by the host JVM. CameraX's ImageProcessingUtil loads it as its class starts; its image
 * analysis calls that class for every frame of an RGBA analysis, and it takes only YUV frames to
 * convert. The stand-in camera (stubs/java/app/core/CameraFrames.kt) gives RGBA frames, which
 * CameraX passes on unconverted, so no function of the library is ever called: it holds none (a
 * call would throw UnsatisfiedLinkError). Built by the pom with native-lib.c.
 */
#include <jni.h>
