package com.valdanex.cashreader.code.remote

import app.core.StringDecoder
import app.core.TypeUtils
import kotlinx.serialization.Serializable

/**
 * The body of a redeem answer: both elements are optional. [WIRE] carries them under the hidden
 * names the tree gives them.
 */
@Serializable
data class CodeResponse(val state: RedeemState? = null, val message: String? = null) {
    companion object {
        val WIRE = HiddenNames(
            serializer(),
            mapOf("state" to StringDecoder.decode(-8032512027896L, TypeUtils.encodedStrings), "message" to StringDecoder.decode(-8062576798968L, TypeUtils.encodedStrings)),
        )
    }
}
