package com.valdanex.cashreader.code.remote

import app.core.CodeStatusResponseSerializer
import kotlinx.serialization.Serializable

/**
 * The body of a claim answer: both elements are optional. Their serial names are hidden
 * strings ([CodeStatusResponseSerializer]).
 */
@Serializable(with = CodeStatusResponseSerializer::class)
data class CodeStatusResponse(val state: CodeState? = null, val message: String? = null)
