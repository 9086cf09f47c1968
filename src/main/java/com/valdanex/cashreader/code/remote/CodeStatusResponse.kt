package com.valdanex.cashreader.code.remote

import app.core.StringDecoder
import app.core.TypeUtils
import kotlinx.serialization.Serializable

/**
 * The body of a claim answer: both elements are optional. [WIRE] carries them under the hidden
 * names the tree gives them.
 */
@Serializable
data class CodeStatusResponse(val state: CodeState? = null, val message: String? = null) {
    companion object {
        val WIRE = HiddenNames(
            serializer(),
            mapOf("state" to StringDecoder.decode(-7315252489464L, TypeUtils.encodedStrings), "message" to StringDecoder.decode(-7371087064312L, TypeUtils.encodedStrings)),
        )
    }
}
