package com.valdanex.cashreader.code.remote

import kotlinx.serialization.Serializable

/**
 * The body of a claim answer: both elements are optional. Their serial names are hidden strings
 * in the tree, so the properties' own names stand on the wire.
 */
@Serializable
data class CodeStatusResponse(val state: CodeState? = null, val message: String? = null)
