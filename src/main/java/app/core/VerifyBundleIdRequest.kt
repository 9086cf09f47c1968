/*
 * Carries a nullable bundle id that a custom serializer writes and reads; the secondary
 * constructor's extra int is dropped.
 */
package app.core

import kotlinx.serialization.Serializable

/**
 * The bundle-id validator's request body: the bundle id. The class is not in the tree; it is
 * written from its serializer, [TextPayloadSerializer], which names it and its one element with
 * hidden strings and builds it with the mask of the elements read ([seen], unused here).
 */
@Serializable(with = TextPayloadSerializer::class)
class VerifyBundleIdRequest(@JvmField val bundleId: String?) {
    constructor(seen: Int, bundleId: String?) : this(bundleId)
}
