/*
 * Data class bundling an output list, deferred and surface maps, and an optional postview output.
 */
package app.core

public data 
class OutputConfigurations
(
    public val all: ArrayList<Any?>,
    public val deferred: LinkedHashMap<Any?, Any?>,
    public val postviewOutput: CameraOutput?,
    public val outputSurfaceMap: LinkedHashMap<Any?, Any?>
)
